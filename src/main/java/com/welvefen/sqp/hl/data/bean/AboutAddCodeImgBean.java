/*
 * Gson target for a reply shaped data.download_info.data.qrcode, with msg and status at the top
 * level. Each field matches its JSON key by name.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "download_info". */
public class AboutAddCodeImgBean {

    private DataBeanX data;
    private String msg;
    /**
     * Stays 0 when the key is absent, like any int that Gson does not find.
     */
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {

        private DownloadInfoBean download_info;

        public DownloadInfoBean getDownload_info() {
            return download_info;
        }

        public static class DownloadInfoBean {

            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public static class DataBean {

                /**
                 * The deepest value. Each level above it is null when its key is missing, so
                 * callers must check every step.
                 */
                private String qrcode;

                public String getQrcode() {
                    return qrcode;
                }
            }
        }
    }
}
