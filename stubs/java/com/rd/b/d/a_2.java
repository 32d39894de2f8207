// Stand-in for the page-indicator library's animation type, as com.rd.c.b.b_2 calls it.
package com.rd.b.d;

public enum a_2 {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
