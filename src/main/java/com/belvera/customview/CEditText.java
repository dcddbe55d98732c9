/*
 * A plain EditText subclass that layouts inflate by name, through the two-argument constructor the
 * inflater calls.
 */
package com.belvera.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText as the layouts and binding classes name it.
 */
public class CEditText extends EditText {
    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
