/*
 * Mutable item of ten String properties, filled by setters that store values unchecked and
 * unconverted; any property not set stays null.
 */
package com.welvefen.sqp.hl.data.bean;

/** Plain item built in code with new and setters. */
public class CountdownCommodityBean {

    private String brand;
    /**
     * Kept as a String, so any counting or sorting by this value needs parsing by the caller.
     */
    private String buyNumber;
    private String imageUrl;
    /**
     * income, otherPrice and price are Strings too: sums or comparisons need parsing, and the
     * formatting is whatever the setter received.
     */
    private String income;
    private String otherPrice;
    private String price;
    private String title;
    /**
     * voucher is stored as given; the class does not relate it to price in any way.
     */
    private String voucher;
    private String id;
    private String tag;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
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

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
