/*
 * Shows the image paths passed in the starting Intent as swipeable full-screen pages and keeps a
 * "n/total" counter in step with the current page. init() builds one ImageView per path, loads
 * each with Glide, hands them to a ViewPagerAdapter and then selects the start page. showIndex()
 * formats the counter from the shared paths list. Tapping any picture or the close button finishes
 * the activity.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Adapter.ViewPagerAdapter;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：extra "extra_zoomable_paths" 的图片逐张翻看，从 "extra_zoomable_index" 那张开始，
 * 顶部显示“第几张/共几张”。
 */
public class ImageBrowseActivity extends BaseActivity {

    ViewPager view_pager;
    TextView zoomable_index;
    ImageView but_close_customer;

    /**
     * Never null after init(): a missing extra becomes an empty list, which showIndex() relies on.
     */
    private List<String> paths;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagebrowse;
    }

    /**
     * Only the close button's id is handled; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_customer:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        paths = getIntent().getStringArrayListExtra("extra_zoomable_paths");
        if (paths == null) {
            paths = new ArrayList<>();
        }
        List<View> views = new ArrayList<>();
        for (String path : paths) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap on the picture closes the browser, like the close button.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The default goods image is shown while loading and again if loading fails.
            Glide.with(this).load(path)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default))
                    .into(imageView);
            views.add(imageView);
        }
        view_pager.setAdapter(new ViewPagerAdapter(views));
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Callers pass an int; an index outside the list falls back to the first picture.
        int index = getIntent().getIntExtra("extra_zoomable_index", 0);
        // Example: with 3 paths, an extra of 5 or -1 becomes 0; with no paths, any value becomes
        // 0.
        if (index < 0 || index >= paths.size()) {
            index = 0;
        }
        view_pager.setCurrentItem(index);
        // Called directly so the counter is set even when no page change is reported, as when
        // index is already 0.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so the third of five pages shows "3/5"; an empty list shows an
        // empty counter instead of "1/0".
        zoomable_index.setText(paths.isEmpty() ? "" : (position + 1) + "/" + paths.size());
    }
}
