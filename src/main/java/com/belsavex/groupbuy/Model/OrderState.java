package com.belsavex.groupbuy.Model;

import com.belsavex.groupbuy.R;

/**
 * The state line of the order detail page: its text and icon for each order status.
 * STATEONE to STATFOUR stand for the statuses 1 to 4, STATFIVE for status 0 (cancelled).
 */
public enum OrderState {
    /**
     * Ordinals do not match status codes. STATEONE (ordinal 0) is status 1, and STATFIVE (ordinal
     * 4) is status 0, so map by status, never by ordinal(). STATTWO and STATTHREE share one icon.
     */
    STATEONE("待付款", R.mipmap.daishenhe),
    STATTWO("待发货", R.mipmap.shenhezhong),
    STATTHREE("待收货", R.mipmap.shenhezhong),
    STATFOUR("已完成", R.mipmap.yiwancheng),
    STATFIVE("已取消", R.mipmap.yijujue);

    private final String content;
    private final int image;

    OrderState(String content, int image) {
        this.content = content;
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public int getImage() {
        return image;
    }
}
