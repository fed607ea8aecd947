/* Stand-in for Alibaba Baichuan's page open types. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
