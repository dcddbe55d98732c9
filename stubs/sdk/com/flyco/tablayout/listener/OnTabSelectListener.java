// Stand-in for FlycoTabLayout's OnTabSelectListener (the library is not served on Maven Central): told when a tab
// of CommonTabLayout is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
