/*
 * Mutable holder for one banner item: a bjColor String, an image URL String and a show flag, each
 * with a getter and a setter. Nothing is checked on set, and show stays false until setShow is
 * called.
 */
package com.welvefen.sqp.hl.data.bean;

/** Plain item built in code with new and setters. */
public class BannerBean {

    private String bjColor;
    private String imageUrl;
    private boolean show;
    private String id;

    public String getBjColor() {
        return bjColor;
    }

    public void setBjColor(String bjColor) {
        this.bjColor = bjColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setId(String id) {
        this.id = id;
    }
}
