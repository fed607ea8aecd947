package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "first_comment"; CommodityInfoActivity only declares a field of it. */
public class AddQuanFristEvaluateBean {
}
