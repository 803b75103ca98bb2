/* Stand-in (stubs/) for the AppLovin MAX SDK, which no registry here serves: no network, no screens. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
