// Stand-in for Google Analytics' ecommerce Product.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each set value as a string under a short key, and a null removes it; build(&pr1) after
 * setPrice(12) gives &pr1pr = 12.0.
 */
public class Product {
    private final Map<String, String> fields = new LinkedHashMap<>();

    private Product put(String key, Object value) {
        if (value == null) fields.remove(key);
        else fields.put(key, String.valueOf(value));
        return this;
    }

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("nm", name);
    }

    public Product setCategory(String category) {
        return put("ca", category);
    }

    public Product setBrand(String brand) {
        return put("br", brand);
    }

    public Product setQuantity(int quantity) {
        return put("qt", quantity);
    }

    public Product setPrice(double price) {
        return put("pr", price);
    }

    public Product setPosition(int position) {
        return put("ps", position);
    }

    public Product setCustomDimension(int index, String value) {
        return put("cd" + index, value);
    }

    /** Stand-in only: the product's parameters, each key behind the prefix (as "&pr1"). */
    public Map<String, String> build(String prefix) {
        Map<String, String> built = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) built.put(prefix + field.getKey(), field.getValue());
        return built;
    }
}
