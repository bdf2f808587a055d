package com.belsavex.groupbuy.Model;

/**
 * One help article of a category (auth-provider/api/ArticleApi/AppArticleList data), with the
 * same keys as the article detail.
 */
public class HelpBean {
    private int articleId;
    private String articleTitle;
    /**
     * The keys match the article detail, so this bean can hold either response.
     */
    private String articleContent;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }
}
