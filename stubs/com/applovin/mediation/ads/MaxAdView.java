// A plain stand-in for the AppLovin MAX SDK's banner view: a View that takes the layout params,
// background and place that the pages give it.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class MaxAdView extends View {

    /**
     * The ad unit id is ignored here; the real view requests ads for it.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /** No ad server is reached: no ad is shown. */
    public void loadAd() {
    }

    /** Releases the banner: it leaves the layout that holds it. */
    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
