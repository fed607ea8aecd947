/* Stand-in for Alibaba Baichuan's show parameters: accepted; the stand-in always takes the web page. */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {

    public void setOpenType(OpenType openType) {
    }

    public void setClientType(String clientType) {
    }

    public void setNativeOpenFailedMode(AlibcFailModeType mode) {
    }
}
