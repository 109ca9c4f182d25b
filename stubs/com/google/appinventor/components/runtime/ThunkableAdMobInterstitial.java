// Stand-in for the ad service's components (see README.md, stubs/): no network, no ads;
// LoadAd raises AdLoaded; nothing is shown.
package com.google.appinventor.components.runtime;

public class ThunkableAdMobInterstitial implements Component {
    private String adUnitId = "";
    private boolean testMode;
    private int loads;

    public ThunkableAdMobInterstitial(ComponentContainer container) {
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /** How many times LoadAd was called. */
    public int loadCount() {
        return loads;
    }

    public void LoadAd() {
        loads++;
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
