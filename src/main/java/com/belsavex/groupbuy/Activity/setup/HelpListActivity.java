/*
 * Lists the help articles for the category given by the id extra, in one list with no paging. init
 * injects id through ARouter, disables refresh and load-more, sends one request with id as acid,
 * and attaches the adapter over list. The callback appends each element of data and notifies the
 * adapter. It shows the no-data layout when data is empty and does nothing for a non-200 code.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.HelpAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.HelpBean;
import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpListActivity extends BaseActivity {
    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.listview)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;
    /**
     * Set by ARouter injection and stays 0 when the Intent has no id extra; 0 is then sent as
     * acid.
     */
    @Autowired
    int id;
    private HelpAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @OnClick({R.id.title_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must come before getlist, because the request reads id.
        ARouter.getInstance().inject(this);
        title_name.setText("帮助中心");
        refreshLayout.setEnableLoadMore(false);
        // Both gestures are off, so the list is loaded once and never cleared or paged.
        refreshLayout.setEnableRefresh(false);
        getlist();

        adapter = new HelpAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);

    }

    private List<HelpBean> list = new ArrayList<>();

    private void getlist() {
        Map<String, Object> maps = new HashMap<>();
        // acid carries the injected id: opening with id 5 sends acid=5.
        maps.put("acid", id);
        HttpRequest.translateget(HelpListActivity.this, maps, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleList", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultXml, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultXml);
                // A non-200 code leaves the list empty and shows no error layout.
                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            HelpBean order = array.getObject(i, HelpBean.class);
                            list.add(order);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        // Code 200 with an empty or missing data array shows the error container
                        // with the returned code and the no-data text.
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                    }

                }
            }
        });
    }
}
