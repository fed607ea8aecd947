/*
 * Mutable item of eight String properties, set through setters that store values as given;
 * properties never set stay null.
 */
package com.welvefen.sqp.hl.data.bean;

/** Plain item built in code with new and setters. */
public class FanOrderInfoBean {

    private String imageUrl;
    private String name;
    /**
     * number and price are Strings, so any arithmetic or comparison on them needs parsing by the
     * caller.
     */
    private String number;
    private String price;
    private String title;
    /**
     * type is free text with no fixed set of values checked here.
     */
    private String type;
    private String id;
    /**
     * status is a String here, while the order entry in FensOrderBean carries status as an int, so
     * moving a value across needs conversion.
     */
    private String status;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
