/*
 * Receives BottomBarView item clicks with the tapped index and its bean, after that item is
 * already shown as selected.
 */
package com.belnofen.common.view.bottombar;

public interface OnBottomBarSelectListener {

    void onSelect(int position, BottomBarBean data);
}
