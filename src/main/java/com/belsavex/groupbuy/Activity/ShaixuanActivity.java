/*
 * Collects a price range through a low field and a high field, prefilled from the goodsPriceFrom
 * and goodsPriceTo extras. It returns the range to the caller as edit_di and edit_gao extras with
 * result code 0. Each field combines CashierInputFilter with a guard that refuses a leading 0 once
 * the field holds a number. Confirm checks that both bounds are given and that high exceeds low.
 * Close and back return the current text without checks, and reset only clears the fields.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CashierInputFilter;
import com.belsavex.groupbuy.Util.CustomToast;

public class ShaixuanActivity extends BaseActivity {
    @BindView(R.id.but_close_shaixuan)
    ImageView but_close_shaixuan;
    @BindView(R.id.edit_di)
    EditText edit_di;
    @BindView(R.id.edit_gao)
    EditText edit_gao;
    @BindView(R.id.btn_true)
    Button btn_true;
    @BindView(R.id.but_chongzhi)
    Button but_chongzhi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shaixuan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        edit_di.setText(getIntent().getStringExtra("goodsPriceFrom"));
        edit_gao.setText(getIntent().getStringExtra("goodsPriceTo"));
        // The low field gets the guard that reads edit_di and the high field gets the one that
        // reads edit_gao, so each guard checks its own field's text.
        InputFilter[] filterfrom = {new CashierInputFilter(Integer.MAX_VALUE), filters};
        edit_di.setFilters(filterfrom);
        InputFilter[] filtersto = {new CashierInputFilter(Integer.MAX_VALUE), filter};
        edit_gao.setFilters(filtersto);
        edit_di.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Guard for edit_gao. When the field already holds a non-negative number and new text goes in
     * at position 0, a "0" is replaced with nothing. For example, with "5" in the field, a 0 typed
     * before it is dropped, so "05" never forms. A 0 typed into an empty field is kept. Returning
     * null accepts the input unchanged.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!edit_gao.getText().toString().equals("") && Double.valueOf(edit_gao.getText().toString()) >= 0) {
                if (dstart == 0)//判断是否为第一个字符
                {
                    if (source.toString().trim().equals("0"))//判断是否为0
                    {
                        return "";
                    }
                }
            }
            return null;
        }
    };

    /**
     * The same rule applied to edit_di.
     */
    private InputFilter filters = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!edit_di.getText().toString().equals("") && Double.valueOf(edit_di.getText().toString()) >= 0) {
                if (dstart == 0)//判断是否为第一个字符
                {
                    if (source.toString().trim().equals("0"))//判断是否为0
                    {
                        return "";
                    }
                }
            }
            return null;
        }
    };

    @OnClick({R.id.btn_true, R.id.but_chongzhi, R.id.but_close_shaixuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_true:
                // With both fields blank the range is cleared: empty strings are returned and the
                // screen closes.
                if (edit_di.getText().toString().trim().equals("") && edit_gao.getText().toString().trim().equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("edit_gao", edit_gao.getText().toString().trim());
                    intent.putExtra("edit_di", edit_di.getText().toString().trim());
                    setResult(0, intent);
                    finish();
                } else {
                    // Otherwise both bounds are required and high must be strictly above low. Low
                    // 10 with high 20 returns the range; low 10 with high 10 shows a toast and the
                    // screen stays open.
                    if (!edit_di.getText().toString().trim().equals("")) {
                        if (!edit_gao.getText().toString().trim().equals("")) {
                            double gao = Double.valueOf(edit_gao.getText().toString().trim());
                            double di = Double.valueOf(edit_di.getText().toString().trim());
                            if (gao > di) {
                                Intent intent = new Intent();
                                intent.putExtra("edit_gao", edit_gao.getText().toString().trim());
                                intent.putExtra("edit_di", edit_di.getText().toString().trim());
                                setResult(0, intent);
                                finish();
                            } else {
                                CustomToast.INSTANCE.showToast(ShaixuanActivity.this, "最高价必须大于最低价");
                            }
                        } else {
                            CustomToast.INSTANCE.showToast(ShaixuanActivity.this, "请输入最高价");
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(ShaixuanActivity.this, "请输入最低价");
                    }
                }
                break;
            case R.id.but_chongzhi:
                // Clears the fields but keeps the screen open. The caller gets the empty values
                // only after confirm, close or back.
                edit_di.setText("");
                edit_gao.setText("");
                break;
            case R.id.but_close_shaixuan:
                // Returns whatever is in the fields, without range checks.
                Intent intent = new Intent();
                intent.putExtra("edit_gao", edit_gao.getText().toString().trim());
                intent.putExtra("edit_di", edit_di.getText().toString().trim());
                setResult(0, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back works the same way as close, so the caller receives the fields' text even when the
        // user leaves with the back key.
        Intent intent = new Intent();
        intent.putExtra("edit_gao", edit_gao.getText().toString().trim());
        intent.putExtra("edit_di", edit_di.getText().toString().trim());
        setResult(0, intent);
        finish();
    }
}
