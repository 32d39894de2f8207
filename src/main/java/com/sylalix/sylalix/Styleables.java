/*
 * Re-exports two styleable attribute arrays from R through one holder class that cannot be
 * instantiated.
 */
package com.sylalix.sylalix;

public final class Styleables {

    public static final int[] NMFonts = R.styleable.NMFonts;

    public static final int[] RezPicker = R.styleable.RezPicker;

    private Styleables() {
    }
}
