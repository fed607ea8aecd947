/*
 * A flat recommended-item record built through setters for most fields. All prices and the voucher
 * are Strings, so any arithmetic on them needs parsing. recommend_item_commission and source have
 * getters only, and imagUrl and titleImg are separate image fields kept under those exact names.
 */
package com.welvefen.sqp.hl.data.bean;

public class RecommendBean {

    private String business;
    /**
     * Kept beside price as text; nothing here checks which is lower.
     */
    private String discountPrice;
    private String imagUrl;
    private String price;
    /**
     * Has a getter but no setter, so it stays null unless something outside these accessors fills
     * it.
     */
    private String recommend_item_commission;
    /**
     * Int with a getter only; 0 unless filled from outside.
     */
    private int source;
    private String title;
    private String voucher;
    private String id;
    private String titleImg;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getImagUrl() {
        return imagUrl;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRecommend_item_commission() {
        return recommend_item_commission;
    }

    public int getSource() {
        return source;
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

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }
}
