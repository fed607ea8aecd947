/*
 * Flat read-only reply of msg and an int status, with no nesting.
 */
package com.welvefen.sqp.hl.data.bean;

public class FindPwdCodeBean {

    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
