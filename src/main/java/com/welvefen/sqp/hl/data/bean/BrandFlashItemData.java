/*
 * Mutable holder for one good, with a getter and a setter for each of iamgeUrl, price, title and
 * id, all Strings. Nothing is checked on set, so null or empty values are stored as given.
 */
package com.welvefen.sqp.hl.data.bean;

/** Plain item built in code with new and setters. */
public class BrandFlashItemData {

    private String iamgeUrl;
    private String price;
    private String title;
    private String id;

    public String getIamgeUrl() {
        return iamgeUrl;
    }

    public void setIamgeUrl(String iamgeUrl) {
        this.iamgeUrl = iamgeUrl;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
