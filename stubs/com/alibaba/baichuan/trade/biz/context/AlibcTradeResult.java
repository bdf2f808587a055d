// Stand-in for the Alibaba Baichuan SDK (AlibcTradeResult), written for this project.
package com.alibaba.baichuan.trade.biz.context;

/** Result of a finished trade; never produced here, since no trade can be opened. */
public class AlibcTradeResult {
}
