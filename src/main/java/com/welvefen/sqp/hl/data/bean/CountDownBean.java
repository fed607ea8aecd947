/*
 * Mutable item carrying a countdown text, a status string and a show flag that can only be
 * toggled.
 */
package com.welvefen.sqp.hl.data.bean;

/** Plain item built in code with new and setters. */
public class CountDownBean {

    private String countdownStr;
    private String status;
    private boolean show;
    private String id;

    public String getCountdownStr() {
        return countdownStr;
    }

    public void setCountdownStr(String countdownStr) {
        this.countdownStr = countdownStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * Flips show; it starts false, so the first call sets it true and a second call sets it false
     * again.
     */
    public void switchStatus() {
        show = !show;
    }

    public void setId(String id) {
        this.id = id;
    }
}
