/*
 * Groups many small parameter objects under one holder. The outer JsonUploadBean has one private
 * field per slot, each typed by one of the static nested classes, with a getter and setter per
 * field that only return or assign the reference. Every top-level nested class except
 * JsonUserSClass has a long time and a String layer, plus its own parameters, and overrides
 * toString to label its values. Nothing is validated or copied, so the pattern is always the same:
 * create a nested object, fill it through its setters, then store it with the matching outer
 * setter. Any slot or field left unset stays null, 0 or 0L, and calls can come in any order
 * because no setter reads another field.
 */
package com.welvefen.sqp.hl.data.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Has no logic of its own. With no constructor declared, Java supplies a public no-arg one, so a
 * new instance starts with every slot null. The nested classes are static, so code can create them
 * as new JsonUploadBean.JsonUserClass() without first building an outer instance.
 */
public class JsonUploadBean{

    /**
     * Typed by JsonCopyQuanTklrClass, whose coupon_id is a String, while the live-room classes
     * below keep coupon_id as an int. An id taken from one needs String.valueOf or
     * Integer.parseInt before it fits the other.
     */
    private JsonCopyQuanTklrClass get_user_tkl;//复制领劵
    /**
     * JsonOperatorClass holds only time and layer, the same two fields as JsonUserClass, but the
     * types are distinct. An instance of one cannot be passed to a setter that expects the other.
     */
    private JsonOperatorClass user_operator_lists;//运营中心列表
    /**
     * JsonTakeOperatorClass adds group_name, info and an int group_id to time and layer. group_id
     * reads 0 if its setter is never called.
     */
    private JsonTakeOperatorClass operator_examine;//申请运营中心考试
    /**
     * Its JsonLifeQuanClass carries an int parentid, which defaults to 0 rather than null when
     * left unset.
     */
    private JsonLifeQuanClass category_list;//生活券下的分类
    /**
     * The name detail is generic, but the type fixes the shape: JsonLifeQuanDetailsClass, with an
     * int id beside time and layer.
     */
    private JsonLifeQuanDetailsClass detail;//生活券详情
    /**
     * JsonNoticeClass also types product_type_list_hot_product, limited_time_by_slot and
     * get_member_rush_buy_model. Adding a field to that class therefore adds it to all four slots.
     */
    private JsonNoticeClass announce_lists;//公告列表
    /**
     * The only slot typed by JsonColumnClass. That class adds a String type, which the
     * JsonColumnClassOne used by the two column slots below does not have.
     */
    private JsonColumnClass get_navigation_list;
    /**
     * JsonImgClass carries two Strings, type and list_type, and both stay null until set.
     */
    private JsonImgClass focus_swiper;//焦点图
    /**
     * menu_parent_lists and get_all_lists share JsonColumnClassOne. Because setters store
     * references, one instance passed to both setters shows any later change through both getters.
     */
    private JsonColumnClassOne menu_parent_lists;//栏目
    /**
     * A separate slot from menu_parent_lists even though the type matches; setting one leaves the
     * other null.
     */
    private JsonColumnClassOne get_all_lists;//栏目
    /**
     * JsonHomeListClass also types flash_sales_hot_lists, money_detail_list, money_withdrawal_list
     * and brand_flash_buying. Each slot holds its own reference, so filling one does not fill the
     * others.
     */
    private JsonHomeListClass product_type_list_recommend;//首页精品推荐
    /**
     * Typed JsonNoticeClass, which has no paging fields, unlike the JsonHomeListClass of the slot
     * just above.
     */
    private JsonNoticeClass product_type_list_hot_product;//首页热门商品
    /**
     * JsonListClass combines paging (num, page), String catid and data_type, and the three int
     * order_* fields. The same three fields also appear in the store, special and search list
     * classes.
     */
    private JsonListClass product_classify_list;//分类查询
    private JsonHomeListClass flash_sales_hot_lists;//首页限时购和激活专区
    /**
     * Shares JsonNoticeClass, so it can carry only time and layer.
     */
    private JsonNoticeClass limited_time_by_slot;//首页限时购开场时间
    /**
     * JsonBuyTimeClass keeps slot_index as a String even though it sits beside int num and page. A
     * numeric index must go through String.valueOf before setSlot_index.
     */
    private JsonBuyTimeClass limited_time_list;//每日必购
    private JsonNoticeClass get_member_rush_buy_model;//会员抢购模块
    /**
     * JsonGuideImgClass is also used by is_share. It is the one class here whose int id is
     * declared before time and layer, and its toString prints in that order.
     */
    private JsonGuideImgClass start_picture;//启动页
    /**
     * JsonDayClass holds only num, page, time and layer; num and page are declared first.
     */
    private JsonDayClass product_type_list_day_explosions;//每日爆款
    /**
     * JsonSearchListClass is the widest list class. It has message and search_type Strings,
     * paging, the three order_* ints, and source and has_coupon ints.
     */
    private JsonSearchListClass search_lists;//搜索列表
    /**
     * JsonSearchTipsListClass has num but no page, so it can carry a count but no page position.
     */
    private JsonSearchTipsListClass search_tips;//搜索建议
    /**
     * JsonCollectionListClass pairs a String type with num and page.
     */
    private JsonCollectionListClass collect_list;//收藏列表
    /**
     * JsonOperatorFensSearchClass and the JsonFensSearchClass of team_data_list declare the same
     * seven fields, yet neither extends the other. Code that fills one cannot be reused for the
     * other without repeating the setter calls.
     */
    private JsonOperatorFensSearchClass operator_team_list;//运营中心团队数据
    private JsonFensSearchClass team_data_list;//我的团队数据
    /**
     * JsonUserClass, with only time and layer, types this and many other slots in this class. Any
     * field added to it would appear in every one of those slots.
     */
    private JsonUserClass share_for_invitation;//邀请分享
    /**
     * Another JsonUserClass slot, so what it holds is limited to time and layer.
     */
    private JsonUserClass share_for_coupon_list_url;
    /**
     * Shares JsonHomeListClass with the home list slots, so it has fields such as source,
     * product_id and text whether or not they are set.
     */
    private JsonHomeListClass money_detail_list;
    private JsonHomeListClass money_withdrawal_list;
    /**
     * A JsonUserClass slot, independent of the two JsonHomeListClass money slots above despite the
     * related names.
     */
    private JsonUserClass moneybag_info;
    private JsonUserClass get_auth_code_url;//获取淘宝授权码
    /**
     * JsonOrderListClass also types order_list. Its status is a String, while JsonMyCardClass
     * keeps status as an int.
     */
    private JsonOrderListClass fans_all_order_list;//粉丝购物列表
    private JsonUserClass get_cart_list;//获取购物车列表
    /**
     * JsonCreateOrderClass is the one class here that holds a list of nested objects, the goods
     * entries of type OrderBeanClass.
     */
    private JsonCreateOrderClass self_do_order;//购买商品
    private JsonOrderListClass order_list;//我的券个人订单列表
    /**
     * collect_check, collect_add and collect_delete all use JsonPdQuanCollectorClass, so each
     * holds just a String type and a String infoid.
     */
    private JsonPdQuanCollectorClass collect_check;
    private JsonUserClass info;
    private JsonPdQuanCollectorClass collect_add;//收藏
    private JsonPdQuanCollectorClass collect_delete;//取消收藏
    /**
     * JsonPdAddQuanClass also types coupon_comment_url and check_get_coupon; its coupon_id is a
     * String.
     */
    private JsonPdAddQuanClass get_coupon;//领券下单
    private JsonUserClass agent_page_info;//代理商数据
    /**
     * JsonUpAddPriceClass carries upgrade_type and groupid, a subset of the fields of the
     * JsonUpPriceClass used by user_upgrade.
     */
    private JsonUpAddPriceClass get_price_and_check;//关于升级的
    private JsonUserClass user_agent_list;
    private JsonUserClass income_statement;
    private JsonUserClass team_data;//我的团队信息
    private JsonUserClass team_data_agent;//我的团队信息
    /**
     * JsonUpPriceClass adds month, is_update and an int pay_type to the upgrade_type and groupid
     * found in JsonUpAddPriceClass.
     */
    private JsonUpPriceClass user_upgrade;//升级
    private JsonHomeListClass brand_flash_buying;//品牌特卖
    private JsonUserClass member_info;//会员信息
    /**
     * Named list but holds a single JsonMyCardClass object, not a collection.
     */
    private JsonMyCardClass list;//卡券列表
    private JsonUserClass address_list;//地址列表
    /**
     * JsonAddAddressClass has every field of JsonModifyAddressClass except id. The two are
     * unrelated classes, so an add object cannot be cast into an edit one; the values must be
     * copied.
     */
    private JsonAddAddressClass address_add;//地址添加
    private JsonModifyAddressClass address_edit;//地址修改
    /**
     * address_info and address_delete share JsonDeleteAddressClass, so both carry the same single
     * int id.
     */
    private JsonDeleteAddressClass address_info;//地址详情
    private JsonDeleteAddressClass address_delete;//地址删除
    /**
     * JsonAddCarClass carries goodsid as a String, int state and num, and its own nested Props
     * type.
     */
    private JsonAddCarClass cart_num_change;//修改购物车数量
    private JsonShopListClass goods_list;//商品列表（收藏商品历史浏览商品）
    /**
     * JsonShopDetailsClass keeps goods_id as a String, whereas the OrderBeanClass inside
     * self_do_order holds goods_id as an int.
     */
    private JsonShopDetailsClass goods_info;//商品详情
    /**
     * JsonCarSizeChangeClass has its own Props class. It is separate from the Props classes nested
     * in JsonAddCarClass and OrderBeanClass even though the field names are the same.
     */
    private JsonCarSizeChangeClass cart_props_change;//修改购物车规格
    /**
     * JsonPlayOrderClass holds an int order_id; the JsonPlayCardClass of use_free_card holds the
     * same plus card_id.
     */
    private JsonPlayOrderClass bring_settlement;
    private JsonPlayCardClass use_free_card;
    /**
     * JsonRequsetPhoneClass carries phone and code together with taobao_openid, wechat_openid,
     * avatar and nickname, all Strings. Whichever the caller does not set stays null.
     */
    private JsonRequsetPhoneClass userlogin_phone;//手机号一键登陆
    /**
     * userlogin_taobao, userlogin_wechat, bind_taobao_account and bind_wechat_account all use
     * JsonAddTbClass. The same openid, headimgurl and nickname fields therefore serve login and
     * binding for both services.
     */
    private JsonAddTbClass userlogin_taobao;//淘宝登陆
    private JsonAddTbClass userlogin_wechat;//微信登陆
    private JsonAddTbClass bind_taobao_account;
    private JsonAddTbClass bind_wechat_account;
    /**
     * JsonRequsetAddCodeClass holds just a phone beside time and layer.
     */
    private JsonRequsetAddCodeClass send_sms_register;//获取短信验证码
    private JsonUserClass task_register;
    private JsonUserClass task_register_ranking;
    private JsonUserClass hot_historical;
    /**
     * JsonCloseOrderClass pairs an int order_id with an int close_status, and both default to 0.
     */
    private JsonCloseOrderClass close_order;
    /**
     * JsonRequsetClass is the widest account class. It has every field of JsonRequsetPhoneClass
     * plus invitation_code, password and password2.
     */
    private JsonRequsetClass do_register;//手机号注册
    /**
     * JsonCommunityClass, like JsonUserClass, holds only time and layer.
     */
    private JsonCommunityClass get_share_type_list;//获取社区分享类型列表
    /**
     * JsonCommunityListClass adds num, page and a String type.
     */
    private JsonCommunityListClass share_list;
    /**
     * JsonGoodsDetailsClass holds product_id as a String, while the JsonLiveStudioWatchClass of
     * product_click holds it as an int.
     */
    private JsonGoodsDetailsClass product_details;//商品详情
    /**
     * JsonAddCopyTextClass also types scan_data_info; both slots carry a single String text.
     */
    private JsonAddCopyTextClass copy_text_open;//打开淘口令
    /**
     * day_by_live uses JsonLiveStudioNoticeSClass. It differs from the JsonLiveStudioNoticeClass
     * of the next two slots only by an int apiversion.
     */
    private JsonLiveStudioNoticeSClass day_by_live;//直播间领券
    private JsonLiveStudioNoticeClass day_by_live_notice;//直播间循环的领券
    private JsonLiveStudioNoticeClass day_by_live_do;//直播间领券是否需要授权
    /**
     * JsonLiveStudioWatchClass carries an int product_id.
     */
    private JsonLiveStudioWatchClass product_click;
    /**
     * JsonTbTypeClass carries activity_id and type, both Strings.
     */
    private JsonTbTypeClass activity_url;
    /**
     * JsonAddCodeImgClass carries one String, platform.
     */
    private JsonAddCodeImgClass download_info;//分享二维码地址
    private JsonUserClass income_statement_team;//收益数据团队
    private JsonUserClass income_statement_self;//收益数据个人
    /**
     * JsonMyProfitListClass adds num, page and a String time_type, which is separate from the long
     * time field.
     */
    private JsonMyProfitListClass other_income;//我的收益
    /**
     * JsonZfbPaymentClass holds id, devices_type and pay_type as Strings; pay_type is an int in
     * JsonUpPriceClass.
     */
    private JsonZfbPaymentClass get_pay_config;//获取支付是否开启
    private JsonUserClass do_sign;//签到
    private JsonUserClass member_task;
    private JsonUserClass page_info;
    private JsonUserClass member_gift_config;//获取传承配置
    private JsonUserClass do_member_gift;//确定传承
    private JsonUserClass website_informations;//最新信息
    private JsonUserClass document_help_list;//帮助文档菜单列表
    /**
     * JsonAddQuanFristEvaluateClass holds an int item_id.
     */
    private JsonAddQuanFristEvaluateClass first_comment;//第一条评价
    private JsonPdAddQuanClass coupon_comment_url;//商品评价地址
    private JsonPdAddQuanClass check_get_coupon;//判断商品是否领取过优惠券
    private JsonUserClass special815;
    /**
     * JsonHelpContentClass keeps its id as a String, unlike the int id of
     * JsonLifeQuanDetailsClass.
     */
    private JsonHelpContentClass document_help_content;//帮助文档详情
    /**
     * JsonRewardClass adds page, num and a String type.
     */
    private JsonRewardClass award_log;//奖励日志
    private JsonUserClass award_census;
    /**
     * gold_detail_list and point_detail_list share JsonGoldListClass, so both carry only page and
     * num beyond time and layer.
     */
    private JsonGoldListClass gold_detail_list;
    private JsonGoldListClass point_detail_list;
    /**
     * JsonAddTgImgClass carries coupon_id and re_make, both Strings.
     */
    private JsonAddTgImgClass make_share_for_coupon;//重新生成二维码
    private JsonUserClass open_picture;
    /**
     * Typed JsonGuideImgClass rather than JsonUserClass, so it also carries an int id.
     */
    private JsonGuideImgClass is_share;
    private JsonUserClass home_node_sort;
    private JsonUserClass get_update;
    /**
     * JsonSpecialListClass carries a String type, num, page and the three order_* ints.
     */
    private JsonSpecialListClass thematic_activities;//专题
    /**
     * JsonLoadImgClass carries one String, srccode.
     */
    private JsonLoadImgClass user_setting_avatar;//修改头像
    private JsonUserClass config_list;//配置列表
    private JsonUserClass yuanpurchasefor0;
    /**
     * JsonMyMsgListClass carries num and page.
     */
    private JsonMyMsgListClass self_message;//我的消息
    /**
     * JsonMsgDetailsClass carries an int type and an int id.
     */
    private JsonMsgDetailsClass message_details;//消息详情
    private JsonUserClass message_mass_list;//消息列表
    /**
     * JsonAddZfbClass holds real_name, alipay_account and verification_code as Strings.
     */
    private JsonAddZfbClass user_setting_bind_alipay;//绑定支付宝
    /**
     * JsonAddZfbAddCodeClass holds only time and layer.
     */
    private JsonAddZfbAddCodeClass send_sms_bind_alipay;//发送短信绑定支付宝
    /**
     * JsonModifyPasswordClass shares verification_code, new_pass and new_pass2 with the
     * JsonFindPasswordClass of user_setting_back_pass, and adds old_password.
     */
    private JsonModifyPasswordClass user_setting_change_pass;//提交新密码
    /**
     * JsonModifyPhoneClass carries new_phone and verification_code.
     */
    private JsonModifyPhoneClass user_setting_change_phone;//换绑定的手机号
    /**
     * JsonModifyYqmClass carries one String, invitation_code.
     */
    private JsonModifyYqmClass user_setting_change_invitation_code;//绑定邀请码
    /**
     * JsonFindPasswordClass adds phone to the three password fields it shares with
     * JsonModifyPasswordClass.
     */
    private JsonFindPasswordClass user_setting_back_pass;//找回密码
    /**
     * JsonModifyUserNameClass carries one String, nickname.
     */
    private JsonModifyUserNameClass user_setting_nickname;//修改昵称
    /**
     * JsonLoginClass carries username and password as Strings.
     */
    private JsonLoginClass userlogin;//登陆
    /**
     * Of the three send_sms slots declared here, send_sms_forget_pass and send_sms_change_phone
     * carry a phone. The JsonModifyPasswordCodeClass of send_sms_change_pass holds only time and
     * layer.
     */
    private JsonFindPasswordCodeClass send_sms_forget_pass;//忘记密码获取验证码
    private JsonModifyPasswordCodeClass send_sms_change_pass;
    private JsonModifyPhoneCodeClass send_sms_change_phone;
    /**
     * JsonAgainOrderClass and the JsonGoodsOrderPaymentClass of goods_balance_payment keep
     * order_id as a String. bring_settlement, confirm_goods, close_order and order2couponid use an
     * int instead.
     */
    private JsonAgainOrderClass self_do_order_again;//继续支付
    private JsonGoodsOrderPaymentClass goods_balance_payment;//订单支付
    private JsonAddCopyTextClass scan_data_info;
    /**
     * JsonGoodsOrderAssessClass also keeps order_id as a String. It carries three int ranks, a
     * content String and a list of Img entries.
     */
    private JsonGoodsOrderAssessClass score_order;
    /**
     * JsonLookYhqClass carries an int order_id.
     */
    private JsonLookYhqClass order2couponid;
    /**
     * JsonFindOrderClass names the order by a String order_sn rather than an order_id.
     */
    private JsonFindOrderClass retrieve_the_order;//找回订单
    /**
     * JsonTheOrderClass has the same page, num and String status fields as JsonOrderListClass but
     * is a separate type.
     */
    private JsonTheOrderClass self_order_list;//我的券拼团订单列表
    /**
     * JsonConfirmShClass carries an int order_id.
     */
    private JsonConfirmShClass confirm_goods;//确定收货
    /**
     * JsonTakePriceClass holds type, money and coupon_id. The JsonWithdrawalClass of withdrawal
     * holds those same three plus bank_type and bank_id.
     */
    private JsonTakePriceClass withdrawal_service_fee;//提现服务费
    private JsonUserClass withdrawal_bank_card;//提现银行卡
    private JsonWithdrawalClass withdrawal;
    /**
     * JsonGoodsStoreListClass adds an int store_id to paging and the three order_* ints.
     */
    private JsonGoodsStoreListClass get_store_list;
    /**
     * JsonDeleteCarClass holds cart_id as an int array, so one object can name several cart
     * entries.
     */
    private JsonDeleteCarClass remove_cart_goods;//删除购物车的商品

    /**
     * JsonDeleteXtMsgClass takes a single int id and an int clear_all. The JsonDeleteMyMsgClass of
     * delete_self_message takes an int array of ids instead.
     */
    private JsonDeleteXtMsgClass delete_message_mass;//删除用户消息
    private JsonDeleteMyMsgClass delete_self_message;//删除用户消息

    /**
     * No null check, so passing null empties the slot; the object is stored as given, not copied.
     */
    public void setOperator_examine(JsonTakeOperatorClass operator_examine) {
        this.operator_examine = operator_examine;
    }

    /**
     * Returns the stored object itself, so setters called on the result change what this holder
     * contains.
     */
    public JsonTakeOperatorClass getOperator_examine() {
        return operator_examine;
    }

    public void setYuanpurchasefor0(JsonUserClass yuanpurchasefor0) {
        this.yuanpurchasefor0 = yuanpurchasefor0;
    }

    public JsonUserClass getYuanpurchasefor0() {
        return yuanpurchasefor0;
    }

    public void setUser_operator_lists(JsonOperatorClass user_operator_lists) {
        this.user_operator_lists = user_operator_lists;
    }

    public JsonOperatorClass getUser_operator_lists() {
        return user_operator_lists;
    }

    public void setGet_store_list(JsonGoodsStoreListClass get_store_list) {
        this.get_store_list = get_store_list;
    }

    public JsonGoodsStoreListClass getGet_store_list() {
        return get_store_list;
    }

    public void setActivity_url(JsonTbTypeClass activity_url) {
        this.activity_url = activity_url;
    }

    public JsonTbTypeClass getActivity_url() {
        return activity_url;
    }

    /**
     * Declared among the methods rather than with the other fields. That changes nothing for
     * access, since a Java field is visible throughout its class body.
     */
    private JsonPopupImgClass alert_info;//弹窗

    public void setAlert_info(JsonPopupImgClass alert_info) {
        this.alert_info = alert_info;
    }

    public JsonPopupImgClass getAlert_info() {
        return alert_info;
    }

    public void setDetail(JsonLifeQuanDetailsClass detail) {
        this.detail = detail;
    }

    public JsonLifeQuanDetailsClass getDetail() {
        return detail;
    }

    public void setCategory_list(JsonLifeQuanClass category_list) {
        this.category_list = category_list;
    }

    public JsonLifeQuanClass getCategory_list() {
        return category_list;
    }

    public void setBring_settlement(JsonPlayOrderClass bring_settlement) {
        this.bring_settlement = bring_settlement;
    }

    public JsonPlayOrderClass getBring_settlement() {
        return bring_settlement;
    }

    public void setInfo(JsonUserClass info) {
        this.info = info;
    }

    public JsonUserClass getInfo() {
        return info;
    }

    public void setUse_free_card(JsonPlayCardClass use_free_card) {
        this.use_free_card = use_free_card;
    }

    public JsonPlayCardClass getUse_free_card() {
        return use_free_card;
    }

    public void setList(JsonMyCardClass list) {
        this.list = list;
    }

    public JsonMyCardClass getList() {
        return list;
    }

    public void setMember_gift_config(JsonUserClass member_gift_config) {
        this.member_gift_config = member_gift_config;
    }

    public JsonUserClass getMember_gift_config() {
        return member_gift_config;
    }

    public void setRemove_cart_goods(JsonDeleteCarClass remove_cart_goods) {
        this.remove_cart_goods = remove_cart_goods;
    }

    public void setDo_member_gift(JsonUserClass do_member_gift) {
        this.do_member_gift = do_member_gift;
    }

    public JsonUserClass getDo_member_gift() {
        return do_member_gift;
    }

    public JsonDeleteCarClass getRemove_cart_goods() {
        return remove_cart_goods;
    }

    public void setSpecial815(JsonUserClass special815) {
        this.special815 = special815;
    }

    public JsonUserClass getSpecial815() {
        return special815;
    }

    public void setDocument_help_content(JsonHelpContentClass document_help_content) {
        this.document_help_content = document_help_content;
    }

    public JsonHelpContentClass getDocument_help_content() {
        return document_help_content;
    }

    public void setDocument_help_list(JsonUserClass document_help_list) {
        this.document_help_list = document_help_list;
    }

    public JsonUserClass getDocument_help_list() {
        return document_help_list;
    }

    public void setAward_log(JsonRewardClass award_log) {
        this.award_log = award_log;
    }

    public JsonRewardClass getAward_log() {
        return award_log;
    }

    public void setAward_census(JsonUserClass award_census) {
        this.award_census = award_census;
    }

    public JsonUserClass getAward_census() {
        return award_census;
    }

    public void setGold_detail_list(JsonGoldListClass gold_detail_list) {
        this.gold_detail_list = gold_detail_list;
    }

    public void setPoint_detail_list(JsonGoldListClass point_detail_list) {
        this.point_detail_list = point_detail_list;
    }

    public JsonGoldListClass getGold_detail_list() {
        return gold_detail_list;
    }

    public JsonGoldListClass getPoint_detail_list() {
        return point_detail_list;
    }

    public void setTask_register_ranking(JsonUserClass task_register_ranking) {
        this.task_register_ranking = task_register_ranking;
    }

    public JsonUserClass getTask_register_ranking() {
        return task_register_ranking;
    }

    public void setTask_register(JsonUserClass task_register) {
        this.task_register = task_register;
    }

    public JsonUserClass getTask_register() {
        return task_register;
    }

    public void setDo_sign(JsonUserClass do_sign) {
        this.do_sign = do_sign;
    }

    public void setPage_info(JsonUserClass page_info) {
        this.page_info = page_info;
    }

    public JsonUserClass getDo_sign() {
        return do_sign;
    }

    public JsonUserClass getPage_info() {
        return page_info;
    }

    public void setMember_task(JsonUserClass member_task) {
        this.member_task = member_task;
    }

    public JsonUserClass getMember_task() {
        return member_task;
    }

    public void setScan_data_info(JsonAddCopyTextClass scan_data_info) {
        this.scan_data_info = scan_data_info;
    }

    public JsonAddCopyTextClass getScan_data_info() {
        return scan_data_info;
    }

    public void setCopy_text_open(JsonAddCopyTextClass copy_text_open) {
        this.copy_text_open = copy_text_open;
    }

    public JsonAddCopyTextClass getCopy_text_open() {
        return copy_text_open;
    }

    public void setFirst_comment(JsonAddQuanFristEvaluateClass first_comment) {
        this.first_comment = first_comment;
    }

    public JsonAddQuanFristEvaluateClass getFirst_comment() {
        return first_comment;
    }

    public void setCoupon_comment_url(JsonPdAddQuanClass coupon_comment_url) {
        this.coupon_comment_url = coupon_comment_url;
    }

    public JsonPdAddQuanClass getCoupon_comment_url() {
        return coupon_comment_url;
    }

    public void setDelete_self_message(JsonDeleteMyMsgClass delete_self_message) {
        this.delete_self_message = delete_self_message;
    }

    public JsonDeleteMyMsgClass getDelete_self_message() {
        return delete_self_message;
    }

    public void setDelete_message_mass(JsonDeleteXtMsgClass delete_message_mass) {
        this.delete_message_mass = delete_message_mass;
    }

    public JsonDeleteXtMsgClass getDelete_message_mass() {
        return delete_message_mass;
    }

    public void setOrder2couponid(JsonLookYhqClass order2couponid) {
        this.order2couponid = order2couponid;
    }

    public JsonLookYhqClass getOrder2couponid() {
        return order2couponid;
    }

    public void setScore_order(JsonGoodsOrderAssessClass score_order) {
        this.score_order = score_order;
    }

    public JsonGoodsOrderAssessClass getScore_order() {
        return score_order;
    }

    public void setUserlogin_phone(JsonRequsetPhoneClass userlogin_phone) {
        this.userlogin_phone = userlogin_phone;
    }

    public JsonRequsetPhoneClass getUserlogin_phone() {
        return userlogin_phone;
    }

    public void setSelf_do_order_again(JsonAgainOrderClass self_do_order_again) {
        this.self_do_order_again = self_do_order_again;
    }

    public JsonAgainOrderClass getSelf_do_order_again() {
        return self_do_order_again;
    }

    public void setConfirm_goods(JsonConfirmShClass confirm_goods) {
        this.confirm_goods = confirm_goods;
    }

    public JsonConfirmShClass getConfirm_goods() {
        return confirm_goods;
    }

    public void setClose_order(JsonCloseOrderClass close_order) {
        this.close_order = close_order;
    }

    public JsonCloseOrderClass getClose_order() {
        return close_order;
    }

    public void setProduct_click(JsonLiveStudioWatchClass product_click) {
        this.product_click = product_click;
    }

    public JsonLiveStudioWatchClass getProduct_click() {
        return product_click;
    }

    public void setDay_by_live_do(JsonLiveStudioNoticeClass day_by_live_do) {
        this.day_by_live_do = day_by_live_do;
    }

    public void setDay_by_live(JsonLiveStudioNoticeSClass day_by_live) {
        this.day_by_live = day_by_live;
    }

    public JsonLiveStudioNoticeClass getDay_by_live_do() {
        return day_by_live_do;
    }

    public JsonLiveStudioNoticeSClass getDay_by_live() {
        return day_by_live;
    }

    public void setDay_by_live_notice(JsonLiveStudioNoticeClass day_by_live_notice) {
        this.day_by_live_notice = day_by_live_notice;
    }

    public JsonLiveStudioNoticeClass getDay_by_live_notice() {
        return day_by_live_notice;
    }

    public void setSelf_order_list(JsonTheOrderClass self_order_list) {
        this.self_order_list = self_order_list;
    }

    public JsonTheOrderClass getSelf_order_list() {
        return self_order_list;
    }

    public void setWithdrawal(JsonWithdrawalClass withdrawal) {
        this.withdrawal = withdrawal;
    }

    public JsonWithdrawalClass getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal_service_fee(JsonTakePriceClass withdrawal_service_fee) {
        this.withdrawal_service_fee = withdrawal_service_fee;
    }

    public JsonTakePriceClass getWithdrawal_service_fee() {
        return withdrawal_service_fee;
    }

    public void setWithdrawal_bank_card(JsonUserClass withdrawal_bank_card) {
        this.withdrawal_bank_card = withdrawal_bank_card;
    }

    public JsonUserClass getWithdrawal_bank_card() {
        return withdrawal_bank_card;
    }

    public void setCart_props_change(JsonCarSizeChangeClass cart_props_change) {
        this.cart_props_change = cart_props_change;
    }

    public JsonCarSizeChangeClass getCart_props_change() {
        return cart_props_change;
    }

    public void setGoods_balance_payment(JsonGoodsOrderPaymentClass goods_balance_payment) {
        this.goods_balance_payment = goods_balance_payment;
    }

    public JsonGoodsOrderPaymentClass getGoods_balance_payment() {
        return goods_balance_payment;
    }

    public void setSelf_do_order(JsonCreateOrderClass self_do_order) {
        this.self_do_order = self_do_order;
    }

    public JsonCreateOrderClass getSelf_do_order() {
        return self_do_order;
    }

    public void setGet_cart_list(JsonUserClass get_cart_list) {
        this.get_cart_list = get_cart_list;
    }

    public JsonUserClass getGet_cart_list() {
        return get_cart_list;
    }

    public void setCart_num_change(JsonAddCarClass cart_num_change) {
        this.cart_num_change = cart_num_change;
    }

    public JsonAddCarClass getCart_num_change() {
        return cart_num_change;
    }

    public void setAddress_info(JsonDeleteAddressClass address_info) {
        this.address_info = address_info;
    }

    public JsonDeleteAddressClass getAddress_info() {
        return address_info;
    }

    public void setAddress_edit(JsonModifyAddressClass address_edit) {
        this.address_edit = address_edit;
    }

    public JsonModifyAddressClass getAddress_edit() {
        return address_edit;
    }

    public void setAddress_add(JsonAddAddressClass address_add) {
        this.address_add = address_add;
    }

    public JsonAddAddressClass getAddress_add() {
        return address_add;
    }

    public void setAddress_delete(JsonDeleteAddressClass address_delete) {
        this.address_delete = address_delete;
    }

    public JsonDeleteAddressClass getAddress_delete() {
        return address_delete;
    }

    public void setAddress_list(JsonUserClass address_list) {
        this.address_list = address_list;
    }

    public JsonUserClass getAddress_list() {
        return address_list;
    }

    public void setGoods_info(JsonShopDetailsClass goods_info) {
        this.goods_info = goods_info;
    }

    public JsonShopDetailsClass getGoods_info() {
        return goods_info;
    }

    public void setGoods_list(JsonShopListClass goods_list) {
        this.goods_list = goods_list;
    }

    public JsonShopListClass getGoods_list() {
        return goods_list;
    }

    public void setConfig_list(JsonUserClass config_list) {
        this.config_list = config_list;
    }

    public JsonUserClass getConfig_list() {
        return config_list;
    }

    public void setUserlogin_wechat(JsonAddTbClass userlogin_wechat) {
        this.userlogin_wechat = userlogin_wechat;
    }

    public void setBind_wechat_account(JsonAddTbClass bind_wechat_account) {
        this.bind_wechat_account = bind_wechat_account;
    }

    public JsonAddTbClass getUserlogin_wechat() {
        return userlogin_wechat;
    }

    public JsonAddTbClass getBind_wechat_account() {
        return bind_wechat_account;
    }

    public void setUserlogin_taobao(JsonAddTbClass userlogin_taobao) {
        this.userlogin_taobao = userlogin_taobao;
    }

    public JsonAddTbClass getUserlogin_taobao() {
        return userlogin_taobao;
    }

    public void setRetrieve_the_order(JsonFindOrderClass retrieve_the_order) {
        this.retrieve_the_order = retrieve_the_order;
    }

    public JsonFindOrderClass getRetrieve_the_order() {
        return retrieve_the_order;
    }

    public void setMessage_details(JsonMsgDetailsClass message_details) {
        this.message_details = message_details;
    }

    public JsonMsgDetailsClass getMessage_details() {
        return message_details;
    }

    public void setSelf_message(JsonMyMsgListClass self_message) {
        this.self_message = self_message;
    }

    public JsonMyMsgListClass getSelf_message() {
        return self_message;
    }

    public void setMessage_mass_list(JsonUserClass message_mass_list) {
        this.message_mass_list = message_mass_list;
    }

    public JsonUserClass getMessage_mass_list() {
        return message_mass_list;
    }

    public void setWebsite_informations(JsonUserClass website_informations) {
        this.website_informations = website_informations;
    }

    public JsonUserClass getWebsite_informations() {
        return website_informations;
    }

    public void setGet_pay_config(JsonZfbPaymentClass get_pay_config) {
        this.get_pay_config = get_pay_config;
    }

    public JsonZfbPaymentClass getGet_pay_config() {
        return get_pay_config;
    }

    public void setDownload_info(JsonAddCodeImgClass download_info) {
        this.download_info = download_info;
    }

    public JsonAddCodeImgClass getDownload_info() {
        return download_info;
    }

    public void setOther_income(JsonMyProfitListClass other_income) {
        this.other_income = other_income;
    }

    public JsonMyProfitListClass getOther_income() {
        return other_income;
    }

    public void setIncome_statement_self(JsonUserClass income_statement_self) {
        this.income_statement_self = income_statement_self;
    }

    public JsonUserClass getIncome_statement_self() {
        return income_statement_self;
    }

    public void setIncome_statement_team(JsonUserClass income_statement_team) {
        this.income_statement_team = income_statement_team;
    }

    public JsonUserClass getIncome_statement_team() {
        return income_statement_team;
    }

    public void setSend_sms_forget_pass(JsonFindPasswordCodeClass send_sms_forget_pass) {
        this.send_sms_forget_pass = send_sms_forget_pass;
    }

    public JsonFindPasswordCodeClass getSend_sms_forget_pass() {
        return send_sms_forget_pass;
    }

    public void setThematic_activities(JsonSpecialListClass thematic_activities) {
        this.thematic_activities = thematic_activities;
    }

    public JsonSpecialListClass getThematic_activities() {
        return thematic_activities;
    }

    public void setUser_setting_avatar(JsonLoadImgClass user_setting_avatar) {
        this.user_setting_avatar = user_setting_avatar;
    }

    public JsonLoadImgClass getUser_setting_avatar() {
        return user_setting_avatar;
    }

    public void setOpen_picture(JsonUserClass open_picture) {
        this.open_picture = open_picture;
    }

    public JsonUserClass getOpen_picture() {
        return open_picture;
    }

    public void setGet_update(JsonUserClass get_update) {
        this.get_update = get_update;
    }

    public JsonUserClass getGet_update() {
        return get_update;
    }

    public void setHome_node_sort(JsonUserClass home_node_sort) {
        this.home_node_sort = home_node_sort;
    }

    public JsonUserClass getHome_node_sort() {
        return home_node_sort;
    }

    public void setIs_share(JsonGuideImgClass is_share) {
        this.is_share = is_share;
    }

    public JsonGuideImgClass getIs_share() {
        return is_share;
    }

    public void setGet_member_rush_buy_model(JsonNoticeClass get_member_rush_buy_model) {
        this.get_member_rush_buy_model = get_member_rush_buy_model;
    }

    public JsonNoticeClass getGet_member_rush_buy_model() {
        return get_member_rush_buy_model;
    }

    public void setStart_picture(JsonGuideImgClass start_picture) {
        this.start_picture = start_picture;
    }

    public JsonGuideImgClass getStart_picture() {
        return start_picture;
    }

    public void setProduct_type_list_day_explosions(JsonDayClass product_type_list_day_explosions) {
        this.product_type_list_day_explosions = product_type_list_day_explosions;
    }

    public JsonDayClass getProduct_type_list_day_explosions() {
        return product_type_list_day_explosions;
    }

    public void setSearch_lists(JsonSearchListClass search_lists) {
        this.search_lists = search_lists;
    }


    public JsonSearchListClass getSearch_lists() {
        return search_lists;
    }

    public void setSearch_tips(JsonSearchTipsListClass search_tips) {
        this.search_tips = search_tips;
    }


    public JsonSearchTipsListClass getSearch_tips() {
        return search_tips;
    }

    public void setHot_historical(JsonUserClass hot_historical) {
        this.hot_historical = hot_historical;
    }

    public JsonUserClass getHot_historical() {
        return hot_historical;
    }

    public void setCollect_list(JsonCollectionListClass collect_list) {
        this.collect_list = collect_list;
    }

    public JsonCollectionListClass getCollect_list() {
        return collect_list;
    }

    public void setTeam_data_list(JsonFensSearchClass team_data_list) {
        this.team_data_list = team_data_list;
    }
    public void setOperator_team_list(JsonOperatorFensSearchClass operator_team_list) {
        this.operator_team_list = operator_team_list;
    }

    public JsonOperatorFensSearchClass getOperator_team_list() {
        return operator_team_list;
    }
    public JsonFensSearchClass getTeam_data_list() {
        return team_data_list;
    }

    public void setTeam_data_agent(JsonUserClass team_data_agent) {
        this.team_data_agent = team_data_agent;
    }

    public JsonUserClass getTeam_data_agent() {
        return team_data_agent;
    }

    public void setShare_for_invitation(JsonUserClass share_for_invitation) {
        this.share_for_invitation = share_for_invitation;
    }

    public void setShare_for_coupon_list_url(JsonUserClass share_for_coupon_list_url) {
        this.share_for_coupon_list_url = share_for_coupon_list_url;
    }

    public JsonUserClass getShare_for_invitation() {
        return share_for_invitation;
    }

    public JsonUserClass getShare_for_coupon_list_url() {
        return share_for_coupon_list_url;
    }

    public void setMoney_detail_list(JsonHomeListClass money_detail_list) {
        this.money_detail_list = money_detail_list;
    }

    public void setMoney_withdrawal_list(JsonHomeListClass money_withdrawal_list) {
        this.money_withdrawal_list = money_withdrawal_list;
    }

    public JsonHomeListClass getMoney_detail_list() {
        return money_detail_list;
    }

    public JsonHomeListClass getMoney_withdrawal_list() {
        return money_withdrawal_list;
    }

    public void setMoneybag_info(JsonUserClass moneybag_info) {
        this.moneybag_info = moneybag_info;
    }

    public JsonUserClass getMoneybag_info() {
        return moneybag_info;
    }

    public void setGet_auth_code_url(JsonUserClass get_auth_code_url) {
        this.get_auth_code_url = get_auth_code_url;
    }

    public JsonUserClass getGet_auth_code_url() {
        return get_auth_code_url;
    }

    public void setFans_all_order_list(JsonOrderListClass fans_all_order_list) {
        this.fans_all_order_list = fans_all_order_list;
    }

    public JsonOrderListClass getFans_all_order_list() {
        return fans_all_order_list;
    }

    public void setIncome_statement(JsonUserClass income_statement) {
        this.income_statement = income_statement;
    }

    public JsonUserClass getIncome_statement() {
        return income_statement;
    }

    public void setTeam_data(JsonUserClass team_data) {
        this.team_data = team_data;
    }

    public JsonUserClass getTeam_data() {
        return team_data;
    }

    public void setUser_upgrade(JsonUpPriceClass user_upgrade) {
        this.user_upgrade = user_upgrade;
    }

    public JsonUpPriceClass getUser_upgrade() {
        return user_upgrade;
    }

    public void setGet_price_and_check(JsonUpAddPriceClass get_price_and_check) {
        this.get_price_and_check = get_price_and_check;
    }

    public JsonUpAddPriceClass getGet_price_and_check() {
        return get_price_and_check;
    }

    public void setUser_agent_list(JsonUserClass user_agent_list) {
        this.user_agent_list = user_agent_list;
    }

    public JsonUserClass getUser_agent_list() {
        return user_agent_list;
    }

    public void setAgent_page_info(JsonUserClass agent_page_info) {
        this.agent_page_info = agent_page_info;
    }

    public JsonUserClass getAgent_page_info() {
        return agent_page_info;
    }

    public void setBrand_flash_buying(JsonHomeListClass brand_flash_buying) {
        this.brand_flash_buying = brand_flash_buying;
    }

    public JsonHomeListClass getBrand_flash_buying() {
        return brand_flash_buying;
    }

    public void setGet_user_tkl(JsonCopyQuanTklrClass get_user_tkl) {
        this.get_user_tkl = get_user_tkl;
    }

    public JsonCopyQuanTklrClass getGet_user_tkl() {
        return get_user_tkl;
    }

    public void setCollect_add(JsonPdQuanCollectorClass collect_add) {
        this.collect_add = collect_add;
    }

    public void setCollect_delete(JsonPdQuanCollectorClass collect_delete) {
        this.collect_delete = collect_delete;
    }

    public JsonPdQuanCollectorClass getCollect_add() {
        return collect_add;
    }

    public JsonPdQuanCollectorClass getCollect_delete() {
        return collect_delete;
    }

    public void setCollect_check(JsonPdQuanCollectorClass collect_check) {
        this.collect_check = collect_check;
    }

    public JsonPdQuanCollectorClass getCollect_check() {
        return collect_check;
    }

    public void setOrder_list(JsonOrderListClass order_list) {
        this.order_list = order_list;
    }

    public JsonOrderListClass getOrder_list() {
        return order_list;
    }

    public void setMake_share_for_coupon(JsonAddTgImgClass make_share_for_coupon) {
        this.make_share_for_coupon = make_share_for_coupon;
    }

    public JsonAddTgImgClass getMake_share_for_coupon() {
        return make_share_for_coupon;
    }

    public void setGet_coupon(JsonPdAddQuanClass get_coupon) {
        this.get_coupon = get_coupon;
    }

    public JsonPdAddQuanClass getGet_coupon() {
        return get_coupon;
    }

    public void setCheck_get_coupon(JsonPdAddQuanClass check_get_coupon) {
        this.check_get_coupon = check_get_coupon;
    }

    public JsonPdAddQuanClass getCheck_get_coupon() {
        return check_get_coupon;
    }

    public void setBind_taobao_account(JsonAddTbClass bind_taobao_account) {
        this.bind_taobao_account = bind_taobao_account;
    }

    public JsonAddTbClass getBind_taobao_account() {
        return bind_taobao_account;
    }

    public void setUser_setting_bind_alipay(JsonAddZfbClass user_setting_bind_alipay) {
        this.user_setting_bind_alipay = user_setting_bind_alipay;
    }

    public JsonAddZfbClass getUser_setting_bind_alipay() {
        return user_setting_bind_alipay;
    }

    public void setSend_sms_bind_alipay(JsonAddZfbAddCodeClass send_sms_bind_alipay) {
        this.send_sms_bind_alipay = send_sms_bind_alipay;
    }

    public JsonAddZfbAddCodeClass getSend_sms_bind_alipay() {
        return send_sms_bind_alipay;
    }

    public void setUser_setting_back_pass(JsonFindPasswordClass user_setting_back_pass) {
        this.user_setting_back_pass = user_setting_back_pass;
    }

    public JsonFindPasswordClass getUser_setting_back_pass() {
        return user_setting_back_pass;
    }

    public void setUser_setting_change_invitation_code(JsonModifyYqmClass user_setting_change_invitation_code) {
        this.user_setting_change_invitation_code = user_setting_change_invitation_code;
    }

    public JsonModifyYqmClass getUser_setting_change_invitation_code() {
        return user_setting_change_invitation_code;
    }

    public void setUserlogin(JsonLoginClass userlogin) {
        this.userlogin = userlogin;
    }

    public JsonLoginClass getUserlogin() {
        return userlogin;
    }

    public void setSend_sms_change_pass(JsonModifyPasswordCodeClass send_sms_change_pass) {
        this.send_sms_change_pass = send_sms_change_pass;
    }

    public void setUser_setting_change_pass(JsonModifyPasswordClass user_setting_change_pass) {
        this.user_setting_change_pass = user_setting_change_pass;
    }

    public JsonModifyPasswordCodeClass getSend_sms_change_pass() {
        return send_sms_change_pass;
    }

    public JsonModifyPasswordClass getUser_setting_change_pass() {
        return user_setting_change_pass;
    }

    public void setUser_setting_change_phone(JsonModifyPhoneClass user_setting_change_phone) {
        this.user_setting_change_phone = user_setting_change_phone;
    }

    public JsonModifyPhoneClass getUser_setting_change_phone() {
        return user_setting_change_phone;
    }

    public void setSend_sms_change_phone(JsonModifyPhoneCodeClass send_sms_change_phone) {
        this.send_sms_change_phone = send_sms_change_phone;
    }

    public JsonModifyPhoneCodeClass getSend_sms_change_phone() {
        return send_sms_change_phone;
    }

    public void setUser_setting_nickname(JsonModifyUserNameClass user_setting_nickname) {
        this.user_setting_nickname = user_setting_nickname;
    }

    public JsonModifyUserNameClass getUser_setting_nickname() {
        return user_setting_nickname;
    }

    public void setMember_info(JsonUserClass member_info) {
        this.member_info = member_info;
    }

    public JsonUserClass getMember_info() {
        return member_info;
    }

    public void setShare_list(JsonCommunityListClass share_list) {
        this.share_list = share_list;
    }

    public JsonCommunityListClass getShare_list() {
        return share_list;
    }

    public void setGet_share_type_list(JsonCommunityClass get_share_type_list) {
        this.get_share_type_list = get_share_type_list;
    }

    public JsonCommunityClass getGet_share_type_list() {
        return get_share_type_list;
    }

    public void setDo_register(JsonRequsetClass do_register) {
        this.do_register = do_register;
    }

    public JsonRequsetClass getDo_register() {
        return do_register;
    }

    public void setSend_sms_register(JsonRequsetAddCodeClass send_sms_register) {
        this.send_sms_register = send_sms_register;
    }

    public JsonRequsetAddCodeClass getSend_sms_register() {
        return send_sms_register;
    }

    public void setProduct_details(JsonGoodsDetailsClass product_details) {
        this.product_details = product_details;
    }

    public JsonGoodsDetailsClass getProduct_details() {
        return product_details;
    }

    public void setLimited_time_list(JsonBuyTimeClass limited_time_list) {
        this.limited_time_list = limited_time_list;
    }

    public JsonBuyTimeClass getLimited_time_list() {
        return limited_time_list;
    }

    public void setFlash_sales_hot_lists(JsonHomeListClass flash_sales_hot_lists) {
        this.flash_sales_hot_lists = flash_sales_hot_lists;
    }

    public void setLimited_time_by_slot(JsonNoticeClass limited_time_by_slot) {
        this.limited_time_by_slot = limited_time_by_slot;
    }

    public JsonNoticeClass getLimited_time_by_slot() {
        return limited_time_by_slot;
    }

    public JsonHomeListClass getFlash_sales_hot_lists() {
        return flash_sales_hot_lists;
    }

    public void setProduct_classify_list(JsonListClass product_classify_list) {
        this.product_classify_list = product_classify_list;
    }

    public JsonListClass getProduct_classify_list() {
        return product_classify_list;
    }

    public void setProduct_type_list_hot_product(JsonNoticeClass product_type_list_hot_product) {
        this.product_type_list_hot_product = product_type_list_hot_product;
    }

    public JsonNoticeClass getProduct_type_list_hot_product() {
        return product_type_list_hot_product;
    }

    public void setProduct_type_list_recommend(JsonHomeListClass product_type_list_recommend) {
        this.product_type_list_recommend = product_type_list_recommend;
    }

    public JsonHomeListClass getProduct_type_list_recommend() {
        return product_type_list_recommend;
    }

    public void setFocus_swiper(JsonImgClass focus_swiper) {
        this.focus_swiper = focus_swiper;
    }

    public void setMenu_parent_lists(JsonColumnClassOne menu_parent_lists) {
        this.menu_parent_lists = menu_parent_lists;
    }

    public JsonColumnClassOne getMenu_parent_lists() {
        return menu_parent_lists;
    }

    public JsonImgClass getFocus_swiper() {
        return focus_swiper;
    }

    public void setGet_all_lists(JsonColumnClassOne get_all_lists) {
        this.get_all_lists = get_all_lists;
    }

    public JsonColumnClassOne getGet_all_lists() {
        return get_all_lists;
    }

    public void setGet_navigation_list(JsonColumnClass get_navigation_list) {
        this.get_navigation_list = get_navigation_list;
    }

    public JsonColumnClass getGet_navigation_list() {
        return get_navigation_list;
    }

    public void setAnnounce_lists(JsonNoticeClass announce_lists) {
        this.announce_lists = announce_lists;
    }

    public JsonNoticeClass getAnnounce_lists() {
        return announce_lists;
    }

    /**
     * Holds time and layer plus group_name, info and group_id. A fresh instance has null Strings
     * and zero numbers until the setters run.
     */
    public static class JsonTakeOperatorClass {

        private long time;
        private String layer;
        private String group_name;
        private String info;
        private int group_id;

        /**
         * Each value follows a label, with Strings in single quotes. For time 5, layer "a",
         * group_name unset, info "x" and group_id 2 it returns JsonTakeOperatorClass{time=5,
         * layer='a', group_name='null', info='x', group_id=2}, so an unset String and the text
         * "null" print alike.
         */
        @Override
        public String toString() {
            return "JsonTakeOperatorClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", group_name='" + group_name + '\'' +
                    ", info='" + info + '\'' +
                    ", group_id=" + group_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getInfo() {
            return info;
        }

        public int getGroup_id() {
            return group_id;
        }
    }

    /**
     * Holds just time and layer. It has the same shape as JsonUserClass, JsonNoticeClass,
     * JsonColumnClassOne and JsonCommunityClass, yet it is a distinct type.
     */
    public static class JsonOperatorClass {

        private long time;
        private String layer;

        /**
         * With time 0 and layer never set, returns JsonOperatorClass{time=0, layer='null'}.
         */
        @Override
        public String toString() {
            return "JsonOperatorClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Has num and page, an int store_id and three int order_* fields, all defaulting to 0. A
     * caller that means to send a nonzero value must set each one.
     */
    public static class JsonGoodsStoreListClass {

        private long time;
        private int num;
        private int page;
        private String layer;
        private int store_id;
        private int order_zonghe;
        private int order_price;
        private int order_sales_num;

        /**
         * For num 20, page 1, layer "s", store_id 8 and the rest unset it returns
         * JsonGoodsStoreListClass{time=0, num=20, page=1, layer='s', store_id=8, order_zonghe=0,
         * order_price=0, order_sales_num=0}.
         */
        @Override
        public String toString() {
            return "JsonGoodsStoreListClass{" +
                    "time=" + time +
                    ", num=" + num +
                    ", page=" + page +
                    ", layer='" + layer + '\'' +
                    ", store_id=" + store_id +
                    ", order_zonghe=" + order_zonghe +
                    ", order_price=" + order_price +
                    ", order_sales_num=" + order_sales_num +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setOrder_zonghe(int order_zonghe) {
            this.order_zonghe = order_zonghe;
        }

        public void setOrder_price(int order_price) {
            this.order_price = order_price;
        }

        public void setOrder_sales_num(int order_sales_num) {
            this.order_sales_num = order_sales_num;
        }

        public long getTime() {
            return time;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public String getLayer() {
            return layer;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getOrder_zonghe() {
            return order_zonghe;
        }

        public int getOrder_price() {
            return order_price;
        }

        public int getOrder_sales_num() {
            return order_sales_num;
        }
    }

    /**
     * activity_id is a String, so leading zeros and non-digit characters pass through unchanged.
     */
    public static class JsonTbTypeClass {

        private long time;
        private String layer;
        private String activity_id;
        private String type;

        /**
         * For activity_id "007" and type "t" the output includes activity_id='007', type='t', with
         * the leading zeros kept.
         */
        @Override
        public String toString() {
            return "JsonTbTypeClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", activity_id='" + activity_id + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * markid is a String, but its toString prints it as if it were a number.
     */
    public static class JsonPopupImgClass {

        private long time;
        private String layer;
        private String markid;

        /**
         * markid is appended without quotes. markid "12" and layer "p" print as layer='p',
         * markid=12.
         */
        @Override
        public String toString() {
            return "JsonPopupImgClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", markid=" + markid +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setMarkid(String markid) {
            this.markid = markid;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getMarkid() {
            return markid;
        }
    }

    /**
     * Holds a single int id. Because 0 is both the default and a value a caller might set, this
     * object cannot tell an unset id from id 0.
     */
    public static class JsonLifeQuanDetailsClass {

        private long time;
        private String layer;
        private int id;

        /**
         * For id 42 and layer "d", returns JsonLifeQuanDetailsClass{time=0, layer='d', id=42}.
         */
        @Override
        public String toString() {
            return "JsonLifeQuanDetailsClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", id=" + id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * parentid is an int, so a caller holding it as a String must parse it first. Integer.parseInt
     * throws NumberFormatException on non-digits before this object is touched.
     */
    public static class JsonLifeQuanClass {

        private long time;
        private String layer;
        private int parentid;

        /**
         * For parentid 3 and time 100, returns JsonLifeQuanClass{time=100, layer='null',
         * parentid=3} when layer is unset.
         */
        @Override
        public String toString() {
            return "JsonLifeQuanClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", parentid=" + parentid +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getParentid() {
            return parentid;
        }
    }

    /**
     * Holds one int order_id. JsonPlayCardClass repeats this shape and adds card_id, with no
     * inheritance between the two.
     */
    public static class JsonPlayOrderClass {

        private long time;
        private String layer;
        private int order_id;

        /**
         * For order_id 31 and layer "o", returns JsonPlayOrderClass{time=0, layer='o',
         * order_id=31}.
         */
        @Override
        public String toString() {
            return "JsonPlayOrderClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", order_id=" + order_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getOrder_id() {
            return order_id;
        }
    }

    /**
     * order_id and card_id are independent ints; nothing here checks that they belong together.
     */
    public static class JsonPlayCardClass {

        private long time;
        private String layer;
        private int order_id;
        private int card_id;

        /**
         * For order_id 31 and card_id 4, ends with order_id=31, card_id=4}.
         */
        @Override
        public String toString() {
            return "JsonPlayCardClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", order_id=" + order_id +
                    ", card_id=" + card_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getCard_id() {
            return card_id;
        }
    }

    /**
     * status and use_status are separate ints, and order_id is an int too. All three, like num and
     * page, default to 0, so the caller must set each one it intends to send.
     */
    public static class JsonMyCardClass {

        private long time;
        private String layer;
        private int status;
        private int num;
        private int page;
        private int use_status;
        private int order_id;

        /**
         * Prints in declaration order rather than setter order. With status 1, num 10, page 2 and
         * the rest unset it returns JsonMyCardClass{time=0, layer='null', status=1, num=10,
         * page=2, use_status=0, order_id=0}.
         */
        @Override
        public String toString() {
            return "JsonMyCardClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", status=" + status +
                    ", num=" + num +
                    ", page=" + page +
                    ", use_status=" + use_status +
                    ", order_id=" + order_id +
                    '}';
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setUse_status(int use_status) {
            this.use_status = use_status;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public int getUse_status() {
            return use_status;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Holds cart_id as an int array so one object can list several entries; the array is null
     * until setCart_id runs.
     */
    public static class JsonDeleteCarClass {

        private long time;
        private String layer;
        private int[] cart_id;

        /**
         * Arrays.toString prints the elements, so cart_id {3, 7} gives cart_id=[3, 7], an empty
         * array gives cart_id=[], and a null array gives cart_id=null.
         */
        @Override
        public String toString() {
            return "JsonDeleteCarClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", cart_id=" + Arrays.toString(cart_id) +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        /**
         * Keeps the caller's array itself, not a copy. Changing an element of that array after
         * this call changes what this object holds.
         */
        public void setCart_id(int[] cart_id) {
            this.cart_id = cart_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        /**
         * Returns the stored array, not a copy, so writes through it change this object.
         */
        public int[] getCart_id() {
            return cart_id;
        }
    }

    /**
     * Keeps id as a String, so ids such as "a-1" fit without conversion.
     */
    public static class JsonHelpContentClass {

        private long time;
        private String layer;
        private String id;

        /**
         * For id "a-1" and layer "h", returns JsonHelpContentClass{time=0, layer='h', id='a-1'}.
         */
        @Override
        public String toString() {
            return "JsonHelpContentClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Adds page, num and a String type to time and layer; type is the only field that can be null.
     */
    public static class JsonRewardClass {

        private long time;
        private String layer;
        private int page;
        private int num;
        private String type;

        /**
         * For page 2, num 10 and type "all", the output includes page=2, num=10, type='all'.
         */
        @Override
        public String toString() {
            return "JsonRewardClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", page=" + page +
                    ", num=" + num +
                    ", type='" + type + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getPage() {
            return page;
        }

        public int getNum() {
            return num;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Has only page and num beyond time and layer, and types both the gold and the point list
     * slots.
     */
    public static class JsonGoldListClass {

        private long time;
        private String layer;
        private int page;
        private int num;

        /**
         * For page 1 and num 20, ends with page=1, num=20}.
         */
        @Override
        public String toString() {
            return "JsonGoldListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", page=" + page +
                    ", num=" + num +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getPage() {
            return page;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * Holds one free-form String text, which is stored exactly as given without trimming or
     * checking.
     */
    public static class JsonAddCopyTextClass {

        private long time;
        private String layer;
        private String text;

        /**
         * For text "abc" and layer "c", returns JsonAddCopyTextClass{time=0, layer='c',
         * text='abc'}.
         */
        @Override
        public String toString() {
            return "JsonAddCopyTextClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setText(String text) {
            this.text = text;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Holds one int item_id, which defaults to 0 when unset.
     */
    public static class JsonAddQuanFristEvaluateClass {

        private long time;
        private String layer;
        private int item_id;

        /**
         * For item_id 77, ends with item_id=77}.
         */
        @Override
        public String toString() {
            return "JsonAddQuanFristEvaluateClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", item_id=" + item_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getItem_id() {
            return item_id;
        }
    }

    /**
     * Holds id as an int array, so one object can name several ids; it is null until setId runs.
     */
    public static class JsonDeleteMyMsgClass {

        private long time;
        private String layer;
        private int[] id;

        /**
         * Arrays.toString prints the elements, so id {1, 2, 3} gives id=[1, 2, 3], and a null
         * array gives id=null.
         */
        @Override
        public String toString() {
            return "JsonDeleteMyMsgClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", id=" + Arrays.toString(id) +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        /**
         * Stores the caller's array reference, so later edits to that array show up here.
         */
        public void setId(int[] id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int[] getId() {
            return id;
        }
    }

    /**
     * Holds a single int id and an int clear_all. Unlike JsonDeleteMyMsgClass it cannot list
     * several ids, and clear_all is 0 unless set.
     */
    public static class JsonDeleteXtMsgClass {

        private long time;
        private String layer;
        private int id;
        private int clear_all;

        /**
         * For id 9 and clear_all 1, ends with id=9, clear_all=1}.
         */
        @Override
        public String toString() {
            return "JsonDeleteXtMsgClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", id=" + id +
                    ", clear_all=" + clear_all +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setClear_all(int clear_all) {
            this.clear_all = clear_all;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getId() {
            return id;
        }

        public int getClear_all() {
            return clear_all;
        }
    }

    /**
     * Holds one int order_id beside time and layer.
     */
    public static class JsonLookYhqClass {

        private long time;
        private String layer;
        private int order_id;

        /**
         * order_id is an int but is printed inside quotes, so order_id 12 appears as
         * order_id='12'.
         */
        @Override
        public String toString() {
            return "JsonLookYhqClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", order_id='" + order_id + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getOrder_id() {
            return order_id;
        }
    }

    /**
     * Combines a String order_id, a content String, three int ranks and a list of Img entries. No
     * range is enforced on the ranks, so any int, including a negative one, is kept as given.
     */
    public static class JsonGoodsOrderAssessClass {

        private long time;
        private String layer;
        private String order_id;
        private String content;
        private int deliver_rank;
        private int goods_rank;
        private int service_rank;
        /**
         * Holds the caller's list reference and stays null until setImgs runs.
         */
        private List<Img> imgs;

        /**
         * imgs is appended through the list's own toString. For a standard java.util list that
         * prints each Img in brackets, for example imgs=[Img{img='a.jpg'}], and it prints
         * imgs=null when no list was set.
         */
        @Override
        public String toString() {
            return "JsonGoodsOrderAssessClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", content='" + content + '\'' +
                    ", deliver_rank=" + deliver_rank +
                    ", goods_rank=" + goods_rank +
                    ", service_rank=" + service_rank +
                    ", imgs=" + imgs +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDeliver_rank(int deliver_rank) {
            this.deliver_rank = deliver_rank;
        }

        public void setGoods_rank(int goods_rank) {
            this.goods_rank = goods_rank;
        }

        public void setService_rank(int service_rank) {
            this.service_rank = service_rank;
        }

        /**
         * Stores the list reference itself, so adding to that list later also adds to this object.
         */
        public void setImgs(List<Img> imgs) {
            this.imgs = imgs;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getContent() {
            return content;
        }

        public int getDeliver_rank() {
            return deliver_rank;
        }

        public int getGoods_rank() {
            return goods_rank;
        }

        public int getService_rank() {
            return service_rank;
        }

        public List<Img> getImgs() {
            return imgs;
        }

        /**
         * Wraps one String, img, with no time or layer; it serves as the element type of imgs.
         */
        public static class Img {

            private String img;

            /**
             * For img "a.jpg", returns Img{img='a.jpg'}, which is the form each element takes
             * inside the enclosing toString.
             */
            @Override
            public String toString() {
                return "Img{" +
                        "img='" + img + '\'' +
                        '}';
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg() {
                return img;
            }
        }
    }

    /**
     * Every field except time is a String. phone and code sit beside taobao_openid, wechat_openid,
     * avatar and nickname, and any the caller leaves unset stay null.
     */
    public static class JsonRequsetPhoneClass {

        private long time;
        private String layer;
        private String phone;
        private String code;
        private String taobao_openid;
        private String wechat_openid;
        private String avatar;
        private String nickname;

        /**
         * Lists all eight fields in declaration order. With only phone set, every other String
         * prints as 'null', for example code='null'.
         */
        @Override
        public String toString() {
            return "JsonRequsetPhoneClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", phone='" + phone + '\'' +
                    ", code='" + code + '\'' +
                    ", taobao_openid='" + taobao_openid + '\'' +
                    ", wechat_openid='" + wechat_openid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nickname='" + nickname + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setTaobao_openid(String taobao_openid) {
            this.taobao_openid = taobao_openid;
        }

        public void setWechat_openid(String wechat_openid) {
            this.wechat_openid = wechat_openid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getPhone() {
            return phone;
        }

        public String getCode() {
            return code;
        }

        public String getTaobao_openid() {
            return taobao_openid;
        }

        public String getWechat_openid() {
            return wechat_openid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Keeps order_id as a String, unlike the int order_id of JsonConfirmShClass.
     */
    public static class JsonAgainOrderClass {

        private long time;
        private String layer;
        private String order_id;

        /**
         * order_id is appended without quotes even though it is a String, so order_id "A1" appears
         * as order_id=A1.
         */
        @Override
        public String toString() {
            return "JsonAgainOrderClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", order_id=" + order_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getOrder_id() {
            return order_id;
        }
    }

    /**
     * Holds one int order_id beside time and layer.
     */
    public static class JsonConfirmShClass {

        private long time;
        private String layer;
        private int order_id;

        /**
         * For order_id 5, ends with order_id=5}.
         */
        @Override
        public String toString() {
            return "JsonConfirmShClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", order_id=" + order_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getOrder_id() {
            return order_id;
        }
    }

    /**
     * order_id and close_status are independent ints, both 0 until set.
     */
    public static class JsonCloseOrderClass {

        private long time;
        private String layer;
        private int order_id;
        private int close_status;

        /**
         * For order_id 5 and close_status 2, ends with order_id=5, close_status=2}.
         */
        @Override
        public String toString() {
            return "JsonCloseOrderClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", order_id=" + order_id +
                    ", close_status=" + close_status +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setClose_status(int close_status) {
            this.close_status = close_status;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getClose_status() {
            return close_status;
        }
    }

    /**
     * Holds one int product_id beside time and layer.
     */
    public static class JsonLiveStudioWatchClass {

        private long time;
        private String layer;
        private int product_id;

        /**
         * For product_id 88, ends with product_id=88}.
         */
        @Override
        public String toString() {
            return "JsonLiveStudioWatchClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", product_id=" + product_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getProduct_id() {
            return product_id;
        }
    }

    /**
     * Differs from JsonLiveStudioNoticeClass only by the int apiversion, which is 0 unless set.
     */
    public static class JsonLiveStudioNoticeSClass {

        private long time;
        private String layer;
        private int coupon_id;
        private int apiversion;

        /**
         * For coupon_id 6 and apiversion 2, ends with coupon_id=6, apiversion=2}.
         */
        @Override
        public String toString() {
            return "JsonLiveStudioNoticeSClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", coupon_id=" + coupon_id +
                    ", apiversion=" + apiversion +
                    '}';
        }

        /**
         * Declared ahead of the other setters, but setter order does not matter because each one
         * assigns only its own field.
         */
        public void setApiversion(int apiversion) {
            this.apiversion = apiversion;
        }

        public int getApiversion() {
            return apiversion;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getCoupon_id() {
            return coupon_id;
        }
    }

    /**
     * Holds one int coupon_id beside time and layer, and types two slots.
     */
    public static class JsonLiveStudioNoticeClass {

        private long time;
        private String layer;
        private int coupon_id;

        /**
         * For coupon_id 6, ends with coupon_id=6}.
         */
        @Override
        public String toString() {
            return "JsonLiveStudioNoticeClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", coupon_id=" + coupon_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getCoupon_id() {
            return coupon_id;
        }
    }

    /**
     * Has the same page, num and String status fields as JsonOrderListClass, but is a separate
     * type.
     */
    public static class JsonTheOrderClass {

        private long time;
        private String layer;
        private int page;
        private int num;
        private String status;

        /**
         * status is appended without quotes, so status "2" appears as status=2 and looks numeric
         * even though it is a String.
         */
        @Override
        public String toString() {
            return "JsonTheOrderClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", page=" + page +
                    ", num=" + num +
                    ", status=" + status +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getPage() {
            return page;
        }

        public int getNum() {
            return num;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * money is a String, so the text is kept exactly: "10.50" keeps its trailing zero, which a
     * double would turn into 10.5. type, bank_id and coupon_id are ints defaulting to 0, and
     * bank_type is a String.
     */
    public static class JsonWithdrawalClass {

        private long time;
        private String layer;
        private int type;
        private String bank_type;
        private int bank_id;
        private String money;
        private int coupon_id;

        /**
         * For type 1, bank_type "b", bank_id 3, money "10.50" and coupon_id 0, the output includes
         * type=1, bank_type='b', bank_id=3, money='10.50', coupon_id=0.
         */
        @Override
        public String toString() {
            return "JsonWithdrawalClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", type=" + type +
                    ", bank_type='" + bank_type + '\'' +
                    ", bank_id=" + bank_id +
                    ", money='" + money + '\'' +
                    ", coupon_id=" + coupon_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public void setBank_id(int bank_id) {
            this.bank_id = bank_id;
        }

        /**
         * No parsing or format check is done, so any String is stored unchanged, numeric or not.
         */
        public void setMoney(String money) {
            this.money = money;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getType() {
            return type;
        }

        public String getBank_type() {
            return bank_type;
        }

        public int getBank_id() {
            return bank_id;
        }

        public String getMoney() {
            return money;
        }

        public int getCoupon_id() {
            return coupon_id;
        }
    }

    /**
     * Holds the same type, money and coupon_id fields as JsonWithdrawalClass, without bank_type or
     * bank_id.
     */
    public static class JsonTakePriceClass {

        private long time;
        private String layer;
        private int type;
        private String money;
        private int coupon_id;

        /**
         * type is an int but is printed inside quotes, so type 1 appears as type='1', while
         * coupon_id 4 appears as coupon_id=4.
         */
        @Override
        public String toString() {
            return "JsonTakePriceClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", type='" + type + '\'' +
                    ", money='" + money + '\'' +
                    ", coupon_id=" + coupon_id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public int getCoupon_id() {
            return coupon_id;
        }
    }

    /**
     * Pairs an int cart_id with one Props object, which is null until setProps runs.
     */
    public static class JsonCarSizeChangeClass {

        private long time;
        private String layer;
        private int cart_id;
        private Props props;

        /**
         * props is printed through Props.toString, for example props=Props{prop_size='L',
         * prop_info='red', prop_image='null'}, and as props=null when unset.
         */
        @Override
        public String toString() {
            return "JsonCarSizeChangeClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", cart_id=" + cart_id +
                    ", props=" + props +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
        }

        public void setProps(Props props) {
            this.props = props;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getCart_id() {
            return cart_id;
        }

        public Props getProps() {
            return props;
        }

        /**
         * Has three String prop_* fields. It is not Serializable, unlike the Props inside
         * OrderBeanClass, and it cannot be assigned to that type or to JsonAddCarClass.Props, so
         * values must be copied field by field.
         */
        public static class Props {

            private String prop_size;
            private String prop_info;
            private String prop_image;

            /**
             * Prints prop_size, prop_info and prop_image in that order, each in single quotes.
             */
            @Override
            public String toString() {
                return "Props{" +
                        "prop_size='" + prop_size + '\'' +
                        ", prop_info='" + prop_info + '\'' +
                        ", prop_image='" + prop_image + '\'' +
                        '}';
            }

            public void setProp_size(String prop_size) {
                this.prop_size = prop_size;
            }

            public void setProp_info(String prop_info) {
                this.prop_info = prop_info;
            }

            public String getProp_size() {
                return prop_size;
            }

            public String getProp_info() {
                return prop_info;
            }

            public void setProp_image(String prop_image) {
                this.prop_image = prop_image;
            }

            public String getProp_image() {
                return prop_image;
            }
        }
    }

    /**
     * Keeps order_id as a String.
     */
    public static class JsonGoodsOrderPaymentClass {

        private long time;
        private String layer;
        private String order_id;

        /**
         * For order_id "A1", ends with order_id='A1'}, with quotes, unlike JsonAgainOrderClass,
         * which prints the same field bare.
         */
        @Override
        public String toString() {
            return "JsonGoodsOrderPaymentClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", order_id='" + order_id + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getOrder_id() {
            return order_id;
        }
    }

    /**
     * Holds an int address_id, a String remark and the goods list. Setter calls can come in any
     * order because none reads another field.
     */
    public static class JsonCreateOrderClass {

        private long time;
        private String layer;
        private int address_id;
        private String remark;

        /**
         * goods is printed through the list and OrderBeanClass toString methods. One entry with
         * goods_id 5, goods_num 2 and no props gives goods=[OrderBeanClass{goods_id=5,
         * goods_num=2, props=null}] for a standard java.util list.
         */
        @Override
        public String toString() {
            return "JsonCreateOrderClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", address_id=" + address_id +
                    ", remark='" + remark + '\'' +
                    ", goods=" + goods +
                    '}';
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Declared after the methods that use it; Java resolves fields across the whole class
         * body, so toString above can read it. It is null until setGoods runs, and after that it
         * is the caller's own list.
         */
        private List<OrderBeanClass> goods;

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        /**
         * Stores the list reference, so entries the caller adds or removes afterwards change this
         * order's goods.
         */
        public void setGoods(List<OrderBeanClass> goods) {
            this.goods = goods;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getAddress_id() {
            return address_id;
        }

        public List<OrderBeanClass> getGoods() {
            return goods;
        }

        /**
         * Implements Serializable, so Java serialization writes goods_id, goods_num and props.
         * props must also be Serializable, which its nested Props declares; otherwise writing a
         * non-null props would throw NotSerializableException.
         */
        public static class OrderBeanClass  implements Serializable {

            private int goods_id;
            private int goods_num;
            private Props props;

            /**
             * For goods_id 5, goods_num 2 and a props with prop_size "M", returns
             * OrderBeanClass{goods_id=5, goods_num=2, props=Props{prop_size='M', prop_info='null',
             * prop_image='null'}}.
             */
            @Override
            public String toString() {
                return "OrderBeanClass{" +
                        "goods_id=" + goods_id +
                        ", goods_num=" + goods_num +
                        ", props=" + props +
                        '}';
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setProps(Props props) {
                this.props = props;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public Props getProps() {
                return props;
            }

            /**
             * Serializable like its enclosing class. Its three fields are Strings, which are
             * themselves Serializable, so writing a Props needs nothing more.
             */
            public static class Props  implements Serializable{

                private String prop_size;
                private String prop_info;
                private String prop_image;

                @Override
                public String toString() {
                    return "Props{" +
                            "prop_size='" + prop_size + '\'' +
                            ", prop_info='" + prop_info + '\'' +
                            ", prop_image='" + prop_image + '\'' +
                            '}';
                }

                public void setProp_size(String prop_size) {
                    this.prop_size = prop_size;
                }

                public void setProp_info(String prop_info) {
                    this.prop_info = prop_info;
                }

                public String getProp_size() {
                    return prop_size;
                }

                public String getProp_info() {
                    return prop_info;
                }

                public void setProp_image(String prop_image) {
                    this.prop_image = prop_image;
                }

                public String getProp_image() {
                    return prop_image;
                }
            }
        }
    }

    /**
     * Carries goodsid as a String, an int state, an int num and its own Props. state and num read
     * 0 when unset.
     */
    public static class JsonAddCarClass {

        private long time;
        private String layer;
        private String goodsid;
        private int state;
        private int num;
        private Props props;

        /**
         * For goodsid "g1", state 1 and num 2 with no props, the output includes goodsid='g1',
         * state=1, num=2, props=null.
         */
        @Override
        public String toString() {
            return "JsonAddCarClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", goodsid='" + goodsid + '\'' +
                    ", state=" + state +
                    ", num=" + num +
                    ", props=" + props +
                    '}';
        }

        public void setProps(Props props) {
            this.props = props;
        }

        public Props getProps() {
            return props;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public int getState() {
            return state;
        }

        public int getNum() {
            return num;
        }


        /**
         * Declares prop_image first, yet toString prints prop_size, prop_info, prop_image. It is
         * not Serializable and is a different type from the other two Props classes.
         */
        public static class Props{

            private String prop_image;
            private String prop_info;
            private String prop_size;

            /**
             * For prop_size "L" only, returns Props{prop_size='L', prop_info='null',
             * prop_image='null'}.
             */
            @Override
            public String toString() {
                return "Props{" +
                        "prop_size='" + prop_size + '\'' +
                        ", prop_info='" + prop_info + '\'' +
                        ", prop_image='" + prop_image + '\'' +
                        '}';
            }

            public void setProp_image(String prop_image) {
                this.prop_image = prop_image;
            }

            public String getProp_image() {
                return prop_image;
            }

            public void setProp_size(String prop_size) {
                this.prop_size = prop_size;
            }

            public void setProp_info(String prop_info) {
                this.prop_info = prop_info;
            }

            public String getProp_size() {
                return prop_size;
            }

            public String getProp_info() {
                return prop_info;
            }
        }
    }

    /**
     * Holds every field of JsonAddAddressClass plus the int id. province, city and county are
     * ints, so a value parsed from "0110" is kept as 110 and prints without the leading zero.
     */
    public static class JsonModifyAddressClass {

        private long time;
        private String layer;
        private String name;
        private String mobile;
        private int province;
        private int city;
        private int county;
        private String address_info;
        private int is_default;
        /**
         * Distinguishes this class from JsonAddAddressClass; it is 0 if never set.
         */
        private int id;

        /**
         * Prints all ten fields in declaration order, with name, mobile and address_info quoted
         * and the ints bare, for example province=11, city=1101.
         */
        @Override
        public String toString() {
            return "JsonModifyAddressClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", name='" + name + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", province=" + province +
                    ", city=" + city +
                    ", county=" + county +
                    ", address_info='" + address_info + '\'' +
                    ", is_default=" + is_default +
                    ", id=" + id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCounty(int county) {
            this.county = county;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getCounty() {
            return county;
        }

        public String getAddress_info() {
            return address_info;
        }

        public int getIs_default() {
            return is_default;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Has the fields of JsonModifyAddressClass without id. is_default is an int that is 0 unless
     * set.
     */
    public static class JsonAddAddressClass {

        private long time;
        private String layer;
        private String name;
        private String mobile;
        private int province;
        private int city;
        private int county;
        private String address_info;
        private int is_default;

        /**
         * For name "n", province 11 and is_default 1, the output includes name='n', province=11
         * and ends with is_default=1}.
         */
        @Override
        public String toString() {
            return "JsonAddAddressClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", name='" + name + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", province=" + province +
                    ", city=" + city +
                    ", county=" + county +
                    ", address_info='" + address_info + '\'' +
                    ", is_default=" + is_default +
                    '}';
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public String getAddress_info() {
            return address_info;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCounty(int county) {
            this.county = county;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getCounty() {
            return county;
        }

        public int getIs_default() {
            return is_default;
        }
    }

    /**
     * Holds one int id and types both the address detail slot and the address delete slot.
     */
    public static class JsonDeleteAddressClass {

        private long time;
        private String layer;
        private int id;

        /**
         * For id 12, ends with id=12}.
         */
        @Override
        public String toString() {
            return "JsonDeleteAddressClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", id=" + id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Keeps goods_id as a String, unlike the int goods_id of OrderBeanClass.
     */
    public static class JsonShopDetailsClass {

        private long time;
        private String layer;
        private String goods_id;

        /**
         * For goods_id "g1", ends with goods_id='g1'}.
         */
        @Override
        public String toString() {
            return "JsonShopDetailsClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }

    /**
     * Holds only num and page beyond time and layer.
     */
    public static class JsonShopListClass {

        private long time;
        private String layer;
        private int num;
        private int page;

        /**
         * For num 10 and page 1, ends with num=10, page=1}.
         */
        @Override
        public String toString() {
            return "JsonShopListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", num=" + num +
                    ", page=" + page +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }
    }

    /**
     * Holds one String order_sn, kept exactly as given.
     */
    public static class JsonFindOrderClass {

        private long time;
        private String layer;
        private String order_sn;

        /**
         * For order_sn "S1", ends with order_sn='S1'}.
         */
        @Override
        public String toString() {
            return "JsonFindOrderClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", order_sn='" + order_sn + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }

    /**
     * Holds two ints, type and id, both 0 until set.
     */
    public static class JsonMsgDetailsClass {

        private long time;
        private String layer;
        private int type;
        private int id;

        /**
         * For type 1 and id 9, ends with type=1, id=9}.
         */
        @Override
        public String toString() {
            return "JsonMsgDetailsClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", type=" + type +
                    ", id=" + id +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Holds only num and page beyond time and layer, in the same shape as JsonShopListClass but as
     * a separate type.
     */
    public static class JsonMyMsgListClass {

        private long time;
        private String layer;
        private int num;
        private int page;

        /**
         * For num 20 and page 3, ends with num=20, page=3}.
         */
        @Override
        public String toString() {
            return "JsonMyMsgListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", num=" + num +
                    ", page=" + page +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }
    }

    /**
     * id, devices_type and pay_type are all Strings. pay_type's setter and getter are declared
     * first, which does not affect behaviour.
     */
    public static class JsonZfbPaymentClass {

        private long time;
        private String layer;
        private String id;
        private String devices_type;
        private String pay_type;

        /**
         * For id "1", devices_type "d" and pay_type "p", the output includes id='1',
         * devices_type='d', pay_type='p'.
         */
        @Override
        public String toString() {
            return "JsonZfbPaymentClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", id='" + id + '\'' +
                    ", devices_type='" + devices_type + '\'' +
                    ", pay_type='" + pay_type + '\'' +
                    '}';
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDevices_type(String devices_type) {
            this.devices_type = devices_type;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getId() {
            return id;
        }

        public String getDevices_type() {
            return devices_type;
        }
    }

    /**
     * Holds one String, platform.
     */
    public static class JsonAddCodeImgClass {

        private long time;
        private String layer;
        private String platform;

        /**
         * For platform "x", ends with platform='x'}.
         */
        @Override
        public String toString() {
            return "JsonAddCodeImgClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", platform='" + platform + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getPlatform() {
            return platform;
        }
    }

    /**
     * time_type is a String separate from the long time, so setting one never changes the other.
     */
    public static class JsonMyProfitListClass {

        private long time;
        private String layer;
        private String time_type;
        private int num;
        private int page;

        /**
         * For time_type "m", num 10 and page 1, the output includes time_type='m', num=10, page=1.
         */
        @Override
        public String toString() {
            return "JsonMyProfitListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", time_type='" + time_type + '\'' +
                    ", num=" + num +
                    ", page=" + page +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setTime_type(String time_type) {
            this.time_type = time_type;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getTime_type() {
            return time_type;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }
    }

    /**
     * Holds one String phone beside time and layer.
     */
    public static class JsonFindPasswordCodeClass {

        private long time;
        private String layer;
        private String phone;

        @Override
        public String toString() {
            return "JsonFindPasswordNewListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Carries a String type, num, page and the three order_* ints shared with the store, search
     * and classify list classes.
     */
    public static class JsonSpecialListClass {

        private long time;
        private String layer;
        private String type;
        private int num;
        private int page;
        private int order_zonghe;
        private int order_price;
        private int order_sales_num;

        /**
         * For type "t", num 10 and page 1 with the order_* fields unset, the output ends with
         * order_zonghe=0, order_price=0, order_sales_num=0}.
         */
        @Override
        public String toString() {
            return "JsonSpecialListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", type='" + type + '\'' +
                    ", num=" + num +
                    ", page=" + page +
                    ", order_zonghe=" + order_zonghe +
                    ", order_price=" + order_price +
                    ", order_sales_num=" + order_sales_num +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setOrder_zonghe(int order_zonghe) {
            this.order_zonghe = order_zonghe;
        }

        public void setOrder_price(int order_price) {
            this.order_price = order_price;
        }

        public void setOrder_sales_num(int order_sales_num) {
            this.order_sales_num = order_sales_num;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getType() {
            return type;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public int getOrder_zonghe() {
            return order_zonghe;
        }

        public int getOrder_price() {
            return order_price;
        }

        public int getOrder_sales_num() {
            return order_sales_num;
        }
    }

    /**
     * Holds one String srccode, with no length limit applied here.
     */
    public static class JsonLoadImgClass {

        private long time;
        private String layer;
        private String srccode;

        /**
         * srccode is appended in full, so a long srccode produces an equally long string.
         */
        @Override
        public String toString() {
            return "JsonLoadImgClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", srccode='" + srccode + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setSrccode(String srccode) {
            this.srccode = srccode;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getSrccode() {
            return srccode;
        }
    }

    /**
     * Declares the int id before time and layer, and types both start_picture and is_share.
     */
    public static class JsonGuideImgClass {

        private int id;
        private long time;
        private String layer;

        /**
         * Prints id first, so id 3 with time 0 and layer unset gives JsonGuideImgClass{id=3,
         * time=0, layer='null'}.
         */
        @Override
        public String toString() {
            return "JsonGuideImgClass{" +
                    "id=" + id +
                    ", time=" + time +
                    ", layer='" + layer + '\'' +
                    '}';
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public int getId() {
            return id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Declares num and page before time and layer; the order affects only toString.
     */
    public static class JsonDayClass {

        private int num;
        private int page;
        private long time;
        private String layer;

        /**
         * For num 10 and page 2, returns JsonDayClass{num=10, page=2, time=0, layer='null'} when
         * time and layer are unset.
         */
        @Override
        public String toString() {
            return "JsonDayClass{" +
                    "num=" + num +
                    ", page=" + page +
                    ", time=" + time +
                    ", layer='" + layer + '\'' +
                    '}';
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Combines message and search_type Strings, paging, the three order_* ints and the source and
     * has_coupon ints. Every int field is 0 until its setter runs.
     */
    public static class JsonSearchListClass {

        private long time;
        private String layer;
        private String search_type;
        private String message;
        private int num;
        private int page;
        private int order_zonghe;
        private int order_price;
        private int order_sales_num;
        private int source;
        private int has_coupon;

        /**
         * Prints all eleven fields in declaration order. message "tea" with page 1 and the rest
         * unset gives message='tea', num=0, page=1, then the remaining ints as 0.
         */
        @Override
        public String toString() {
            return "JsonSearchListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", search_type='" + search_type + '\'' +
                    ", message='" + message + '\'' +
                    ", num=" + num +
                    ", page=" + page +
                    ", order_zonghe=" + order_zonghe +
                    ", order_price=" + order_price +
                    ", order_sales_num=" + order_sales_num +
                    ", source=" + source +
                    ", has_coupon=" + has_coupon +
                    '}';
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setHas_coupon(int has_coupon) {
            this.has_coupon = has_coupon;
        }

        public int getSource() {
            return source;
        }

        public int getHas_coupon() {
            return has_coupon;
        }

        public void setOrder_zonghe(int order_zonghe) {
            this.order_zonghe = order_zonghe;
        }

        public void setOrder_price(int order_price) {
            this.order_price = order_price;
        }

        public void setOrder_sales_num(int order_sales_num) {
            this.order_sales_num = order_sales_num;
        }

        public int getOrder_zonghe() {
            return order_zonghe;
        }

        public int getOrder_price() {
            return order_price;
        }

        public int getOrder_sales_num() {
            return order_sales_num;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setSearch_type(String search_type) {
            this.search_type = search_type;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getSearch_type() {
            return search_type;
        }

        public String getMessage() {
            return message;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }
    }

    /**
     * Has num but no page, beside a String message.
     */
    public static class JsonSearchTipsListClass {

        private long time;
        private String layer;
        private String message;
        private int num;

        /**
         * For message "te" and num 5, ends with message='te', num=5}.
         */
        @Override
        public String toString() {
            return "JsonSearchTipsListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", message='" + message + '\'' +
                    ", num=" + num +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getMessage() {
            return message;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * Pairs a String type with num and page; num's setter and getter are declared first, which
     * does not affect behaviour.
     */
    public static class JsonCollectionListClass {

        private long time;
        private String layer;
        private String type;
        private int num;
        private int page;

        /**
         * For type "goods", num 10 and page 1, ends with type='goods', num=10, page=1}.
         */
        @Override
        public String toString() {
            return "JsonCollectionListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", type='" + type + '\'' +
                    ", num=" + num +
                    ", page=" + page +
                    '}';
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getType() {
            return type;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }
    }

    /**
     * Holds nickname, more_data and list_type Strings plus page and num, the same fields as
     * JsonFensSearchClass.
     */
    public static class JsonOperatorFensSearchClass {

        private long time;
        private String layer;
        private String nickname;
        private String more_data;
        private String list_type;
        private int page;
        private int num;

        @Override
        public String toString() {
            return "JsonOperatorFensSearchClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", page=" + page +
                    ", num=" + num +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setMore_data(String more_data) {
            this.more_data = more_data;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMore_data() {
            return more_data;
        }

        public void setList_type(String list_type) {
            this.list_type = list_type;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getList_type() {
            return list_type;
        }

        public int getPage() {
            return page;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * Holds the same seven fields as JsonOperatorFensSearchClass but is a separate type; its three
     * Strings stay null until set.
     */
    public static class JsonFensSearchClass {

        private long time;
        private String layer;
        private String nickname;
        private String more_data;
        private String list_type;
        private int page;
        private int num;

        /**
         * Prints every field, with nickname, more_data and list_type quoted, for example
         * list_type='all', page=1, num=20}.
         */
        @Override
        public String toString() {
            return "JsonFensSearchClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", more_data='" + more_data + '\'' +
                    ", list_type='" + list_type + '\'' +
                    ", page=" + page +
                    ", num=" + num +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setMore_data(String more_data) {
            this.more_data = more_data;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMore_data() {
            return more_data;
        }

        public void setList_type(String list_type) {
            this.list_type = list_type;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getList_type() {
            return list_type;
        }

        public int getPage() {
            return page;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * month and upgrade_type are Strings, while is_update, groupid and pay_type are ints
     * defaulting to 0.
     */
    public static class JsonUpPriceClass {

        private long time;
        private String layer;
        private String upgrade_type;
        private String month;
        private int is_update;
        private int groupid;
        private int pay_type;

        /**
         * For upgrade_type "u", month "3" and groupid 2, the output includes upgrade_type='u',
         * month='3', is_update=0, groupid=2.
         */
        @Override
        public String toString() {
            return "JsonUpPriceClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", upgrade_type='" + upgrade_type + '\'' +
                    ", month='" + month + '\'' +
                    ", is_update=" + is_update +
                    ", groupid=" + groupid +
                    ", pay_type=" + pay_type +
                    '}';
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public int getGroupid() {
            return groupid;
        }

        public void setIs_update(int is_update) {
            this.is_update = is_update;
        }

        public int getIs_update() {
            return is_update;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getMonth() {
            return month;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setUpgrade_type(String upgrade_type) {
            this.upgrade_type = upgrade_type;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getUpgrade_type() {
            return upgrade_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getPay_type() {
            return pay_type;
        }
    }

    /**
     * Holds upgrade_type and groupid, the two fields it shares with JsonUpPriceClass.
     */
    public static class JsonUpAddPriceClass {

        private long time;
        private String layer;
        private String upgrade_type;
        private int groupid;

        /**
         * For upgrade_type "u" and groupid 2, ends with upgrade_type='u', groupid=2}.
         */
        @Override
        public String toString() {
            return "JsonUpAddPriceClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", upgrade_type='" + upgrade_type + '\'' +
                    ", groupid=" + groupid +
                    '}';
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public int getGroupid() {
            return groupid;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setUpgrade_type(String upgrade_type) {
            this.upgrade_type = upgrade_type;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getUpgrade_type() {
            return upgrade_type;
        }
    }

    /**
     * Holds coupon_id as a String.
     */
    public static class JsonCopyQuanTklrClass {

        private long time;
        private String layer;
        private String coupon_id;

        /**
         * For coupon_id "c9", ends with coupon_id='c9'}.
         */
        @Override
        public String toString() {
            return "JsonCopyQuanTklrClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", coupon_id='" + coupon_id + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getCoupon_id() {
            return coupon_id;
        }
    }

    /**
     * Holds a String type and a String infoid, and types all three collect slots.
     */
    public static class JsonPdQuanCollectorClass {

        private long time;
        private String layer;
        private String type;
        private String infoid;

        /**
         * For type "goods" and infoid "5", ends with type='goods', infoid='5'}.
         */
        @Override
        public String toString() {
            return "JsonPdQuanCollectorClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", type='" + type + '\'' +
                    ", infoid='" + infoid + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setInfoid(String infoid) {
            this.infoid = infoid;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getType() {
            return type;
        }

        public String getInfoid() {
            return infoid;
        }
    }

    /**
     * Holds page, num and a String status. It has the same fields as JsonTheOrderClass, with no
     * shared supertype.
     */
    public static class JsonOrderListClass {

        private long time;
        private String layer;
        private int page;
        private int num;
        private String status;

        /**
         * status is quoted, so status "2" prints as status='2', unlike JsonTheOrderClass, which
         * prints it bare.
         */
        @Override
        public String toString() {
            return "JsonOrderListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", page=" + page +
                    ", num=" + num +
                    ", status='" + status + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getPage() {
            return page;
        }

        public int getNum() {
            return num;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Holds coupon_id and re_make, both Strings, so neither has a numeric default.
     */
    public static class JsonAddTgImgClass {

        private long time;
        private String layer;
        private String coupon_id;
        private String re_make;

        /**
         * For coupon_id "c9" and re_make "1", ends with coupon_id='c9', re_make='1'}.
         */
        @Override
        public String toString() {
            return "JsonAddTgImgClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", coupon_id='" + coupon_id + '\'' +
                    ", re_make='" + re_make + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setRe_make(String re_make) {
            this.re_make = re_make;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getRe_make() {
            return re_make;
        }
    }

    /**
     * Holds coupon_id as a String and types three slots.
     */
    public static class JsonPdAddQuanClass {

        private long time;
        private String layer;
        private String coupon_id;

        /**
         * For coupon_id "c9", ends with coupon_id='c9'}.
         */
        @Override
        public String toString() {
            return "JsonPdAddQuanClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", coupon_id='" + coupon_id + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getCoupon_id() {
            return coupon_id;
        }
    }

    /**
     * Holds openid, headimgurl and nickname Strings, and types the Taobao and WeChat login and
     * binding slots.
     */
    public static class JsonAddTbClass {

        private long time;
        private String layer;
        private String openid;
        private String headimgurl;
        private String nickname;

        /**
         * For openid "o1" and nickname "n", the output includes openid='o1', headimgurl='null',
         * nickname='n' when headimgurl is unset.
         */
        @Override
        public String toString() {
            return "JsonAddTbClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", openid='" + openid + '\'' +
                    ", headimgurl='" + headimgurl + '\'' +
                    ", nickname='" + nickname + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getOpenid() {
            return openid;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Holds real_name, alipay_account and verification_code as Strings beside time and layer.
     */
    public static class JsonAddZfbClass {

        private long time;
        private String layer;
        private String real_name;
        private String alipay_account;
        private String verification_code;

        @Override
        public String toString() {
            return "JsonAddZfbClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", real_name='" + real_name + '\'' +
                    ", alipay_account='" + alipay_account + '\'' +
                    ", verification_code='" + verification_code + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public void setVerification_code(String verification_code) {
            this.verification_code = verification_code;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public String getVerification_code() {
            return verification_code;
        }
    }

    /**
     * Holds only time and layer.
     */
    public static class JsonAddZfbAddCodeClass {

        private long time;
        private String layer;

        /**
         * With time 7 and layer "z", returns JsonAddZfbAddCodeClass{time=7, layer='z'}.
         */
        @Override
        public String toString() {
            return "JsonAddZfbAddCodeClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Holds verification_code, new_pass, new_pass2 and phone. It never compares new_pass with
     * new_pass2; it just keeps whatever the setters received.
     */
    public static class JsonFindPasswordClass {

        private long time;
        private String layer;
        private String verification_code;
        private String new_pass;
        private String new_pass2;
        private String phone;

        @Override
        public String toString() {
            return "JsonFindPasswordClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", verification_code='" + verification_code + '\'' +
                    ", new_pass='" + new_pass + '\'' +
                    ", new_pass2='" + new_pass2 + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getVerification_code() {
            return verification_code;
        }

        public String getNew_pass() {
            return new_pass;
        }

        public String getNew_pass2() {
            return new_pass2;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setVerification_code(String verification_code) {
            this.verification_code = verification_code;
        }

        public void setNew_pass(String new_pass) {
            this.new_pass = new_pass;
        }

        public void setNew_pass2(String new_pass2) {
            this.new_pass2 = new_pass2;
        }
    }

    /**
     * Holds username and password as Strings beside time and layer.
     */
    public static class JsonLoginClass {

        private long time;
        private String layer;
        private String username;
        private String password;

        @Override
        public String toString() {
            return "JsonLoginClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }

    /**
     * Holds one String, invitation_code.
     */
    public static class JsonModifyYqmClass {

        private long time;
        private String layer;
        private String invitation_code;

        /**
         * For invitation_code "ab12", ends with invitation_code='ab12'}.
         */
        @Override
        public String toString() {
            return "JsonModifyYqmClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", invitation_code='" + invitation_code + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getInvitation_code() {
            return invitation_code;
        }
    }

    /**
     * Holds the three password fields of JsonFindPasswordClass plus old_password. It compares none
     * of them and only stores what the setters receive.
     */
    public static class JsonModifyPasswordClass {

        private long time;
        private String layer;
        private String verification_code;
        private String new_pass;
        private String new_pass2;
        private String old_password;

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setVerification_code(String verification_code) {
            this.verification_code = verification_code;
        }

        public void setNew_pass(String new_pass) {
            this.new_pass = new_pass;
        }

        public void setNew_pass2(String new_pass2) {
            this.new_pass2 = new_pass2;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getVerification_code() {
            return verification_code;
        }

        public String getNew_pass() {
            return new_pass;
        }

        public String getNew_pass2() {
            return new_pass2;
        }

        @Override
        public String toString() {
            return "JsonModifyPasswordClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", verification_code='" + verification_code + '\'' +
                    ", new_pass='" + new_pass + '\'' +
                    ", new_pass2='" + new_pass2 + '\'' +
                    ", old_password='" + old_password + '\'' +
                    '}';
        }

        /**
         * Declared after toString; member order has no effect on behaviour.
         */
        public void setOld_password(String old_password) {
            this.old_password = old_password;
        }

        public String getOld_password() {
            return old_password;
        }
    }

    /**
     * Holds only time and layer, with no phone, unlike JsonModifyPhoneCodeClass and
     * JsonFindPasswordCodeClass.
     */
    public static class JsonModifyPasswordCodeClass {

        private long time;
        private String layer;

        /**
         * With time 0 and layer "m", returns JsonModifyPasswordCodeClass{time=0, layer='m'}.
         */
        @Override
        public String toString() {
            return "JsonModifyPasswordCodeClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Holds new_phone and verification_code as Strings.
     */
    public static class JsonModifyPhoneClass {

        private long time;
        private String layer;
        private String new_phone;
        private String verification_code;

        /**
         * For new_phone "p" and verification_code "c", ends with new_phone='p',
         * verification_code='c'}.
         */
        @Override
        public String toString() {
            return "JsonModifyPhoneClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", new_phone='" + new_phone + '\'' +
                    ", verification_code='" + verification_code + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setNew_phone(String new_phone) {
            this.new_phone = new_phone;
        }

        public void setVerification_code(String verification_code) {
            this.verification_code = verification_code;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getNew_phone() {
            return new_phone;
        }

        public String getVerification_code() {
            return verification_code;
        }
    }

    /**
     * Holds one String phone beside time and layer.
     */
    public static class JsonModifyPhoneCodeClass {

        private long time;
        private String layer;
        private String phone;

        /**
         * For phone "p", ends with phone='p'}.
         */
        @Override
        public String toString() {
            return "JsonModifyPhoneCodeClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Holds one String, nickname.
     */
    public static class JsonModifyUserNameClass {

        private long time;
        private String layer;
        private String nickname;

        /**
         * For nickname "n", ends with nickname='n'}.
         */
        @Override
        public String toString() {
            return "JsonModifyUserNameClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", nickname='" + nickname + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Holds two Strings, userid and random. It has neither time nor layer, which sets it apart
     * from every other top-level nested class here.
     */
    public static class JsonUserSClass {

        private String userid;
        private String random;

        /**
         * For userid "u" and random "r", returns JsonUserSClass{userid='u', random='r'}.
         */
        @Override
        public String toString() {
            return "JsonUserSClass{" +
                    "userid='" + userid + '\'' +
                    ", random='" + random + '\'' +
                    '}';
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setRandom(String random) {
            this.random = random;
        }

        public String getUserid() {
            return userid;
        }

        public String getRandom() {
            return random;
        }
    }

    /**
     * Holds only time and layer, and types many slots of the outer class, so a change here reaches
     * all of them.
     */
    public static class JsonUserClass {

        private long time;
        private String layer;

        /**
         * With time 0 and layer "x", returns JsonUserClass{time=0, layer='x'}.
         */
        @Override
        public String toString() {
            return "JsonUserClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Holds num, page and a String type beside time and layer.
     */
    public static class JsonCommunityListClass {

        private long time;
        private String layer;
        private int num;
        private int page;
        private String type;

        /**
         * For num 10, page 1 and type "t", ends with num=10, page=1, type='t'}.
         */
        @Override
        public String toString() {
            return "JsonCommunityListClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", num=" + num +
                    ", page=" + page +
                    ", type='" + type + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Holds only time and layer, the same shape as JsonUserClass but as a separate type.
     */
    public static class JsonCommunityClass {

        private long time;
        private String layer;

        /**
         * With time 0 and layer unset, returns JsonCommunityClass{time=0, layer='null'}.
         */
        @Override
        public String toString() {
            return "JsonCommunityClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Has every field of JsonRequsetPhoneClass plus invitation_code, password and password2. It
     * does not compare password with password2 and keeps whatever the setters receive.
     */
    public static class JsonRequsetClass {

        private long time;
        private String layer;
        private String invitation_code;
        private String phone;
        private String code;
        private String password;
        private String password2;
        private String taobao_openid;
        private String wechat_openid;
        private String avatar;
        private String nickname;

        @Override
        public String toString() {
            return "JsonRequsetClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", invitation_code='" + invitation_code + '\'' +
                    ", phone='" + phone + '\'' +
                    ", code='" + code + '\'' +
                    ", password='" + password + '\'' +
                    ", password2='" + password2 + '\'' +
                    ", taobao_openid='" + taobao_openid + '\'' +
                    ", wechat_openid='" + wechat_openid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nickname='" + nickname + '\'' +
                    '}';
        }

        public void setTaobao_openid(String taobao_openid) {
            this.taobao_openid = taobao_openid;
        }

        public void setWechat_openid(String wechat_openid) {
            this.wechat_openid = wechat_openid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTaobao_openid() {
            return taobao_openid;
        }

        public String getWechat_openid() {
            return wechat_openid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPassword2(String password2) {
            this.password2 = password2;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public String getPhone() {
            return phone;
        }

        public String getCode() {
            return code;
        }

        public String getPassword() {
            return password;
        }

        public String getPassword2() {
            return password2;
        }
    }

    /**
     * Holds one String phone beside time and layer.
     */
    public static class JsonRequsetAddCodeClass {

        private long time;
        private String layer;
        private String phone;

        /**
         * For phone "p", ends with phone='p'}.
         */
        @Override
        public String toString() {
            return "JsonRequsetAddCodeClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Keeps product_id as a String, unlike the int product_id of JsonLiveStudioWatchClass.
     */
    public static class JsonGoodsDetailsClass {

        private long time;
        private String layer;
        private String product_id;

        /**
         * For product_id "p7", ends with product_id='p7'}.
         */
        @Override
        public String toString() {
            return "JsonGoodsDetailsClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", product_id='" + product_id + '\'' +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public long getTime() {
            return time;
        }

        public String getLayer() {
            return layer;
        }

        public String getProduct_id() {
            return product_id;
        }
    }

    /**
     * slot_index is a String although num and page are ints.
     */
    public static class JsonBuyTimeClass {

        private long time;
        private int num;
        private int page;
        private String layer;
        private String slot_index;

        /**
         * slot_index is appended without quotes, so "2" prints as slot_index=2, while layer keeps
         * its quotes.
         */
        @Override
        public String toString() {
            return "JsonBuyTimeClass{" +
                    "time=" + time +
                    ", num=" + num +
                    ", page=" + page +
                    ", layer='" + layer + '\'' +
                    ", slot_index=" + slot_index +
                    '}';
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setSlot_index(String slot_index) {
            this.slot_index = slot_index;
        }

        public long getTime() {
            return time;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public String getLayer() {
            return layer;
        }

        public String getSlot_index() {
            return slot_index;
        }
    }

    /**
     * Holds catid and data_type as Strings, with num, page and the three order_* ints defaulting
     * to 0.
     */
    public static class JsonListClass {

        private long time;
        private int num;
        private int page;
        private String layer;
        private String catid;
        private String data_type;
        private int order_zonghe;
        private int order_price;
        private int order_sales_num;

        /**
         * For catid "c", data_type "d", num 20 and page 1, the output includes num=20, page=1,
         * catid='c', data_type='d' and the three order_* values.
         */
        @Override
        public String toString() {
            return "JsonListClass{" +
                    "time=" + time +
                    ", num=" + num +
                    ", page=" + page +
                    ", layer='" + layer + '\'' +
                    ", catid='" + catid + '\'' +
                    ", data_type='" + data_type + '\'' +
                    ", order_zonghe=" + order_zonghe +
                    ", order_price=" + order_price +
                    ", order_sales_num=" + order_sales_num +
                    '}';
        }

        public void setOrder_zonghe(int order_zonghe) {
            this.order_zonghe = order_zonghe;
        }

        public void setOrder_price(int order_price) {
            this.order_price = order_price;
        }

        public void setOrder_sales_num(int order_sales_num) {
            this.order_sales_num = order_sales_num;
        }

        public int getOrder_zonghe() {
            return order_zonghe;
        }

        public int getOrder_price() {
            return order_price;
        }

        public int getOrder_sales_num() {
            return order_sales_num;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }

        public String getData_type() {
            return data_type;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public long getTime() {
            return time;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public String getLayer() {
            return layer;
        }

        public String getCatid() {
            return catid;
        }
    }

    /**
     * source is an int and product_id and text are Strings, beside num, page, time and layer. It
     * types several slots, so each of them has all of these fields.
     */
    public static class JsonHomeListClass {

        private long time;
        private int num;
        private int page;
        private int source;
        private String layer;
        private String product_id;
        private String text;

        /**
         * For num 10, page 1, source 2 and product_id "p", the output includes source=2,
         * product_id='p', text='null' when text is unset.
         */
        @Override
        public String toString() {
            return "JsonHomeListClass{" +
                    "time=" + time +
                    ", num=" + num +
                    ", page=" + page +
                    ", source=" + source +
                    ", layer='" + layer + '\'' +
                    ", product_id='" + product_id + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getSource() {
            return source;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }

        public String getLayer() {
            return layer;
        }
    }

    /**
     * Holds type and list_type Strings. Its getters and setters are interleaved, which has no
     * effect because each touches only its own field.
     */
    public static class JsonImgClass {

        private long time;
        private String layer;
        private String type;
        private String list_type;

        /**
         * For type "a" and list_type "b", ends with type='a', list_type='b'}.
         */
        @Override
        public String toString() {
            return "JsonImgClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", type='" + type + '\'' +
                    ", list_type='" + list_type + '\'' +
                    '}';
        }

        public void setList_type(String list_type) {
            this.list_type = list_type;
        }

        public String getList_type() {
            return list_type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getLayer() {
            return layer;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Holds only time and layer, and types both menu_parent_lists and get_all_lists.
     */
    public static class JsonColumnClassOne {

        private long time;
        private String layer;

        /**
         * With time 0 and layer "m", returns JsonColumnClassOne{time=0, layer='m'}.
         */
        @Override
        public String toString() {
            return "JsonColumnClassOne{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    '}';
        }

        public String getLayer() {
            return layer;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Adds a String type to time and layer, which sets it apart from JsonColumnClassOne.
     */
    public static class JsonColumnClass {

        private long time;
        private String layer;
        private String type;

        /**
         * type is appended without quotes, so "1" prints as type=1, while layer stays quoted.
         */
        @Override
        public String toString() {
            return "JsonColumnClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    ", type=" + type +
                    '}';
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getLayer() {
            return layer;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Holds only time and layer, and types four slots of the outer class.
     */
    public static class JsonNoticeClass {

        private long time;
        private String layer;

        /**
         * With time 3 and layer "n", returns JsonNoticeClass{time=3, layer='n'}.
         */
        @Override
        public String toString() {
            return "JsonNoticeClass{" +
                    "time=" + time +
                    ", layer='" + layer + '\'' +
                    '}';
        }

        public String getLayer() {
            return layer;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
