/*
 * Plain holder for one menu entry built through setters: image url, name, id and a show flag, all
 * stored as given with no checks.
 */
package com.welvefen.sqp.hl.data.bean;

public class MenuBean {

    private String imageUrl;
    private String name;
    private String id;
    /**
     * False until setShow is called.
     */
    private boolean show;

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

    public void setId(String id) {
        this.id = id;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
