/*
 * Gson target for a combined response in which each top-level JSON key becomes one public field,
 * so field names must match those keys exactly. Keys missing from the response leave their field
 * null.
 */
package com.welvefen.sqp.hl.http;

import com.welvefen.sqp.hl.http.bean.MemberInfo;
import com.welvefen.sqp.hl.http.bean.NodeDataBean;
import com.welvefen.sqp.hl.http.bean.NodeDataMemberIndex;
import com.welvefen.sqp.hl.http.bean.WebsiteInformations;

public class HttpDataBean {

    public NodeDataBean node_data;

    public HttpDataBeanList product_classify_list;
    public HttpDataBeanList get_user_tkl;
    public HttpDataBeanList is_share;

    public HttpDataBeanList check_get_coupon;
    public HttpDataBeanList share_list;
    public HttpDataBeanList make_share_for_coupon;

    public WebsiteInformations website_informations;

    public NodeDataMemberIndex node_data_member_index;

    public MemberInfo member_info;




}
