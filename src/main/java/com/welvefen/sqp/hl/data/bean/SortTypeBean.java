/*
 * Mutable holder with a name, a select flag and an id. Unlike the reply beans it has setters, and
 * the id can be set but has no getter here.
 */
package com.welvefen.sqp.hl.data.bean;

public class SortTypeBean {

    private String name;
    private boolean select;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setId(String id) {
        this.id = id;
    }
}
