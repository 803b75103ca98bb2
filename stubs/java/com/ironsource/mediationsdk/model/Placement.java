/* Stand-in (stubs/) for the ironSource mediation SDK, which no registry here serves: no network, no screens. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
