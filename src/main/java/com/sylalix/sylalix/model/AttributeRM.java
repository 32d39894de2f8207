/*
 * Pairs an attribute id with a list of option strings; it has setters but no getters.
 */
package com.sylalix.sylalix.model;

import java.util.List;

public class AttributeRM {

    private String attributeId;

    private List<String> options;

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }
}
