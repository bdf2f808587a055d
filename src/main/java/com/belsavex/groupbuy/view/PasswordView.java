/*
 * Builds a pay-password panel entirely in code and turns taps on its own number pad into a
 * six-digit string. Pad clicks go to inputDigit or deleteDigit. These edit the shared password
 * buffer, redraw the boxes through showBoxes and then notify the OnPasswordInputFinish listener if
 * one is set. The close button, the forgot-password text and the pay button get no click handling
 * here; callers reach them through the three getters.
 */
package com.belsavex.groupbuy.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavex.groupbuy.Interface.OnPasswordInputFinish;

/**
 * The pay-password panel: a close button and title, six boxes that fill with dots, "忘记密码?",
 * the "立即支付" button and a number pad. Six digits complete the input (inputFinish); deleting a
 * digit makes it incomplete again (cloearFinish).
 */
public class PasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    /**
     * Typed digits in order; its length, 0 to 6, drives both the dots in the boxes and the finish
     * callback.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private ImageView imgCancel;
    private TextView remenberpassd;
    private TextView text_pay;
    private OnPasswordInputFinish onPasswordInputFinish;
    /**
     * Pixels per dp, read once; every size in the panel goes through dp().
     */
    private final float density;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before the builders below, since each of them sizes its views through
        // dp().
        density = getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Each builder appends to this vertical layout, so this call order is the top-to-bottom
        // order on screen.
        addTitleBar(context);
        addBoxes(context);
        addActions(context);
        addKeyboard(context);
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, dp(44) is 121.5, truncated to 121, and
     * dp(0.5f) is 1.875, truncated to 1.
     */
    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    private void addTitleBar(Context context) {
        FrameLayout bar = new FrameLayout(context);
        imgCancel = new ImageView(context);
        imgCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        imgCancel.setContentDescription("关闭");
        int padding = dp(12);
        imgCancel.setPadding(padding, padding, padding, padding);
        // A 48dp touch target whose 12dp padding leaves 24dp for the icon, pinned to the start
        // edge.
        bar.addView(imgCancel, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The title is centred in the whole 52dp bar, not in the space beside the close button.
        bar.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
    }

    private void addBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        // Six 44dp squares with 6dp gaps, none before the first, make a 294dp row that the row's
        // centre gravity places mid-width.
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#D8D8D8"));
            box.setBackground(border);
            LayoutParams lp = new LayoutParams(dp(44), dp(44));
            lp.leftMargin = i == 0 ? 0 : dp(6);
            row.addView(box, lp);
            boxes[i] = box;
        }
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(12);
        addView(row, rowParams);
    }

    private void addActions(Context context) {
        remenberpassd = new TextView(context);
        remenberpassd.setText("忘记密码?");
        remenberpassd.setTextColor(Color.parseColor("#388CFB"));
        remenberpassd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        remenberpassd.setPadding(dp(16), dp(10), dp(24), dp(10));
        LayoutParams forgetParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        forgetParams.gravity = Gravity.END;
        addView(remenberpassd, forgetParams);

        text_pay = new TextView(context);
        text_pay.setText("立即支付");
        text_pay.setGravity(Gravity.CENTER);
        text_pay.setTextColor(Color.WHITE);
        text_pay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The pay button is drawn grey here, and nothing in this class restyles it.
        GradientDrawable grey = new GradientDrawable();
        grey.setColor(Color.parseColor("#D8D8D8"));
        grey.setCornerRadius(dp(22));
        text_pay.setBackground(grey);
        LayoutParams payParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(44));
        payParams.leftMargin = dp(24);
        payParams.rightMargin = dp(24);
        payParams.bottomMargin = dp(12);
        addView(text_pay, payParams);
    }

    private void addKeyboard(Context context) {
        // Read row by row, three keys per row at index r * 3 + c. Index 9 is the blank bottom-left
        // key and index 11 is the delete key.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(Color.parseColor("#F2F2F2"));
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 3; c++) {
                final String key = keys[r * 3 + c];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.parseColor("#333333"));
                // Single digits get 22sp; the two-character delete label and the blank key get
                // 15sp.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 15);
                // The blank key gets neither a white background nor a listener, so it shows the
                // pad's grey and ignores taps.
                if (!key.isEmpty()) {
                    keyView.setBackgroundColor(Color.WHITE);
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("删除".equals(key)) {
                                deleteDigit();
                            } else {
                                inputDigit(key);
                            }
                        }
                    });
                }
                // Zero width with weight 1 splits each row into three equal columns.
                LayoutParams lp = new LayoutParams(0, dp(52), 1);
                // The half-dp margins let the grey pad background show between the white keys as
                // grid lines; from density 1 up they round to at least 1px.
                lp.setMargins(dp(0.5f), dp(0.5f), dp(0.5f), dp(0.5f));
                row.addView(keyView, lp);
            }
            pad.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Digits past the sixth are dropped, so a full buffer only changes through deleteDigit.
     */
    private void inputDigit(String digit) {
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(digit);
        showBoxes();
        // Fires only on the append that makes the length exactly six. Since later digits are
        // ignored, it fires once per completion, and again only after a delete and a new sixth
        // digit.
        if (password.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish(password.toString());
        }
    }

    /**
     * Deleting from an empty buffer does nothing and sends no callback.
     */
    private void deleteDigit() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        showBoxes();
        // Sent on every deletion, not only when leaving six digits: going from 3 digits to 2 also
        // sends cloearFinish.
        if (onPasswordInputFinish != null) {
            onPasswordInputFinish.cloearFinish();
        }
    }

    /**
     * With 4 digits typed, boxes 0 to 3 show a dot and boxes 4 and 5 are cleared.
     */
    private void showBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    /**
     * Replaces any earlier listener; null is accepted because both callbacks are null-checked.
     */
    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }

    public TextView getRemenberpassd() {
        return remenberpassd;
    }

    public TextView getText_pay() {
        return text_pay;
    }
}
