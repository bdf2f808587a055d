// Stand-in for the Alibaba Baichuan SDK (OpenType), written for this project.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto,
    Native
}
