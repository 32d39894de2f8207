// Stand-in for the page-indicator library's coordinates helper, as com.rd.c.b.b_2 calls it.
package com.rd.e;

/**
 * Item centres from the config: items sit in a row, the first centred at (radius, radius), then
 * 2 * radius + gap per position along it.
 */
public class a_2 {

    /** X of the item's centre. */
    public static int c(com.rd.c.c.a_2 config, int position) {
        return config.getRadius() + position * (2 * config.getRadius() + config.getGap());
    }

    /** Y of the item's centre. */
    public static int d(com.rd.c.c.a_2 config, int position) {
        return config.getRadius();
    }

    /** The position whose cell (the item plus half the gap around it) holds the point, or -1. */
    public static int b(com.rd.c.c.a_2 config, float x, float y) {
        float reach = config.getRadius() + config.getGap() / 2f;
        for (int position = 0; position < config.c(); position++) {
            if (Math.abs(x - c(config, position)) <= reach && Math.abs(y - d(config, position)) <= reach) {
                return position;
            }
        }
        return -1;
    }
}
