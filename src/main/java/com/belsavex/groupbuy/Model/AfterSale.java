/*
 * Maps after-sale status codes 0 to 5 to a title, a status image and a status label. Each constant
 * stores its own code in `type`. The setters change the single shared constant, so a change is
 * seen everywhere that constant is used for the rest of the process.
 */
package com.belsavex.groupbuy.Model;

import com.belsavex.groupbuy.R;

public enum AfterSale {
    /**
     * Codes 0, 1 and 2 share the same image, and codes 4 and 5 share another. Only the label tells
     * these codes apart.
     */
    TYPE0("退款退货详情", 0, R.mipmap.shenhezhong, "待处理"),
    TYPE1("退款详情", 1, R.mipmap.shenhezhong, "待收货(上传未上传)"),
    TYPE2("退款退货详情", 2, R.mipmap.shenhezhong, "待审核"),
    TYPE3("退款退货详情", 3, R.mipmap.yiwancheng, "已完成"),
    TYPE4("退款退货详情", 4, R.mipmap.yijujue, "已拒绝"),
    TYPE5("退款退货详情", 5, R.mipmap.yijujue, "已取消");
    private String title;
    private int type;
    private int image;
    private String state;


    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The constant's order matches its code, so `ordinal()` and `getType()` agree unless `setType`
     * is called.
     */
    AfterSale(String title, int type, int image,String state) {
        this.title = title;
        this.type = type;
        this.image = image;
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
