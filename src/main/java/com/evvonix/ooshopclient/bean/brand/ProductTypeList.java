/*
 * Serializable holder for one product type, parsed by fastjson in ProductTypeListCallBack with its
 * brands nested in brandList. The helper there saves both the types and the brands from these same
 * objects.
 */
package com.evvonix.ooshopclient.bean.brand;

import java.io.Serializable;
import java.util.List;

/**
 * One product type with its brands (catalogue E1, table product_type).
 */
public class ProductTypeList implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Ids and codes are strings, so comparisons need equals rather than ==.
     */
    private String id;
    private String name;
    private String note;
    private String parent_code;
    private String parent_id;
    private String type_code;
    /**
     * Null when the answer has no brandList, so code reading the brands has to check for that.
     */
    private List<BrandList> brandList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public List<BrandList> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandList> brandList) {
        this.brandList = brandList;
    }
}
