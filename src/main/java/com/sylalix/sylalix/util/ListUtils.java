/*
 * Treats a null list the same as an empty one.
 */
package com.sylalix.sylalix.util;

import java.util.List;

public class ListUtils {

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
