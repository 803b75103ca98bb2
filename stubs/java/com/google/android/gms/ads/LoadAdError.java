/* Stand-in (stubs/) for the Google Mobile Ads SDK, which no registry here serves: no network, no screens. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
