/*
 * Holds a WeChat user's profile as eight text fields with plain getters and setters and no logic
 * of its own. Because it is Serializable, a whole instance can be put into an Intent extra and
 * read back on the next screen.
 */
package com.belsavex.groupbuy.Util;

import java.io.Serializable;

/**
 * The answer of WeChat's sns/userinfo, kept as text. Serializable because it is passed to the
 * phone binding screen.
 */
public class WXUserInfo implements Serializable {
    private String openid;
    /**
     * In WeChat, openid identifies the user within one app, while unionid stays the same across
     * apps under one developer account.
     */
    private String unionid;
    private String nickname;
    private String sex;
    private String province;
    private String city;
    /**
     * The avatar image address, as text.
     */
    private String headimgurl;
    /**
     * One string, even though the profile may list several privileges.
     */
    private String privilege;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }
}
