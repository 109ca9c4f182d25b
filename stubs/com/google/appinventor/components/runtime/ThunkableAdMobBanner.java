// Stand-in for the ad service's components (see README.md, stubs/): no network, no ads;
// LoadAd fills the banner's slot with a blank placeholder and raises AdLoaded.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class ThunkableAdMobBanner extends VisibleComponent {
    private String adUnitId = "";
    private boolean testMode;
    private int loads;

    public ThunkableAdMobBanner(ComponentContainer container) {
        super(container, new FrameLayout(container.getForm()));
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
        FrameLayout slot = (FrameLayout) getView();
        if (slot.getChildCount() == 0) {
            float density = form.getResources().getDisplayMetrics().density;
            View placeholder = new View(form);
            placeholder.setBackgroundColor(Color.LTGRAY);
            slot.addView(placeholder, new FrameLayout.LayoutParams((int) (320 * density), (int) (50 * density)));
        }
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
