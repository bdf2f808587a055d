/*
 * Supplies the `fragment_taobao` layout to the base fragment and does no setup of its own in
 * `init`.
 */
package com.belsavex.groupbuy.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.R;

public class WeipinhuiFragment extends BaseFragment {
    private String content = "";

    /**
     * A no-argument constructor lets the framework recreate this fragment on its own.
     */
    public WeipinhuiFragment() {
    }

    /**
     * The lint warning about this non-default constructor is suppressed.
     */
    @SuppressLint("ValidFragment")
    public WeipinhuiFragment(String content) {
        // Kept only in this field, not in the fragment's arguments.
        this.content = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
