/* Stand-in for Alibaba Baichuan's trade result (never produced here: no trade completes). */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
