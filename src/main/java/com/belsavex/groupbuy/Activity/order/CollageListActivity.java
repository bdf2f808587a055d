/*
 * A screen with a refresh layout, a RecyclerView and an error container, whose fields are assigned
 * by the binding class in the same package. A click on the close view finishes the activity, and
 * any other ID falls through the switch unhandled.
 */
package com.belsavex.groupbuy.Activity.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 拼购列表页
 */
public class CollageListActivity extends BaseActivity {

    SmartRefreshLayout mMainRefresh;
    RecyclerView recyclerview;
    AutoRelativeLayout rl_error;

    @Override
    protected int getLayoutId() { return R.layout.activity_collagelist;  }
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                finish();
                break;
        }
    }
}
