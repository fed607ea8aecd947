/*
 * Holds the brand_flash_buying reply: data, then brand_flash_buying with an int state and a list
 * of brands. Each brand has an id, a store_img and its own list_data of goods, and each good
 * carries id, price, thumb and title as Strings. A reader loops over
 * getData().getBrand_flash_buying().getData(), then over each brand's getList_data(), so both
 * lists need a null check.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "brand_flash_buying". */
public class BrandBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private BrandFlashBuyingBean brand_flash_buying;

        public BrandFlashBuyingBean getBrand_flash_buying() {
            return brand_flash_buying;
        }

        public static class BrandFlashBuyingBean {

            private List<DataBean> data;
            private int state;

            public List<DataBean> getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                /**
                 * A brand's id and the id of each of its goods are separate String fields that
                 * share a name at different levels.
                 */
                private String id;
                private List<ListDataBean> list_data;
                private String store_img;

                public String getId() {
                    return id;
                }

                public List<ListDataBean> getList_data() {
                    return list_data;
                }

                public String getStore_img() {
                    return store_img;
                }

                public static class ListDataBean {

                    private String id;
                    /**
                     * price is a String, so it can be shown as given but must be parsed by the
                     * caller before any sum.
                     */
                    private String price;
                    private String thumb;
                    private String title;

                    public String getId() {
                        return id;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
