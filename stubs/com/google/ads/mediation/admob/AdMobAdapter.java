// Stand-in for AdMob's AdMobAdapter: only its class names the network extras of an ad request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
