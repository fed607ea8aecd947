package com.welvefen.sqp.hl.http;

/**
 * Outer envelope {"status","msg","data"} of every reply parsed by HttpBeanCallback; data holds one
 * entry per method key.
 */
public class HttpBean {

    /**
     * status and msg cover the whole call; each method's own state sits inside its data entry.
     */
    public int status;
    public String msg;
    public HttpDataBean data;
}
