/*
 * Shows the shared materials list by placing a SuCaiFragment into fl_content of
 * activity_share_sucai. All list, filter and search behaviour lives in that fragment; this
 * activity only provides the container.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.os.Bundle;

import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Fragment.SuCaiFragment;
import com.belsavex.groupbuy.R;

/**
 * 素材分享：装着 SuCaiFragment（素材圈列表，分类筛选和关键字搜索）。
 */
public class ShareSuCaiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_sucai;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // commit() schedules the add, so the fragment is attached after init returns, not
            // during it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new SuCaiFragment())
                    .commit();
        }
    }
}
