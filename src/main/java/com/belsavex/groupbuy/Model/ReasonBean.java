/*
 * Pairs the numeric id of a refund reason with its display name, and has no logic of its own.
 */
package com.belsavex.groupbuy.Model;

/**
 * A refund reason offered by the server.
 */
public class ReasonBean {
    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
