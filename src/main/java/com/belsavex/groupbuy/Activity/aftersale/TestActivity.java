/*
 * Screen with a title bar that reads "售后测试"; tapping the close icon finishes the activity.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;

/**
 * 售后测试（/aftersale/refund_test）：只有一个可关闭的标题栏。
 */
public class TestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("售后测试");
        findViewById(R.id.title_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
