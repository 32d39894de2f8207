// Stand-in for the page-indicator library's animation value, as com.rd.c.b.b_2 calls it.
package com.rd.b.c;

/**
 * One frame of the selection animation, in pixels and ARGB colours. "Reverse" values belong to the
 * item the selection leaves; the others to the selected item. Which values are read depends on the
 * animation type (see com.rd.c.d.a_2).
 */
public class a_2 {
    public int color;
    public int colorReverse;
    public int radius;
    public int radiusReverse;
    public int stroke;
    public int strokeReverse;
    /** Worm: start and end of the worm along the indicator. */
    public int rectStart;
    public int rectEnd;
    /** Thin worm: thickness; drop: position across the indicator. */
    public int height;
    /** Slide, swap, drop: position along the indicator. */
    public int coordinate;
    public int coordinateReverse;
}
