/*
 * Shows the help-center categories from the AppArticleClassHelpList endpoint in a single list with
 * no paging. init turns off pull-to-refresh and load-more, sends the one request, and attaches the
 * adapter over list. The response callback appends every element of data to list and notifies the
 * adapter. A non-200 code or an empty data array leaves the list unchanged and shows no error
 * layout.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.HelpClassAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.HelpClassBean;
import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpClassListActivity extends BaseActivity {
    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.listview)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;
    private HelpClassAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    /**
     * Close only finishes; unlike the feedback screen, it never starts MainActivity.
     */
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

        title_name.setText("帮助中心");
        // With both gestures disabled, getlist runs once per init and list is never cleared.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getlist();

        // The adapter wraps the same list instance that the callback fills, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new HelpClassAdapter(this,list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);

    }

    private List<HelpClassBean> list = new ArrayList<>();

    private void getlist() {
        Map<String, Object> maps = new HashMap<>();
        // The request carries no parameters; maps stays empty.
        HttpRequest.translateget(HelpClassListActivity.this, maps, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleClassHelpList", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultXml, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultXml);
                // Only code 200 is processed; any other code is ignored without feedback to the
                // user.
                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            HelpClassBean order = array.getObject(i, HelpClassBean.class);
                            list.add(order);
                        }
                        adapter.notifyDataSetChanged();

                    }

                }
            }
        });
    }
}
