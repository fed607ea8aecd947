/* Stand-in for Alibaba Baichuan's item detail page descriptor (the app builds it and passes it nowhere). */
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage {

    public AlibcDetailPage(String itemId) {
    }
}
