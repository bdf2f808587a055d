/*
 * Holds a name, an id and a parent id as package-visible fields with getters and setters. An int
 * parent id reads as 0 when it is not set.
 */
package com.belsavex.groupbuy.Model;

public class HelpClassBean {
    String acName;
    int acParentId;
    int acid;

    public String getAcName() {
        return acName;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public int getAcParentId() {
        return acParentId;
    }

    public void setAcParentId(int acParentId) {
        this.acParentId = acParentId;
    }

    public int getAcid() {
        return acid;
    }

    public void setAcid(int acid) {
        this.acid = acid;
    }
}
