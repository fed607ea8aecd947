/*
 * Models a nested response with an outer envelope of status, msg and data. Its data holds one
 * gift-configuration block, which has its own state, msg and data. The innermost DataBean carries
 * a validity period as text and three lists of reward entries, and each entry type is a plain
 * holder whose field names match keys in the Javadoc sample. Nothing is computed or checked, so
 * any level that was never set returns null and any unset int returns 0. Reaching an entry means
 * calling getData, getMember_gift_config, getData, then one of the list getters, and each step can
 * yield null.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class NewPackageBean {

    /**
     * status : 1
     * msg : 成功
     * data : {"member_gift_config":{"state":1,"data":{"free_card":[{"free_card_cid":"119","free_card_num":"4.5","need_reward_un":"","free_card_un":"元","need_reward_name":"1元优惠卷","need_reward_price":5,"need_reward_description":"","need_reward_day":30}],"member_group":[{"member_group_name":"大于等于","member_group_day":"2","member_group_un":"3","member_group_unit":""}],"reg_reward":[{"reg_reward":"100","reg_reward_unit":"","member_group_un":"3"}],"valid_day":"365","valid_day_unit":"天"},"msg":"成功"}}
     */

    private int status;
    /**
     * Text as received. The sample pairs status 1 with a msg, but no code here ties the two
     * together.
     */
    private String msg;
    /**
     * Null until setData runs. Every deeper value is reached through this reference first.
     */
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; 0 is also the value an unset status reads as, so the two cannot be told
     * apart.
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
     * Wraps the single member_gift_config block and adds nothing else.
     */
    public static class DataBeanX {
        /**
         * member_gift_config : {"state":1,"data":{"free_card":[{"free_card_cid":"119","free_card_num":"4.5","need_reward_un":"","free_card_un":"元","need_reward_name":"1元优惠卷","need_reward_price":5,"need_reward_description":"","need_reward_day":30}],"member_group":[{"member_group_name":"大于等于","member_group_day":"2","member_group_un":"3","member_group_unit":""}],"reg_reward":[{"reg_reward":"100","reg_reward_unit":"","member_group_un":"3"}],"valid_day":"365","valid_day_unit":"天"},"msg":"成功"}
         */

        private MemberGiftConfigBean member_gift_config;

        public MemberGiftConfigBean getMember_gift_config() {
            return member_gift_config;
        }

        /**
         * Overwrites the previous block; null is accepted and makes getMember_gift_config return
         * null.
         */
        public void setMember_gift_config(MemberGiftConfigBean member_gift_config) {
            this.member_gift_config = member_gift_config;
        }

        /**
         * Repeats the envelope shape one level down. state and msg here are independent of the
         * outer status and msg, even though the sample sets both status and state to 1.
         */
        public static class MemberGiftConfigBean {
            /**
             * state : 1
             * data : {"free_card":[{"free_card_cid":"119","free_card_num":"4.5","need_reward_un":"","free_card_un":"元","need_reward_name":"1元优惠卷","need_reward_price":5,"need_reward_description":"","need_reward_day":30}],"member_group":[{"member_group_name":"大于等于","member_group_day":"2","member_group_un":"3","member_group_unit":""}],"reg_reward":[{"reg_reward":"100","reg_reward_unit":"","member_group_un":"3"}],"valid_day":"365","valid_day_unit":"天"}
             * msg : 成功
             */

            private int state;
            /**
             * Null until set; getData returns this reference exactly as stored.
             */
            private DataBean data;
            private String msg;

            /**
             * Defaults to 0 when never set.
             */
            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * valid_day is a String even though the sample holds the whole number 365. Arithmetic
             * on it needs a parse first: Integer.parseInt("365") gives 365, while an empty or
             * non-numeric value throws NumberFormatException.
             */
            public static class DataBean {
                /**
                 * free_card : [{"free_card_cid":"119","free_card_num":"4.5","need_reward_un":"","free_card_un":"元","need_reward_name":"1元优惠卷","need_reward_price":5,"need_reward_description":"","need_reward_day":30}]
                 * member_group : [{"member_group_name":"大于等于","member_group_day":"2","member_group_un":"3","member_group_unit":""}]
                 * reg_reward : [{"reg_reward":"100","reg_reward_unit":"","member_group_un":"3"}]
                 * valid_day : 365
                 * valid_day_unit : 天
                 */

                private String valid_day;
                private String valid_day_unit;
                /**
                 * The three lists are stored and returned as the same references, so a caller that
                 * adds to a returned list changes this bean. Each list is null when unset, which
                 * is different from an empty list.
                 */
                private List<FreeCardBean> free_card;
                private List<MemberGroupBean> member_group;
                private List<RegRewardBean> reg_reward;

                public String getValid_day() {
                    return valid_day;
                }

                public void setValid_day(String valid_day) {
                    this.valid_day = valid_day;
                }

                public String getValid_day_unit() {
                    return valid_day_unit;
                }

                public void setValid_day_unit(String valid_day_unit) {
                    this.valid_day_unit = valid_day_unit;
                }

                public List<FreeCardBean> getFree_card() {
                    return free_card;
                }

                /**
                 * Keeps the given list object itself; null is allowed.
                 */
                public void setFree_card(List<FreeCardBean> free_card) {
                    this.free_card = free_card;
                }

                public List<MemberGroupBean> getMember_group() {
                    return member_group;
                }

                public void setMember_group(List<MemberGroupBean> member_group) {
                    this.member_group = member_group;
                }

                public List<RegRewardBean> getReg_reward() {
                    return reg_reward;
                }

                public void setReg_reward(List<RegRewardBean> reg_reward) {
                    this.reg_reward = reg_reward;
                }

                /**
                 * One free-card reward entry. free_card_cid and free_card_num stay Strings even
                 * when they hold digits, while need_reward_price and need_reward_day are ints.
                 */
                public static class FreeCardBean {
                    /**
                     * free_card_cid : 119
                     * free_card_num : 4.5
                     * need_reward_un :
                     * free_card_un : 元
                     * need_reward_name : 1元优惠卷
                     * need_reward_price : 5
                     * need_reward_description :
                     * need_reward_day : 30
                     */

                    private String free_card_cid;
                    /**
                     * Kept as text because the sample value 4.5 is fractional;
                     * Double.parseDouble("4.5") gives 4.5 when a number is needed.
                     */
                    private String free_card_num;
                    private String free_card_un;
                    private String need_reward_name;
                    /**
                     * An int, so the sample value 5 maps directly; a fractional price would not
                     * fit this type.
                     */
                    private int need_reward_price;
                    private String need_reward_description;
                    /**
                     * A whole count, 30 in the sample. An unset value reads as 0, just like a real
                     * 0.
                     */
                    private int need_reward_day;

                    public String getFree_card_cid() {
                        return free_card_cid;
                    }

                    public void setFree_card_cid(String free_card_cid) {
                        this.free_card_cid = free_card_cid;
                    }

                    public String getFree_card_num() {
                        return free_card_num;
                    }

                    /**
                     * Stores the text unchanged, with no format check, so "4.5", "" and null are
                     * all kept.
                     */
                    public void setFree_card_num(String free_card_num) {
                        this.free_card_num = free_card_num;
                    }

                    public String getFree_card_un() {
                        return free_card_un;
                    }

                    public void setFree_card_un(String free_card_un) {
                        this.free_card_un = free_card_un;
                    }

                    public String getNeed_reward_name() {
                        return need_reward_name;
                    }

                    public void setNeed_reward_name(String need_reward_name) {
                        this.need_reward_name = need_reward_name;
                    }

                    /**
                     * Returns 0 when the price was never set.
                     */
                    public int getNeed_reward_price() {
                        return need_reward_price;
                    }

                    public void setNeed_reward_price(int need_reward_price) {
                        this.need_reward_price = need_reward_price;
                    }

                    public String getNeed_reward_description() {
                        return need_reward_description;
                    }

                    public void setNeed_reward_description(String need_reward_description) {
                        this.need_reward_description = need_reward_description;
                    }

                    public int getNeed_reward_day() {
                        return need_reward_day;
                    }

                    public void setNeed_reward_day(int need_reward_day) {
                        this.need_reward_day = need_reward_day;
                    }
                }

                /**
                 * A group-condition entry made of four strings. member_group_day and
                 * member_group_un hold numeric text ("2" and "3" in the sample), so comparing them
                 * as numbers needs a parse first.
                 */
                public static class MemberGroupBean {
                    /**
                     * member_group_name : 大于等于
                     * member_group_day : 2
                     * member_group_un : 3
                     * member_group_unit :
                     */

                    private String member_group_name;
                    private String member_group_day;
                    private String member_group_un;
                    private String member_group_unit;

                    public String getMember_group_unit() {
                        return member_group_unit;
                    }

                    /**
                     * Empty in the sample. An empty string and null are both kept exactly as
                     * given.
                     */
                    public void setMember_group_unit(String member_group_unit) {
                        this.member_group_unit = member_group_unit;
                    }

                    public String getMember_group_day() {
                        return member_group_day;
                    }

                    public void setMember_group_day(String member_group_day) {
                        this.member_group_day = member_group_day;
                    }

                    public String getMember_group_un() {
                        return member_group_un;
                    }

                    public void setMember_group_un(String member_group_un) {
                        this.member_group_un = member_group_un;
                    }

                    public String getMember_group_name() {
                        return member_group_name;
                    }

                    public void setMember_group_name(String member_group_name) {
                        this.member_group_name = member_group_name;
                    }
                }

                /**
                 * reg_reward is text ("100" in the sample). member_group_un is the one key name
                 * this entry shares with MemberGroupBean, and both sample entries carry "3" for
                 * it.
                 */
                public static class RegRewardBean {
                    /**
                     * reg_reward : 100
                     * reg_reward_unit :
                     * member_group_un : 3
                     */

                    private String reg_reward;
                    /**
                     * Empty in the sample; the bean keeps empty and null as distinct values.
                     */
                    private String reg_reward_unit;
                    private String member_group_un;

                    public String getReg_reward() {
                        return reg_reward;
                    }

                    /**
                     * No parsing happens here, so any text, including non-numeric, is accepted.
                     */
                    public void setReg_reward(String reg_reward) {
                        this.reg_reward = reg_reward;
                    }

                    public String getReg_reward_unit() {
                        return reg_reward_unit;
                    }

                    public void setReg_reward_unit(String reg_reward_unit) {
                        this.reg_reward_unit = reg_reward_unit;
                    }

                    public String getMember_group_un() {
                        return member_group_un;
                    }

                    public void setMember_group_un(String member_group_un) {
                        this.member_group_un = member_group_un;
                    }
                }
            }
        }
    }
}
