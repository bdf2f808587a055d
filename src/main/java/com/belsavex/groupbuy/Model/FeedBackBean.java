package com.belsavex.groupbuy.Model;

/**
 * One feedback the user sent (member-provider/api/feedback/getMyFeedback rows).
 */
public class FeedBackBean {
    private String content;
    /**
     * Kept as the server's text; nothing here parses it.
     */
    private String createTime;
    /** The service's answer; empty while none is given. */
    private String reply;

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

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
