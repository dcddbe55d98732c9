// Stand-in for Facebook Audience Network's NativeAdLayout (the real SDK reaches Facebook's servers, which no run
// here may): the container a native ad is laid out in.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
