package com.welvefen.sqp.hl.http;

/**
 * Method keys sent as the "param" entry by HttpBeanCallback.CommonHeaders.
 */
public class Api {

    /**
     * Each value is also the key under which the reply's data carries that method's result.
     */
    public static final String member_info = "member_info";
    public static final String node_data = "node_data";
    public static final String node_data_member_index = "node_data_member_index";
    public static final String website_informations = "website_informations";
}
