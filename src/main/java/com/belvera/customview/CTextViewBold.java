/*
 * Keeps the typeface the XML attributes chose and only forces bold on top of it, so both the font
 * family and the size still come from the layout.
 */
package com.belvera.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's bold TextView as the layouts and binding classes name it.
 */
public class CTextViewBold extends TextView {
    public CTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
