// Stand-in for Google Analytics' ecommerce ProductAction.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each set value as a string under its & parameter, and a null removes it;
 * setTransactionRevenue(5) stores &tr as 5.0.
 */
public class ProductAction {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public ProductAction(String action) {
        put("&pa", action);
    }

    private ProductAction put(String key, Object value) {
        if (value == null) fields.remove(key);
        else fields.put(key, String.valueOf(value));
        return this;
    }

    public ProductAction setCheckoutStep(int step) {
        return put("&cos", step);
    }

    public ProductAction setCheckoutOptions(String options) {
        return put("&col", options);
    }

    public ProductAction setTransactionId(String transactionId) {
        return put("&ti", transactionId);
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        return put("&ta", affiliation);
    }

    public ProductAction setTransactionRevenue(double revenue) {
        return put("&tr", revenue);
    }

    public ProductAction setTransactionTax(double tax) {
        return put("&tt", tax);
    }

    public ProductAction setTransactionShipping(double shipping) {
        return put("&ts", shipping);
    }

    public ProductAction setProductActionList(String productActionList) {
        return put("&pal", productActionList);
    }

    /** Stand-in only: the action's parameters. */
    public Map<String, String> build() {
        return new LinkedHashMap<>(fields);
    }
}
