/*
 * Footer for a load-more list container. It inflates the library's default footer layout and
 * updates its one text label and its visibility as the container reports loading, finished and
 * waiting states. It is visible while loading or when nothing more remains, invisible while more
 * pages exist, and gone while waiting for the next load.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsavex.groupbuy.R;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

public class ISLoadMoreFooterView extends RelativeLayout implements LoadMoreUIHandler {

    private TextView mTextView;

    public ISLoadMoreFooterView(Context context) {
        // Both shorter constructors chain to the three-argument one, so setupViews runs once
        // however the view is built.
        this(context, null);
    }

    public ISLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ISLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.cube_views_load_more_default_footer,this);
        mTextView = (TextView) findViewById(R.id.cube_views_load_more_default_footer_text_view);
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(View.VISIBLE);
        mTextView.setText("正在加载更多数据...");
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // Invisible, unlike gone, keeps the footer's space while more data can load.
        if (!hasMore) {
            setVisibility(View.VISIBLE);
            // With empty true the library's empty-result text is shown. Otherwise the label turns
            // grey and shows the end-of-list text.
            if (empty) {
                mTextView.setText(R.string.cube_views_load_more_loaded_empty);
            } else {
                mTextView.setTextColor(Color.parseColor("#999999"));
                mTextView.setText("没有更多了～");
            }
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        // Gone removes the footer from layout until the next loading call makes it visible again.
        setVisibility(View.GONE);
        mTextView.setText(R.string.cube_views_load_more_click_to_load_more);
    }
}
