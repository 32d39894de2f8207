// Stand-in for the page-indicator library's coordinates helper, as com.rd.c.b.b_2 calls it.
package com.rd.e;

/**
 * Item centres from the config: radius + paddings, then 2 * radius + gap per position along the
 * indicator's axis.
 */
public class a_2 {

    private static int along(com.rd.c.c.a_2 config, int position) {
        int start = config.isVertical() ? config.getPaddingTop() : config.getPaddingLeft();
        return start + config.getRadius() + position * (2 * config.getRadius() + config.getGap());
    }

    private static int across(com.rd.c.c.a_2 config) {
        return (config.isVertical() ? config.getPaddingLeft() : config.getPaddingTop()) + config.getRadius();
    }

    /** X of the item's centre. */
    public static int c(com.rd.c.c.a_2 config, int position) {
        return config.isVertical() ? across(config) : along(config, position);
    }

    /** Y of the item's centre. */
    public static int d(com.rd.c.c.a_2 config, int position) {
        return config.isVertical() ? along(config, position) : across(config);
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
