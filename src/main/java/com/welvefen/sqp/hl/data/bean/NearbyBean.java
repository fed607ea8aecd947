/*
 * A flat nearby-item record that callers build through setters, not a nested reply wrapper. All
 * seven fields are strings, including distance and prestige, so any numeric ordering needs
 * parsing. The field adddress and its accessors keep that exact spelling, so renaming one requires
 * renaming the others.
 */
package com.welvefen.sqp.hl.data.bean;

public class NearbyBean {

    private String adddress;
    /**
     * A String, so sorting by distance compares text unless the caller parses it.
     */
    private String distance;
    private String prestige;
    private String showImage;
    private String title;
    private String type;
    /**
     * Set through setId; the class has no getter for it.
     */
    private String id;

    public String getAdddress() {
        return adddress;
    }

    public void setAdddress(String adddress) {
        this.adddress = adddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPrestige() {
        return prestige;
    }

    public void setPrestige(String prestige) {
        this.prestige = prestige;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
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
}
