/*
 * An immutable value passed to the tab layout through CustomTabEntity. The constructor fixes the
 * title and both icon ints, and the three getters return them unchanged.
 */
package com.flyco.tablayout.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the main screen's bottom bar: its title and its icons for the selected and unselected
 * states.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    /**
     * The icon ints are passed through as given; nothing here checks that they name existing
     * resources.
     */
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
