package com.belsavex.groupbuy.Util;

/**
 * The fields read from a WeChat login response: code is the authorization code.
 */
public class WXBaseRespEntity {
    /**
     * Only the code is held. It stays null until set.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
