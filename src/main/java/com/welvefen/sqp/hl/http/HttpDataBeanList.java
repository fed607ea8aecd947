/*
 * Generic state/data/msg envelope. Because data is typed Object, Gson fills it with maps, lists or
 * primitives.
 */
package com.welvefen.sqp.hl.http;

public class HttpDataBeanList {
    public int state;
    public Object data;
    public String msg;

    @Override
    public String toString() {
        return "HttpDataBeanList{" +
                "state=" + state +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }
}
