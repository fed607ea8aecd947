/*
 * Mutable item of ten properties, nine Strings and one int hits, each stored by its setter
 * unchecked; unset Strings read null and hits reads 0.
 */
package com.welvefen.sqp.hl.data.bean;

/** Plain item built in code with new and setters. */
public class FineBean {

    /**
     * buyNumber is a count kept as text, so arithmetic on it needs parsing.
     */
    private String buyNumber;
    private String description;
    /**
     * discountPrice and price are separate Strings; the class does not derive one from the other,
     * so setting one leaves the other unchanged.
     */
    private String discountPrice;
    /**
     * get_commission keeps the snake_case name, giving accessors getGet_commission and
     * setGet_commission.
     */
    private String get_commission;
    /**
     * hits is the only numeric property, an int holding values up to 2147483647.
     */
    private int hits;
    private String imageUrl;
    private String price;
    private String title;
    private String voucher;
    private String id;

    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getGet_commission() {
        return get_commission;
    }

    public void setGet_commission(String get_commission) {
        this.get_commission = get_commission;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
}
