package com.belsavex.groupbuy.Model;

/**
 * One feedback the user sent (member-provider/api/feedback/getMyFeedback rows).
 */
public class FeedBackBean {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
