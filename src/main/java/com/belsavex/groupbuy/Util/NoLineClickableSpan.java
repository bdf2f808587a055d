/*
 * A clickable text span that keeps the link color, draws no underline and forwards clicks to a
 * no-argument callback.
 */
package com.belsavex.groupbuy.Util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineClickableSpan extends ClickableSpan {
    private IOnNoLineTextClick iOnNoLineTextClick;
    public interface IOnNoLineTextClick {
        void onClick();
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);// 设置连接字符的颜色
        ds.setUnderlineText(false);// 去掉下划线
    }
    @Override
    public void onClick(View widget) {
        // There is no null check on the callback, so setOnNoLineTextClick must be called before
        // the span can be clicked.
        iOnNoLineTextClick.onClick();
    }

    public void setOnNoLineTextClick(IOnNoLineTextClick iOnNoLineTextClick) {
        this.iOnNoLineTextClick = iOnNoLineTextClick;
    }


}
