/*
 * Plain holder for the result of an invite-code lookup, with getters and setters only.
 */
package com.belsavex.groupbuy.Model;

/**
 * A member found by invite code. The server answers "not found" with userId 0.
 */
public class InviterBean {
    /**
     * Check for 0 first, since that is how "not found" arrives, before using the other fields.
     */
    private int userId;
    private String name;
    private String avatar;
    private String code;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
