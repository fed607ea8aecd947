/*
 * A flat order-line record filled through setters, one getter and setter per field. Prices and the
 * number are Strings, so any arithmetic on them means parsing first.
 */
package com.welvefen.sqp.hl.data.bean;

public class OrderBean {

    private String imageUrl;
    private String makerStr;
    /**
     * Text, not an int, so it is displayed as given and validated nowhere here.
     */
    private String number;
    /**
     * Kept beside price as text; nothing here checks that one is higher than the other.
     */
    private String originalPrice;
    private String price;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMakerStr() {
        return makerStr;
    }

    public void setMakerStr(String makerStr) {
        this.makerStr = makerStr;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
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
}
