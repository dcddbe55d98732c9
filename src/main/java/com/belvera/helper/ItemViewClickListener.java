/*
 * A single-method callback, so a lambda can implement it.
 */
package com.belvera.helper;

/**
 * Tap on a list row: its position and the row's type.
 */
public interface ItemViewClickListener {
    void onItemClick(int position, String type);
}
