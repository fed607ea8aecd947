/*
 * Plain holder of seven String fields describing one listed item: prices, coupon amount, image,
 * title, description and id. Values are stored exactly as given, with no parsing or checks, so
 * prices stay text and a null passed to a setter is kept.
 */
package com.welvefen.sqp.hl.data.bean;

/** Plain item built in code with new and setters. */
public class LeaderboardBean {

    /**
     * discountPrice, price and quan_price are all Strings; any price arithmetic must parse them
     * first and handle null or non-numeric text.
     */
    private String discountPrice;
    private String imageUrl;
    private String price;
    private String quan_price;
    private String title;
    private String description;
    private String id;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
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

    public String getQuan_price() {
        return quan_price;
    }

    public void setQuan_price(String quan_price) {
        this.quan_price = quan_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }
}
