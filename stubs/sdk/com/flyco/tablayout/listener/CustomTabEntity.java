// Stand-in for FlycoTabLayout's CustomTabEntity (the library is not served on Maven Central): what one tab of
// CommonTabLayout shows.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
