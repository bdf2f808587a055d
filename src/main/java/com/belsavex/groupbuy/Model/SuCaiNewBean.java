/*
 * Holds one entry of a share-material feed: content text, media URLs, the creator's name and
 * avatar, a relative time label, and the linked goods with its type and outside links. Which media
 * fields matter depends on type, and which goods fields matter depends on goodsType; the bean
 * stores all of them and checks neither code. The more flag sits on each entry so that every item
 * keeps its own expanded state.
 */
package com.belsavex.groupbuy.Model;

/**
 * A share material. type 1: pictures, sourceUrl holds their URLs separated by commas; type 2: a
 * video, sourceUrl is its URL and coverImg its cover. goodsType 0 is a goods of this shop, others
 * come from other platforms through goodsUrl/couponUrl. more is the page's expanded-text state.
 */
public class SuCaiNewBean {
    private String sourceId;
    /**
     * Reads as 0 when missing, which is neither the pictures value nor the video value.
     */
    private int type;
    private String content;
    /**
     * Splitting on commas: "a.jpg,b.jpg".split(",") gives 2 URLs, "a.jpg,".split(",") gives 1
     * because trailing empty parts are dropped, and "".split(",") gives one empty string, not an
     * empty array.
     */
    private String sourceUrl;
    private String coverImg;
    private String createrName;
    private String createrImg;
    /**
     * Already formatted text; nothing here computes it from a date.
     */
    private String timeDesc;
    /**
     * A string here, unlike the int goods ids in the cart and order beans, so converting it with
     * Integer.parseInt throws on null or on non-digit text.
     */
    private String goodsId;
    private String goodsName;
    private String goodsImg;
    /**
     * Defaults to 0 when missing, so such an entry reads as a goods of this shop.
     */
    private int goodsType;
    private String goodsUrl;
    private String couponUrl;
    /**
     * Starts false for every new object, so replacing the list items with freshly parsed ones
     * resets all expanded states.
     */
    private boolean more;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getCreaterImg() {
        return createrImg;
    }

    public void setCreaterImg(String createrImg) {
        this.createrImg = createrImg;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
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

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
