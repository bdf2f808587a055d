/*
 * Shows a paged list of messages for the category in the "type" extra, titled by the "title"
 * extra, with pull-to-refresh and automatic load-more. init creates the shared dialog and fetches
 * page 1. Refresh resets the page field to 1 and load-more increments it, and both go through
 * getData, whose callback rebuilds or extends the shared row list and drives the adapter, the
 * error layout and the finish calls of both containers. The clear-all row opens a confirmation
 * dialog whose confirm button calls readAll, which, when the server confirms, marks every loaded
 * row as opened locally.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.WuliuAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuliuActivity extends BaseActivity {

    @BindView(R.id.but_close_seemessage)
    ImageView but_close_seemessage;
    @BindView(R.id.ptr_seemessage)
    PtrClassicFrameLayout ptr_seemessage;
    @BindView(R.id.load_seemessage)
    LoadMoreListViewContainer load_seemessage;
    @BindView(R.id.list_seemessage)
    ListView list_seemessage;

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;//错误布局
    @BindView(R.id.sh_message)
    AutoLinearLayout sh_message;

    /**
     * Rows as string maps keyed by the server field names copied in getData; the adapter is built
     * over this same list object, so it is changed in place and never reassigned.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    private WuliuAdapter adapter;
    /**
     * Page of the most recent request: reset to 1 on refresh, incremented before each load-more,
     * and sent as the "page" query value.
     */
    private int page = 1;
    /**
     * One dialog reused for every clear-all prompt; closemessagedialog replaces its content and
     * listeners each time it opens.
     */
    private Dialog dialog;


    @OnClick({R.id.but_close_seemessage, R.id.sh_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_seemessage:
                finish();
                break;
            case R.id.sh_message:
                // The clear-all prompt is offered only when rows are loaded, and the isShowing
                // check keeps a second tap from re-inflating content over an open dialog.
                if(list.size()>0) {
                    if (dialog!=null&&!dialog.isShowing()){
                        closemessagedialog();
                    }
                }else {
                    CustomToast.INSTANCE.showToast(this,"没有可清除的消息");
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seemessage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        text_title.setText(getIntent().getStringExtra("title"));
        dialog = new Dialog(WuliuActivity.this, R.style.Tips);

        // Page 1 is requested before the refresh and load-more handlers are attached; its callback
        // is what first creates the adapter.
        getData(page);

        /**
         * 刷新
         * */
        ptr_seemessage.setLoadingMinTime(-1);
        ptr_seemessage.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_seemessage.setResistance(2.7f);
        ptr_seemessage.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_seemessage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when list_seemessage is scrolled to its top; the
                // list is passed instead of the content view the frame supplies.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_seemessage, header);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the field means the next load-more asks for page 2; getData's page-1
                // branch discards the old rows.
                page = 1;
                getData(page);
            }
        });
        ptr_seemessage.setEnabledNextPtrAtOnce(true);
        // Both containers are passed together to the base-class helper integralUseDefaultHeader.
        integralUseDefaultHeader(ptr_seemessage, load_seemessage);

        /**
         * 加载更多
         * */
        load_seemessage.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The field is advanced before the request: after page 1 the first load-more asks
                // for page 2, the next for page 3.
                page++;
                getData(page);
            }
        });
        load_seemessage.setAutoLoadMore(true);


    }
    /**
     * Requests one page of 10 messages and applies the result. The parameter shadows the page
     * field, so the callback and its retry listener use the page captured for this request, even
     * if the field changes before the response arrives.
     */
    public void getData(final int page) {

        Map map = new HashMap();
        map.put("uids", "");
        map.put("type",getIntent().getStringExtra("type"));
        map.put("size","10");
        map.put("page",page);
        HttpRequest.translateget(this, map, MyApplication.PORT + "message-provider/api/message/Message/messageList", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultFromServer, Exception e) {
                JSONObject res = JSON.parseObject(resultFromServer);
                // On page 1 the old rows are dropped before the response code is checked, so a
                // refresh that fails also leaves the list empty behind the error layout.
                if(page==1) {
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                rl_error.setVisibility(View.GONE);
                // The code is compared as trimmed text, so "200" with surrounding spaces still
                // counts as success.
                if(String.valueOf(res.getString("code").trim()).equals("200")){
                    JSONArray rs = JSON.parseArray(res.getString("rows"));
                    if(rs!=null&&rs.size()>0) {
                        for (int i = 0; i < rs.size(); i++) {
                            HashMap<String, String> data = new HashMap<>();
                            data.put("messageId", rs.getJSONObject(i).getString("messageId"));
                            data.put("templateId", rs.getJSONObject(i).getString("templateId"));
                            data.put("smtName", rs.getJSONObject(i).getString("smtName"));
                            data.put("messageImg", rs.getJSONObject(i).getString("messageImg"));
                            data.put("messageAddTime", rs.getJSONObject(i).getString("messageAddTime"));
                            data.put("messageContent", rs.getJSONObject(i).getString("messageContent"));
                            data.put("messageOpen", rs.getJSONObject(i).getString("messageOpen"));
                            data.put("link", rs.getJSONObject(i).getString("link"));
                            data.put("reMemberId", rs.getJSONObject(i).getString("reMemberId"));
                            data.put("sdMemberId", rs.getJSONObject(i).getString("sdMemberId"));
                            list.add(data);
                        }
                        // The list cannot be empty here because rows were just added, so the first
                        // argument is false. More pages are reported only for a full page: 10 rows
                        // keeps auto-load on, while 7 rows ends it.
                        load_seemessage.loadMoreFinish(list.isEmpty(), list.isEmpty() || rs.size() < 10 ? false : true);
                        // The adapter is created on the first non-empty result and only notified
                        // afterwards, so it always wraps the same list.
                        if (adapter == null) {
                            adapter = new WuliuAdapter(WuliuActivity.this, list);
                            list_seemessage.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // An empty page shows the no-messages layout only on page 1; a later empty
                        // page just stops load-more and keeps the rows already shown.
                        if(page==1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error,null, String.valueOf(res.getString("code").trim()), "您还没有消息",R.mipmap.nodata_tu);
                        }
                        load_seemessage.loadMoreFinish(false, false);
                    }
                } else {
                    if(page==1) {
                        rl_error.setVisibility(View.VISIBLE);
                        // The retry listener repeats the request for the page that failed, which
                        // is page 1 in this branch.
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                getData(page);
                            }
                        }, String.valueOf(res.getString("code").trim()), res.getString("message"), R.mipmap.nodata_tu);
                        load_seemessage.loadMoreFinish(false, false);
                    }else{
                        load_seemessage.loadMoreFinish(false, false);
                        CustomToast.INSTANCE.showToast(WuliuActivity.this,res.getString("message"));
                    }
                }
                // Runs after every branch so the pull header closes, including after load-more
                // responses where no refresh was in progress.
                ptr_seemessage.refreshComplete();
            }
        });
    }

    //全部清除弹窗
    public void closemessagedialog() {
        // The layout is inflated again on each call and set on the shared dialog, so the listeners
        // below always belong to the current content.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_closemessage, null);
        AutoRelativeLayout autorela = view.findViewById(R.id.autorela);
        TextView text_context = view.findViewById(R.id.text_context);
        Button but_diss = view.findViewById(R.id.but_diss);
        TextView text_title1 = view.findViewById(R.id.text_title1);
        Button but_true = view.findViewById(R.id.but_true);
        text_title1.setText("确认要清除全部未读消息吗？");
        dialog.setContentView(view);
        dialog.show();
        // Confirm starts the request and closes the dialog at once; the result is reported by
        // readAll's callback.
        but_true.setOnClickListener(new View.OnClickListener() {//清除全部
            @Override
            public void onClick(View v) {
                readAll();
                dialog.dismiss();
            }
        });
        but_diss.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void readAll() {
        Map map = new HashMap();
        // The server marks messages read by category, reusing the same "type" extra that filters
        // the list.
        map.put("templateTitleType", getIntent().getStringExtra("type"));
        HttpRequest.translateget(this, map, MyApplication.PORT + "message-provider/api/message/Message/readAll", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultFromServer, Exception e) {
                JSONObject res = JSON.parseObject(resultFromServer);
                // Rows change only when the code is "200" and data is "true"; a "200" with any
                // other data changes nothing and shows no toast.
                if(String.valueOf(res.getString("code").trim()).equals("200")){
                    if(String.valueOf(res.getString("data")).trim().equals("true")) {
                        // Every loaded row is set to opened locally instead of reloading; rows not
                        // yet paged in come from the server as the list loads.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).put("messageOpen","1");
                        }
                        // The adapter is set here because the prompt opens only while the list has
                        // rows, and rows are added in the same callback that creates the adapter.
                        adapter.notifyDataSetChanged();
                        CustomToast.INSTANCE.showToast(WuliuActivity.this,"清除成功");
                    }
                }else{
                    CustomToast.INSTANCE.showToast(WuliuActivity.this,res.getString("message"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending toast so it does not outlive this screen.
        CustomToast.INSTANCE.cancelToast();
    }
}
