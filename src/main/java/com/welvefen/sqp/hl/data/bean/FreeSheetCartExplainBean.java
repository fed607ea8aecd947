/*
 * Holds the info reply read-only: data wraps info, which wraps a DataBean of five String fields;
 * unlike most replies in this package it has no state or msg at any level.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "info". */
public class FreeSheetCartExplainBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Named DataBeanX so that DataBean in this file means the innermost five-field holder.
     */
    public static class DataBeanX {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public static class DataBean {

                private String get_access;
                private String use_access;
                private String use_money;
                private String use_problem;
                /**
                 * use_status is a String, not an int like the state fields elsewhere, so it is
                 * compared as text.
                 */
                private String use_status;

                public String getGet_access() {
                    return get_access;
                }

                public String getUse_access() {
                    return use_access;
                }

                public String getUse_money() {
                    return use_money;
                }

                public String getUse_problem() {
                    return use_problem;
                }

                public String getUse_status() {
                    return use_status;
                }
            }
        }
    }
}
