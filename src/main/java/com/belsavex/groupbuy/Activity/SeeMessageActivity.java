/*
 * Shows a paged list of messages of one type, taken from the intent's "type" extra, with
 * pull-to-refresh and automatic load-more. init starts loading page 1 and sets up the refresh and
 * load-more handlers. Both handlers call getData, whose callback fills the shared list and creates
 * or refreshes the adapter. The clear-all control opens a confirm dialog, and readAll then marks
 * the loaded items as opened on the server and in the local list.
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
import com.belsavex.groupbuy.Adapter.SeeMessageAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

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

public class SeeMessageActivity extends BaseActivity {

    ImageView but_close_seemessage;
    PtrClassicFrameLayout ptr_seemessage;
    LoadMoreListViewContainer load_seemessage;
    ListView list_seemessage;
    TextView text_title;
    AutoRelativeLayout rl_error;
    AutoLinearLayout sh_message;
    private SeeMessageAdapter adapter;
 /**
  * Message rows as string maps, ten keys each. The adapter is built over this list, and it is
  * refreshed with notifyDataSetChanged after every change.
  */
 public List<HashMap<String, String>> list = new ArrayList<>();
    /**
     * Last requested page, starting at 1. Refresh sets it back to 1 and load-more increments it.
     */
    private int page = 1;
    /**
     * One Dialog, created in init and reused each time the confirm dialog opens.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seemessage;
    }


    /**
     * Receives clicks for both listener-bound views in SeeMessageActivity_ViewBinding, told apart
     * by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_seemessage:
                finish();
                break;
            case R.id.sh_message:
                // The confirm dialog opens only when some messages are loaded; otherwise a toast
                // is shown instead.
                if (list.size() > 0) {
                    if (dialog != null || !dialog.isShowing()) {
                        closemessagedialog();
                    }
                } else {
                    CustomToast.INSTANCE.showToast(this, "没有可清除的消息");
                }


                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title text comes from the intent's "title" extra.
        text_title.setText(getIntent().getStringExtra("title"));
        dialog = new Dialog(this, R.style.Tips);
        getData(page);

        ptr_seemessage.setLoadingMinTime(-1);
        // With the cube-views pull-to-refresh layout, the header must be pulled past 1.2 times its
        // height before a release starts a refresh.
        ptr_seemessage.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_seemessage.setResistance(2.7f);
        ptr_seemessage.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_seemessage.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull to start only when the ListView cannot scroll further up, so a
                // downward swipe mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_seemessage, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the callback clear the list, so a refresh replaces the data
                // instead of appending to it.
                page = 1;
                getData(page);
            }
        });
        ptr_seemessage.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_seemessage, load_seemessage);
        load_seemessage.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Increments before fetching, so getData runs with the next page number.
                page++;
                getData(page);
            }
        });
        load_seemessage.setAutoLoadMore(true);
    }

    /**
     * The page parameter shadows the field, and the callback uses this captured value, so each
     * response is handled as the page it requested.
     */
    public void getData(final int page) {

        Map<String, Object> map = new HashMap<>();
               map.put("uids", "");
               map.put("type", getIntent().getStringExtra("type"));
        // The page size of 10 is what the callback compares against: a page with fewer than 10
        // rows means there are no more pages.
        map.put("size", "10");
        map.put("page", page);

        HttpRequest.translateget(this, map, MyApplication.PORT + "message-provider/api/message/Message/messageList", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                JSONObject jsonObject = JSON.parseObject(result);
                // For page 1 the old rows are cleared and the adapter is notified at once, so the
                // ListView never holds a count larger than the list.
                if (page == 1) {
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // The error layout is hidden on every response and shown again below only for an
                // empty or failed first page.
                rl_error.setVisibility(View.GONE);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONArray array = JSON.parseArray(jsonObject.getString("rows"));
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            // Copies ten fields of each row into a new map. Values are read with
                            // getString, so they are kept as strings.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("messageId", array.getJSONObject(i).getString("messageId"));
                            map.put("templateId", array.getJSONObject(i).getString("templateId"));
                            map.put("smtName", array.getJSONObject(i).getString("smtName"));
                            map.put("messageImg", array.getJSONObject(i).getString("messageImg"));
                            map.put("messageAddTime", array.getJSONObject(i).getString("messageAddTime"));
                            map.put("messageContent", array.getJSONObject(i).getString("messageContent"));
                            map.put("messageOpen", array.getJSONObject(i).getString("messageOpen"));
                            map.put("link", array.getJSONObject(i).getString("link"));
                            map.put("reMemberId", array.getJSONObject(i).getString("reMemberId"));
                            map.put("sdMemberId", array.getJSONObject(i).getString("sdMemberId"));
                            list.add(map);
                        }
                        // The list is never empty here because rows were just added, so only the
                        // second flag varies. Example: a page of 10 rows reports more to load,
                        // while a page of 4 rows stops load-more.
                        load_seemessage.loadMoreFinish(list.isEmpty(), !(list.isEmpty() || array.size() < 10));
                        // The adapter is created on the first response that has rows; later
                        // responses only notify it.
                        if (adapter == null) {
                            adapter = new SeeMessageAdapter(SeeMessageActivity.this, list);
                            list_seemessage.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // An empty first page shows the error layout with no retry action. An
                        // empty later page just ends load-more.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim())
                                    , "您还没有消息", R.mipmap.nodata_tu);

                            load_seemessage.loadMoreFinish(false, false);
                        }
                        load_seemessage.loadMoreFinish(false, false);
                    }

                } else {
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        // A failed first page offers a retry that requests the same page again,
                        // while a failed later page only shows the server's message as a toast.
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(page);
                            }
                        }, String.valueOf(jsonObject.getString("code").trim())
                                , jsonObject.getString("message"), R.mipmap.nodata_tu);

                        load_seemessage.loadMoreFinish(false, false);
                    } else {
                        load_seemessage.loadMoreFinish(false, false);
                        CustomToast.INSTANCE.showToast(SeeMessageActivity.this, jsonObject.getString("message"));
                    }

                }
                // Runs on every response path, so the refresh header is released whether or not
                // rows came back.
                ptr_seemessage.refreshComplete();

            }
        });


    }

    /**
     * Inflates a fresh confirm view each time and sets it on the shared dialog. Confirm calls
     * readAll and then closes the dialog, while cancel only closes it.
     */
    public void closemessagedialog() {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_closemessage, null);
        AutoRelativeLayout autorela = (AutoRelativeLayout) dialogView.findViewById(R.id.autorela);
        TextView text_context = (TextView) dialogView.findViewById(R.id.text_context);
        Button but_diss = (Button) dialogView.findViewById(R.id.but_diss);
        TextView text_title = (TextView) dialogView.findViewById(R.id.text_title1);
        Button but_true = (Button) dialogView.findViewById(R.id.but_true);
        text_title.setText("确认要清除全部未读消息吗？");
        dialog.setContentView(dialogView);
        dialog.show();
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readAll();
                dialog.dismiss();
            }
        });
        but_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

/**
 * Asks the server to mark all messages of the intent's type as read, sending the same "type" extra
 * that getData uses for the list.
 */
public void readAll(){
    Map<String, Object> map = new HashMap<>();
    map.put("templateTitleType", getIntent().getStringExtra("type"));
    HttpRequest.translateget(this, map, MyApplication.PORT + "message-provider/api/message/Message/readAll", 0, new OnHttpResponseListener() {
        @Override
        public void onHttpResponse(int requestId, String result, Exception error) {
            JSONObject jsonObject = JSON.parseObject(result);
            if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
           // The local rows are changed only when code is 200 and data is "true"; a 200 with any
           // other data value does nothing and shows nothing.
           if (String.valueOf(jsonObject.getString("data").trim()).equals("true")){

                   // Sets messageOpen to "1" on the rows already loaded instead of reloading.
                   // Pages not yet loaded get the server's state when they are fetched later.
                   for (int i = 0;i<list.size();i++){
                       list.get(i).put("messageOpen","1");
                       }
                   adapter.notifyDataSetChanged();
                   CustomToast.INSTANCE.showToast(SeeMessageActivity.this,"清除成功");
           }


            } else {

                CustomToast.INSTANCE.showToast(SeeMessageActivity.this, jsonObject.getString("message"));

            }


        }
    });

}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still on screen so it does not stay visible after the activity is
        // destroyed.
        CustomToast.INSTANCE.cancelToast();
    }
}
