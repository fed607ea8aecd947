/*
 * A flat message-list item that callers fill through setters, unlike the nested reply wrappers
 * beside it; every field has a matching getter and setter.
 */
package com.welvefen.sqp.hl.data.bean;

public class MsgBean {

    private String id;
    /**
     * Defaults to 0 until setStatus is called.
     */
    private int status;
    /**
     * Time kept as text, so it is shown as given and not parsed here.
     */
    private String timeStr;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
