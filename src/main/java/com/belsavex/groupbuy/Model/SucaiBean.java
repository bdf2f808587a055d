/*
 * Holds one share material of a goods (its text, picture URLs and the goods id, name and cover
 * image), all as strings with no logic of its own.
 */
package com.belsavex.groupbuy.Model;

/**
 * A share material of a goods (commodity-provider/api/commodity/goods/serve/sourcePage data).
 * sourceUrl holds the picture URLs separated by commas.
 */
public class SucaiBean {
    private String content;
    /**
     * "x.jpg,y.jpg".split(",") yields 2 URLs, while calling split on a null sourceUrl throws
     * NullPointerException, so readers check for null first.
     */
    private String sourceUrl;
    /**
     * Kept as text; turning it into a number throws on null or non-digit values.
     */
    private String goodsId;
    private String goodsName;
    private String goodsImg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }
}
