/*
 * Models an upgrade-tier listing response: an envelope, a user_agent_list block with its own state
 * and msg, and a list of tier entries. Each DataBean entry holds display text, a price string and
 * many int counters, several of which appear as a bare value, an is_ form and a has_ form kept as
 * separate fields. isTrue has no key in the sample and uses the accessors setTrue and isTrue.
 * Nothing here computes or checks values, and list order is whatever the setter received: four
 * entries with groupid 3 to 6 in the sample.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class UpListBean {

    /**
     * status : 1
     * msg : 成功
     * data : {"user_agent_list":{"state":1,"data":[{"groupid":3,"is":"超级1+","name":"一号店","icon":"http://assets.example/VIP/yimaodian1.png","price":"40","price_type":"inc","description":"服务优化，更专业更优质的客服服务，不定时赠送优惠卷。","self_purchase_num":100,"invited_first_num":2,"rec_goods_commission_total":5,"conditional_mode":1,"pay_goods_id":110,"is_self_exp_num":100,"is_rec_all_user_commission_total":"","is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.3 * 商品价格MIN(5元) * (头部) )"]},{"groupid":4,"is":"超级2+","name":"运营中心","icon":"http://assets.example/VIP/yunyingzhongxin1.png","price":"60","price_type":"inc","description":"服务优化，更专业更优质的客服服务，不定时赠送优惠卷。","self_purchase_num":5,"invited_first_num":4,"rec_goods_commission_total":7,"conditional_mode":1,"pay_goods_id":119,"is_self_exp_num":100,"is_rec_all_user_commission_total":100,"is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.25 * 商品价格MIN(7元) * (头部) )"]},{"groupid":5,"is":"超级3+","name":"商学院","icon":"http://assets.example/VIP/shangxueyuan1.png","price":"80","price_type":"inc","description":"服务优化，更专业更优质的客服服务，会员附赠3个罗宾多条3个罗宾多条只","self_purchase_num":1,"invited_first_num":8,"rec_goods_commission_total":12,"conditional_mode":2,"pay_goods_id":120,"is_self_exp_num":100,"is_rec_all_user_commission_total":100,"is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.20 * 商品价格MIN(12元) * (头部) )"]},{"groupid":6,"is":"超级VIP","name":"超级VIP","icon":"http://assets.example/VIP/zhuangshizhongxin1.png","price":"120","price_type":"inc","description":"服务优化，更专业更优质的客服服务，会员附赠12个罗宾多条12个罗宾多条只1","self_purchase_num":12,"invited_first_num":1,"rec_goods_commission_total":1,"conditional_mode":2,"pay_goods_id":121,"is_self_exp_num":100,"is_rec_all_user_commission_total":100,"is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.6 * 商品价格MIN(20元) * (头部) )"]}]},"msg":"成功"}
     */

    private int status;
    /**
     * Text as received; no code here checks it against status.
     */
    private String msg;
    /**
     * Tier entries sit behind getData, getUser_agent_list and getData, and each step may return
     * null.
     */
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; an unset status reads as 0.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Wraps only user_agent_list.
     */
    public static class DataBeanX {
        /**
         * user_agent_list : {"state":1,"data":[{"groupid":3,"is":"超级1+","name":"一号店","icon":"http://assets.example/VIP/yimaodian1.png","price":"40","price_type":"inc","description":"服务优化，更专业更优质的客服服务，不定时赠送优惠卷。","self_purchase_num":100,"invited_first_num":2,"rec_goods_commission_total":5,"conditional_mode":1,"pay_goods_id":110,"is_self_exp_num":100,"is_rec_all_user_commission_total":"","is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.3 * 商品价格MIN(5元) * (头部) )"]},{"groupid":4,"is":"超级2+","name":"运营中心","icon":"http://assets.example/VIP/yunyingzhongxin1.png","price":"60","price_type":"inc","description":"服务优化，更专业更优质的客服服务，不定时赠送优惠卷。","self_purchase_num":5,"invited_first_num":4,"rec_goods_commission_total":7,"conditional_mode":1,"pay_goods_id":119,"is_self_exp_num":100,"is_rec_all_user_commission_total":100,"is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.25 * 商品价格MIN(7元) * (头部) )"]},{"groupid":5,"is":"超级3+","name":"商学院","icon":"http://assets.example/VIP/shangxueyuan1.png","price":"80","price_type":"inc","description":"服务优化，更专业更优质的客服服务，会员附赠3个罗宾多条3个罗宾多条只","self_purchase_num":1,"invited_first_num":8,"rec_goods_commission_total":12,"conditional_mode":2,"pay_goods_id":120,"is_self_exp_num":100,"is_rec_all_user_commission_total":100,"is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.20 * 商品价格MIN(12元) * (头部) )"]},{"groupid":6,"is":"超级VIP","name":"超级VIP","icon":"http://assets.example/VIP/zhuangshizhongxin1.png","price":"120","price_type":"inc","description":"服务优化，更专业更优质的客服服务，会员附赠12个罗宾多条12个罗宾多条只1","self_purchase_num":12,"invited_first_num":1,"rec_goods_commission_total":1,"conditional_mode":2,"pay_goods_id":121,"is_self_exp_num":100,"is_rec_all_user_commission_total":100,"is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.6 * 商品价格MIN(20元) * (头部) )"]}]}
         */

        private UserAgentListBean user_agent_list;

        public UserAgentListBean getUser_agent_list() {
            return user_agent_list;
        }

        /**
         * Replaces the block; null is accepted.
         */
        public void setUser_agent_list(UserAgentListBean user_agent_list) {
            this.user_agent_list = user_agent_list;
        }

        /**
         * Unlike the other reports in this package, its data is a List of entries rather than a
         * single object, so a null list and an empty list are distinct results.
         */
        public static class UserAgentListBean {
            /**
             * state : 1
             * data : [{"groupid":3,"is":"超级1+","name":"一号店","icon":"http://assets.example/VIP/yimaodian1.png","price":"40","price_type":"inc","description":"服务优化，更专业更优质的客服服务，不定时赠送优惠卷。","self_purchase_num":100,"invited_first_num":2,"rec_goods_commission_total":5,"conditional_mode":1,"pay_goods_id":110,"is_self_exp_num":100,"is_rec_all_user_commission_total":"","is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.3 * 商品价格MIN(5元) * (头部) )"]},{"groupid":4,"is":"超级2+","name":"运营中心","icon":"http://assets.example/VIP/yunyingzhongxin1.png","price":"60","price_type":"inc","description":"服务优化，更专业更优质的客服服务，不定时赠送优惠卷。","self_purchase_num":5,"invited_first_num":4,"rec_goods_commission_total":7,"conditional_mode":1,"pay_goods_id":119,"is_self_exp_num":100,"is_rec_all_user_commission_total":100,"is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.25 * 商品价格MIN(7元) * (头部) )"]},{"groupid":5,"is":"超级3+","name":"商学院","icon":"http://assets.example/VIP/shangxueyuan1.png","price":"80","price_type":"inc","description":"服务优化，更专业更优质的客服服务，会员附赠3个罗宾多条3个罗宾多条只","self_purchase_num":1,"invited_first_num":8,"rec_goods_commission_total":12,"conditional_mode":2,"pay_goods_id":120,"is_self_exp_num":100,"is_rec_all_user_commission_total":100,"is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.20 * 商品价格MIN(12元) * (头部) )"]},{"groupid":6,"is":"超级VIP","name":"超级VIP","icon":"http://assets.example/VIP/zhuangshizhongxin1.png","price":"120","price_type":"inc","description":"服务优化，更专业更优质的客服服务，会员附赠12个罗宾多条12个罗宾多条只1","self_purchase_num":12,"invited_first_num":1,"rec_goods_commission_total":1,"conditional_mode":2,"pay_goods_id":121,"is_self_exp_num":100,"is_rec_all_user_commission_total":100,"is_pay_upgrade":1,"is_auto_upgrade":2,"self_share":"","has_self_exp_num":"","has_invited_first_num":"","has_rec_goods_commission_total":"","has_rec_all_user_commission_total":"","has_self_purchase_num":"","commission":["基础值 + ( 0.6 * 商品价格MIN(20元) * (头部) )"]}]
             * msg : 成功
             */

            private int state;
            private String msg;
            /**
             * Stored and returned as the same reference, so changes made through the returned list
             * affect this bean. Element order comes straight from the list given to the setter.
             */
            private List<DataBean> data;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Keeps the given list object itself; null is allowed and leaves getData returning
             * null.
             */
            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One tier entry. price is text ("40" in the first sample entry), the counters are
             * ints, and commission is a list of text. Every int defaults to 0 and every String and
             * List to null until its setter runs.
             */
            public static class DataBean {
                /**
                 * groupid : 3
                 * is : 超级1+
                 * name : 一号店
                 * icon : http://assets.example/VIP/yimaodian1.png
                 * price : 40
                 * price_type : inc
                 * description : 服务优化，更专业更优质的客服服务，不定时赠送优惠卷。
                 * self_purchase_num : 100
                 * invited_first_num : 2
                 * rec_goods_commission_total : 5
                 * conditional_mode : 1
                 * pay_goods_id : 110
                 * is_self_exp_num : 100
                 * is_rec_all_user_commission_total :
                 * is_pay_upgrade : 1
                 * is_auto_upgrade : 2
                 * self_share :
                 * has_self_exp_num :
                 * has_invited_first_num :
                 * has_rec_goods_commission_total :
                 * has_rec_all_user_commission_total :
                 * has_self_purchase_num :
                 * commission : ["基础值 + ( 0.3 * 商品价格MIN(5元) * (头部) )"]
                 */
                private boolean isTrue;
                /**
                 * Sample values run 3 to 6; nothing here enforces uniqueness across the list.
                 */
                private int groupid;
                private String name;
                /**
                 * Holds an icon address as plain text; it is neither validated nor loaded here.
                 */
                private String icon;
                /**
                 * Text such as "40". Integer.parseInt("40") gives 40, while an empty or decimal
                 * value throws NumberFormatException there.
                 */
                private String price;
                /**
                 * The sample value is inc. It is free text, with no set of allowed values
                 * enforced.
                 */
                private String price_type;
                private String description;
                /**
                 * self_purchase_num and is_self_purchase_num are separate ints, so setting one
                 * never changes the other.
                 */
                private int self_purchase_num;
                private int is_self_purchase_num;
                /**
                 * 2 in the first sample entry and 8 in the third; is_invited_first_num beside it
                 * has no sample key and defaults to 0.
                 */
                private int invited_first_num;
                private int is_invited_first_num;
                /**
                 * Sample values 5, 7, 12 and 1 across the four entries; its is_ partner is an
                 * unrelated field.
                 */
                private int rec_goods_commission_total;
                private int is_rec_goods_commission_total;
                /**
                 * The sample entries use 1 and 2; the int itself accepts any value.
                 */
                private int conditional_mode;
                /**
                 * An int id such as 110. is_pay_goods_id is a distinct field that defaults to 0.
                 */
                private int pay_goods_id;
                private int is_pay_goods_id;
                /**
                 * Has no sample key, while is_self_exp_num is 100 in every sample entry.
                 */
                private int self_exp_num;
                private int is_self_exp_num;
                private int is_rec_all_user_commission_total;
                private int rec_all_user_commission_total;
                /**
                 * is_pay_upgrade is 1 and is_auto_upgrade is 2 in every sample entry; this class
                 * gives the numbers no meaning.
                 */
                private int is_pay_upgrade;
                private int is_auto_upgrade;
                /**
                 * Empty in the sample and kept as given, so empty and null stay distinct.
                 */
                private String self_share;
                /**
                 * The five has_ counters are plain ints, each reading 0 until its setter runs.
                 */
                private int has_self_exp_num;
                private int has_invited_first_num;
                private int has_rec_goods_commission_total;
                private int has_rec_all_user_commission_total;
                private int has_self_purchase_num;
                /**
                 * Each element is formula text, one string per sample entry. The bean stores it
                 * without evaluating it.
                 */
                private List<String> commission;

                /**
                 * Because the field is named isTrue, its accessors are named setTrue and isTrue
                 * rather than setIsTrue.
                 */
                public void setTrue(boolean aTrue) {
                    isTrue = aTrue;
                }

                public boolean isTrue() {
                    return isTrue;
                }

                public int getGroupid() {
                    return groupid;
                }

                /**
                 * Overwrites any earlier groupid without checking other entries in the list.
                 */
                public void setGroupid(int groupid) {
                    this.groupid = groupid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getPrice() {
                    return price;
                }

                /**
                 * Stores the text as given, including an empty string.
                 */
                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPrice_type() {
                    return price_type;
                }

                public void setPrice_type(String price_type) {
                    this.price_type = price_type;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getSelf_purchase_num() {
                    return self_purchase_num;
                }

                public void setSelf_purchase_num(int self_purchase_num) {
                    this.self_purchase_num = self_purchase_num;
                }

                /**
                 * Returns 0 unless the setter ran, which looks the same as an explicit 0.
                 */
                public int getIs_self_purchase_num() {
                    return is_self_purchase_num;
                }

                public void setIs_self_purchase_num(int is_self_purchase_num) {
                    this.is_self_purchase_num = is_self_purchase_num;
                }

                public int getInvited_first_num() {
                    return invited_first_num;
                }

                public void setInvited_first_num(int invited_first_num) {
                    this.invited_first_num = invited_first_num;
                }

                public int getIs_invited_first_num() {
                    return is_invited_first_num;
                }

                public void setIs_invited_first_num(int is_invited_first_num) {
                    this.is_invited_first_num = is_invited_first_num;
                }

                public int getRec_goods_commission_total() {
                    return rec_goods_commission_total;
                }

                public void setRec_goods_commission_total(int rec_goods_commission_total) {
                    this.rec_goods_commission_total = rec_goods_commission_total;
                }

                public int getIs_rec_goods_commission_total() {
                    return is_rec_goods_commission_total;
                }

                public void setIs_rec_goods_commission_total(int is_rec_goods_commission_total) {
                    this.is_rec_goods_commission_total = is_rec_goods_commission_total;
                }

                public int getConditional_mode() {
                    return conditional_mode;
                }

                /**
                 * Accepts values beyond 1 and 2 without complaint.
                 */
                public void setConditional_mode(int conditional_mode) {
                    this.conditional_mode = conditional_mode;
                }

                public int getPay_goods_id() {
                    return pay_goods_id;
                }

                public void setPay_goods_id(int pay_goods_id) {
                    this.pay_goods_id = pay_goods_id;
                }

                /**
                 * Defaults to 0 and has no key in the sample.
                 */
                public int getIs_pay_goods_id() {
                    return is_pay_goods_id;
                }

                public void setIs_pay_goods_id(int is_pay_goods_id) {
                    this.is_pay_goods_id = is_pay_goods_id;
                }

                /**
                 * Returns 0 unless setSelf_exp_num was called, since the sample carries no value
                 * for it.
                 */
                public int getSelf_exp_num() {
                    return self_exp_num;
                }

                public void setSelf_exp_num(int self_exp_num) {
                    this.self_exp_num = self_exp_num;
                }

                public int getIs_self_exp_num() {
                    return is_self_exp_num;
                }

                /**
                 * Overwrites the is_ form only; self_exp_num is untouched.
                 */
                public void setIs_self_exp_num(int is_self_exp_num) {
                    this.is_self_exp_num = is_self_exp_num;
                }

                public int getIs_rec_all_user_commission_total() {
                    return is_rec_all_user_commission_total;
                }

                public void setIs_rec_all_user_commission_total(int is_rec_all_user_commission_total) {
                    this.is_rec_all_user_commission_total = is_rec_all_user_commission_total;
                }

                /**
                 * Independent of getIs_rec_all_user_commission_total; the two can hold different
                 * values.
                 */
                public int getRec_all_user_commission_total() {
                    return rec_all_user_commission_total;
                }

                public void setRec_all_user_commission_total(int rec_all_user_commission_total) {
                    this.rec_all_user_commission_total = rec_all_user_commission_total;
                }

                public int getIs_pay_upgrade() {
                    return is_pay_upgrade;
                }

                public void setIs_pay_upgrade(int is_pay_upgrade) {
                    this.is_pay_upgrade = is_pay_upgrade;
                }

                public int getIs_auto_upgrade() {
                    return is_auto_upgrade;
                }

                /**
                 * Any int is accepted; the sample uses 2.
                 */
                public void setIs_auto_upgrade(int is_auto_upgrade) {
                    this.is_auto_upgrade = is_auto_upgrade;
                }

                public String getSelf_share() {
                    return self_share;
                }

                public void setSelf_share(String self_share) {
                    this.self_share = self_share;
                }

                /**
                 * Reads 0 until setHas_self_exp_num stores a value.
                 */
                public int getHas_self_exp_num() {
                    return has_self_exp_num;
                }

                public void setHas_self_exp_num(int has_self_exp_num) {
                    this.has_self_exp_num = has_self_exp_num;
                }

                public int getHas_invited_first_num() {
                    return has_invited_first_num;
                }

                public void setHas_invited_first_num(int has_invited_first_num) {
                    this.has_invited_first_num = has_invited_first_num;
                }

                public int getHas_rec_goods_commission_total() {
                    return has_rec_goods_commission_total;
                }

                public void setHas_rec_goods_commission_total(int has_rec_goods_commission_total) {
                    this.has_rec_goods_commission_total = has_rec_goods_commission_total;
                }

                public int getHas_rec_all_user_commission_total() {
                    return has_rec_all_user_commission_total;
                }

                public void setHas_rec_all_user_commission_total(int has_rec_all_user_commission_total) {
                    this.has_rec_all_user_commission_total = has_rec_all_user_commission_total;
                }

                /**
                 * Reads 0 until its setter runs, the same as the other has_ counters.
                 */
                public int getHas_self_purchase_num() {
                    return has_self_purchase_num;
                }

                public void setHas_self_purchase_num(int has_self_purchase_num) {
                    this.has_self_purchase_num = has_self_purchase_num;
                }

                /**
                 * Returns the stored list itself, so adding to or clearing it changes this entry.
                 */
                public List<String> getCommission() {
                    return commission;
                }

                /**
                 * Stores the reference without copying; null is allowed.
                 */
                public void setCommission(List<String> commission) {
                    this.commission = commission;
                }
            }
        }
    }
}
