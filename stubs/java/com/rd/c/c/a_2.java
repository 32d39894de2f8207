// Stand-in for the page-indicator library's indicator config, as com.rd.c.b.b_2 calls it.
package com.rd.c.c;

import android.graphics.Color;

/**
 * Items are circles of the given radius laid out in a row from the top left corner, the given gap
 * apart. The one-letter getters are the names com.rd.c.b.b_2 uses.
 */
public class a_2 {
    private int count = 3;
    private int radius = 12;
    private int gap = 16;
    private int selectedColor = Color.DKGRAY;
    private int unselectedColor = Color.LTGRAY;
    private int selectedPosition;
    private int selectingPosition;
    private int lastSelectedPosition;
    private boolean interactiveAnimation;
    private com.rd.b.d.a_2 animationType = com.rd.b.d.a_2.NONE;

    /** Number of items. */
    public int c() {
        return count;
    }

    /** Interactive animation: the item being selected counts as selected instead of the last one. */
    public boolean z() {
        return interactiveAnimation;
    }

    /** Selected position. */
    public int q() {
        return selectedPosition;
    }

    /** Position being selected during an interactive animation. */
    public int r() {
        return selectingPosition;
    }

    /** Previously selected position. */
    public int f() {
        return lastSelectedPosition;
    }

    /** Animation type. */
    public com.rd.b.d.a_2 b() {
        return animationType;
    }

    public int getRadius() {
        return radius;
    }

    public int getGap() {
        return gap;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setColors(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    public void setSelection(int selectedPosition, int selectingPosition, int lastSelectedPosition) {
        this.selectedPosition = selectedPosition;
        this.selectingPosition = selectingPosition;
        this.lastSelectedPosition = lastSelectedPosition;
    }

    public void setAnimationType(com.rd.b.d.a_2 animationType) {
        this.animationType = animationType;
    }
}
