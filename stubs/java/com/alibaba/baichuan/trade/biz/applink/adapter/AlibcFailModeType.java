/* Stand-in for Alibaba Baichuan's fallbacks when the Taobao client cannot be opened. */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5, AlibcNativeFailModeJumpDOWNLOAD
}
