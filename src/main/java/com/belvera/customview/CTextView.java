/*
 * A plain TextView subclass that layouts inflate by name, through the two-argument constructor the
 * inflater calls.
 */
package com.belvera.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView as the layouts and binding classes name it.
 */
public class CTextView extends TextView {
    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
