// Stand-in for StartApp's Banner view (com.startapp.sdk.ads.banner), written for this app; not the
// StartApp SDK. A view that inflates from layouts and stays empty: there is no ad to fill it.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
