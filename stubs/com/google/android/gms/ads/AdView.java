// Stand-in for AdMob's AdView (banner view), written for this app; not the Google Mobile Ads SDK.
// The app's layouts only inflate it (an id and a size) and no code loads it, so it stays empty.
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
}
