package com.belsavex.groupbuy.Util;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Text drawn in one colour and underlined in it, like a link.
 */
public class UnderLineColorSpan extends CharacterStyle implements UpdateAppearance {

    private final int color;

    public UnderLineColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // UpdateAppearance marks this span as changing only how text looks, not its size.
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
