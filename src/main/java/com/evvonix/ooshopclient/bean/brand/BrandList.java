/*
 * Serializable holder for one brand, filled by fastjson from the brandList entries of the
 * product-type answer by matching the snake_case property names.
 */
package com.evvonix.ooshopclient.bean.brand;

import java.io.Serializable;

/**
 * One brand of a product type (catalogue E1, table pt2_brand).
 */
public class BrandList implements Serializable {
    /**
     * A fixed id keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Field and setter names keep the server's underscore spelling; renaming a setter stops
     * fastjson from filling that field.
     */
    private String brand_code;
    /**
     * The three picture values are stored as the server sends them, with no check.
     */
    private String brand_picture;
    private String brand_picture_middle;
    private String brand_picture_small;
    private String description;
    private String name;

    public String getBrand_code() {
        return brand_code;
    }

    public void setBrand_code(String brand_code) {
        this.brand_code = brand_code;
    }

    public String getBrand_picture() {
        return brand_picture;
    }

    public void setBrand_picture(String brand_picture) {
        this.brand_picture = brand_picture;
    }

    public String getBrand_picture_middle() {
        return brand_picture_middle;
    }

    public void setBrand_picture_middle(String brand_picture_middle) {
        this.brand_picture_middle = brand_picture_middle;
    }

    public String getBrand_picture_small() {
        return brand_picture_small;
    }

    public void setBrand_picture_small(String brand_picture_small) {
        this.brand_picture_small = brand_picture_small;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
