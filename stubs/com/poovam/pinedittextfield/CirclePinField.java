// Stand-in for poovam's CirclePinField (com.poovam.pinedittextfield), written for this app; not the
// pin-edittext-field library. A plain EditText: the app only uses EditText members on it (text,
// text watchers, error, isEnabled, requestFocus, setTextColor).
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CirclePinField extends EditText {

    public CirclePinField(Context context) {
        super(context);
    }

    public CirclePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
