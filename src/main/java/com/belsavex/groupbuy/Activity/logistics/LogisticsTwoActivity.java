/*
 * Shows a screen with a fixed title, using the activity_logistics layout; the close button in the
 * title bar finishes the activity. Its views are attached by the companion binding class.
 */
package com.belsavex.groupbuy.Activity.logistics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;

public class LogisticsTwoActivity extends BaseActivity {

    /**
     * Assigned by the binding from the fragment_content container.
     */
    FrameLayout fl;

    @BindView(R.id.title_name)
    TextView title_name;


    @OnClick({R.id.title_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("查看物流");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }
}
