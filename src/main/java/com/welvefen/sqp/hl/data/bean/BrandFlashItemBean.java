/*
 * Mutable holder built by callers, holding a list of BrandFlashItemData, a bannerStr and an id.
 * setDatas stores the given list itself, so later changes to that list show through getDatas.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Plain item built in code with new and setters. */
public class BrandFlashItemBean {

    private List<BrandFlashItemData> datas;
    private String bannerStr;
    private String id;

    public List<BrandFlashItemData> getDatas() {
        return datas;
    }

    public void setDatas(List<BrandFlashItemData> datas) {
        this.datas = datas;
    }

    public String getBannerStr() {
        return bannerStr;
    }

    public void setBannerStr(String bannerStr) {
        this.bannerStr = bannerStr;
    }

    public void setId(String id) {
        this.id = id;
    }
}
