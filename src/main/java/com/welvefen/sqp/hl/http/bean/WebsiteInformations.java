/*
 * Gson model of a message-count response. The sample data {message_mass 3, self_all 11, not_read
 * 2} maps to three ints.
 */
package com.welvefen.sqp.hl.http.bean;

public class WebsiteInformations {


    /**
     * state : 1
     * data : {"message_mass":3,"self_all":11,"not_read":2}
     * msg : 操作成功
     */

    public int state;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * message_mass : 3
         * self_all : 11
         * not_read : 2
         */

        public int message_mass;
        public int self_all;
        public int not_read;
    }
}
