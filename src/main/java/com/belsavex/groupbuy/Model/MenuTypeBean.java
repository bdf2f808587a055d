/*
 * Describes one entry of a category menu as a display name and an integer type code, created empty
 * for setters or in one step through the two-argument constructor.
 */
package com.belsavex.groupbuy.Model;

/**
 * A material category of the type menu. classifyType 0 stands for all categories.
 */
public class MenuTypeBean {
    private String classifyName;
    private int classifyType;

    public MenuTypeBean() {
    }

    /**
     * Builds an entry in one call, such as the all-categories entry with type 0, while the empty
     * constructor above serves code that fills the fields through setters.
     */
    public MenuTypeBean(String classifyName, int classifyType) {
        this.classifyName = classifyName;
        this.classifyType = classifyType;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(int classifyType) {
        this.classifyType = classifyType;
    }
}
