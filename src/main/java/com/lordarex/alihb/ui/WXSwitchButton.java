/*
 * A Switch that adds no behaviour, with one constructor for code and one for XML inflation.
 */
package com.lordarex.alihb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The on/off switch of the settings screens.
 */
public class WXSwitchButton extends Switch {

    public WXSwitchButton(Context context) {
        super(context);
    }

    public WXSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
