/*
 * Lists feedback records from the getMyFeedback endpoint in a RecyclerView, with pull-to-refresh
 * and load-more fetching ten records per page. init attaches the adapter to the shared list and
 * wires both gestures to the page counter. handleOpenClick then reads any push payload from the
 * launching Intent, reports the open to JPush, and calls getlist for the first page. Only the
 * getlist callback changes list, page, the refresh layout and the error container. Closing or
 * going back starts MainActivity first when MainActivity.instant is null.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Adapter.FeedbackAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.FeedBackBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackListActivity extends BaseActivity {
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
    /**
     * Built over the same list instance that getlist fills, so the callback only has to call
     * notifyDataSetChanged after changing list.
     */
    private FeedbackAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    /**
     * MainActivity is started only when MainActivity.instant is null; the activity finishes in
     * both cases.
     */
    @OnClick({R.id.title_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                if(MainActivity.instant == null){
                    Intent intent = new Intent();
                    intent.setClass(FeedBackListActivity.this,MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        title_name.setText("我的反馈");
        // This call already sends the first page request; the listeners registered below only
        // cause later requests, from user gestures.
        handleOpenClick();
        adapter = new FeedbackAdapter(this,list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);
        // A refresh restarts at page 1, which makes the response handler clear list before adding
        // rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getlist();
            }
        });
        // page is advanced before the request; if that page comes back empty or fails, the handler
        // decrements it again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getlist();
            }
        });

    }

    /**
     * 1-based page number, sent as current.
     */
    private int page = 1;
    /**
     * Changed in place and never reassigned, so the adapter always reads the current rows.
     */
    private List<FeedBackBean> list = new ArrayList<>();

    private void getlist() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("current", page);
        maps.put("size", 10);
        HttpRequest.translateget(FeedBackListActivity.this, maps, MyApplication.PORT + "member-provider/api/feedback/getMyFeedback", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultXml, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultXml);
                // Only a code of 200 is read as success; any other code goes to the error branch,
                // which shows message.
                if (jsonObject.getString("code").trim().equals("200")) {
                    // On page 1, the old rows are dropped before the new ones are added, so a
                    // refresh replaces the list instead of appending to it.
                    if (page == 1) {
                        list.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    JSONArray array = jsonObject.getJSONArray("rows");
                    if (array != null && array.size() > 0) {
                        rl_error.setVisibility(View.GONE);
                        List<FeedBackBean> arr = new ArrayList<>();
                        for (int i = 0; i < array.size(); i++) {
                            FeedBackBean order = array.getObject(i, FeedBackBean.class);
                            arr.add(order);
                        }
                        list.addAll(arr);
                        adapter.notifyDataSetChanged();
                        // A short page marks the end: page 3 returning 4 rows appends them and
                        // then turns off load-more, while a full page of 10 leaves it on.
                        if (arr.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // An empty first page clears the list and shows the no-data layout.
                        if (page == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, jsonObject.getString("code"), "暂无数据", R.mipmap.nodata_tu);
                        } else {
                            // Rolls page back to the last page that had rows: if page 2 loaded and
                            // page 3 comes back empty, page becomes 2 again.
                            page--;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }

                } else {
                    // A failed first page finishes the refresh as unsuccessful and shows the
                    // server message in the error layout, leaving list as it was.
                    if (page == 1) {
                        refreshLayout.finishRefresh(false);
                        rl_error.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        showErrorLayout(rl_error, null, jsonObject.getString("code"), jsonObject.getString("message"), R.mipmap.nodata_tu);
                    } else {
                        // A failed later page undoes the increment, stops further load-more and
                        // shows message in a toast.
                        page--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        CustomToast.INSTANCE.showToast(FeedBackListActivity.this, jsonObject.getString("message"));
                    }

                }
            }
        });
    }

    //处理点击的回调内容
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";//标识属于哪个平台  0为极光  8为FCM  其他为第三方厂商
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";

    /**
     * The payload comes from the Intent's data URI string, or from the JMessageExtra extra when
     * that string is empty. A non-empty messageId inside n_extras is passed to read.
     */
    private void handleOpenClick() {
        String data = "";
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        //获取附带的jpush信息
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        if (!TextUtils.isEmpty(data)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                // getString throws when msg_id, n_title, n_content or n_extras is absent. Control
                // then jumps to the empty catch, which skips the JPush report and read.
                String msgId = jsonObject.getString(KEY_MSGID);
                // optInt gives 0 when rom_type is missing, so such payloads are reported with type
                // 0.
                byte sdkType = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
                String title = jsonObject.getString(KEY_TITLE);
                String content = jsonObject.getString(KEY_CONTENT);
                // n_extras holds a JSON object encoded as a string, so it is parsed a second time
                // to reach messageId.
                org.json.JSONObject extraObject = new org.json.JSONObject(jsonObject.getString(KEY_EXTRAS));
                String extras = jsonObject.getString(KEY_EXTRAS);

                StringBuilder sb = new StringBuilder();
                sb.append("msgId:" + msgId);
                sb.append("\n");
                sb.append("title:" + title);
                sb.append("\n");
                sb.append("content:" + content);
                sb.append("\n");
                sb.append("extras:" + extras);
                sb.append("\n");
                sb.append("platform:" + getPushSDKName(sdkType));
                //上报点击事件
                JPushInterface.reportNotificationOpened(this, msgId, sdkType);

                if(!String.valueOf(extraObject.getString("messageId")).equals("")){
                    read(extraObject.getString("messageId"),FeedBackListActivity.this);
                }

            } catch (JSONException | org.json.JSONException e) {

            }
        }
        // Runs whether or not a payload was found or parsed.
        getlist();
    }

    /**
     * Same exit path as the close button.
     */
    @Override
    public void onBackPressed() {
        if(MainActivity.instant == null){
            Intent intent = new Intent();
            intent.setClass(FeedBackListActivity.this,MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Values with no case, such as 6 or 7, keep the default label jpush.
     */
    private String getPushSDKName(byte sdkType) {

        String name = "jpush";
        switch (sdkType) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 8:
                name = "fcm";
                break;
        }
        return name;
    }
}
