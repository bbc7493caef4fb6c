// Stand-in for the ad service's listener: ads are not rebuilt here. Screens override what they need.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
