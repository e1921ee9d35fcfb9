// Stand-in for Google Mobile Ads' banner view: it inflates from a layout and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size is not used: no ad is shown. */
    public void setAdSize(AdSize adSize) {
    }

    /** No ad is served, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
