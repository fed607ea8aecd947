/*
 * Gson model of a node-data response: a list of layout modules, each naming its node, type,
 * module_type and a config colour.
 */
package com.welvefen.sqp.hl.http.bean;

import java.util.List;

public class NodeDataBean {

    /**
     * state : 1
     * msg : 操作成功
     */

    public int state;
    public String msg;
    public List<DataBeanX> data;

    public static class DataBeanX {
        /**
         * list_order : 1
         * node : vip_login_template
         * type : noramal
         * module_type : banner_noramal
         * id : 2
         * config : {"color":"#234523"}
         */

        public String list_order;
        public String node;
        public String type;
        public String module_type;
        public int id;
        public ConfigBean config;
        /**
         * Typed Object because its content differs by module. Gson fills it with generic maps or
         * lists, which callers must convert.
         */
        public Object data;

        public static class ConfigBean {
            /**
             * color : #234523
             */

            public String color;
        }
    }
}
