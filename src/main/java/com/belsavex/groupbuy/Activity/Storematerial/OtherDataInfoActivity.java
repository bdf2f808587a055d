/*
 * Shows a one-column list of order records for the report category passed in through the launching
 * Intent. init sets the title, attaches an adapter backed by the shared list, and sends one POST
 * request. The response callback fills that list with one map per record and notifies the adapter.
 * It reveals the error container when the call is rejected or returns no rows, and the close
 * button finishes the activity.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.OtherdatainfoAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class OtherDataInfoActivity extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;
    @BindView(R.id.text_title)
    TextView text_title;
    private OtherdatainfoAdapter adapter;
    /**
     * The activity owns this list and hands it by reference to the adapter, so rows added in the
     * response callback appear after notifyDataSetChanged.
     */
    private List<HashMap<String,String>> list = new ArrayList<>();
    @OnClick({R.id.but_close_store})
    public void onClick(View view) {
        if (view.getId() == R.id.but_close_store) {
            finish();
        }
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        text_title.setText(getIntent().getStringExtra("title"));
        // A grid with span count 1 lays the rows out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recycle.setLayoutManager(layoutManager);
        // The adapter receives the same "type" extra that is also sent as a request parameter.
        adapter = new OtherdatainfoAdapter(this, list,getIntent().getStringExtra("type"));
        recycle.setAdapter(adapter);
        otherDataInfoInfo();
    }

    /**
     * Sends uid, type and the date range, all read as string extras from the Intent; a missing
     * extra becomes a null map value.
     */
    public void otherDataInfoInfo() {
        Map<String,String> map = new HashMap<String,String>();
        map.put("uid",getIntent().getStringExtra("uid"));
        map.put("type",getIntent().getStringExtra("type"));
        map.put("endDate",getIntent().getStringExtra("endDate"));
        map.put("startDate",getIntent().getStringExtra("startDate"));
        HttpRequest.registerpost(this, map, MyApplication.PORT+"member-provider/api/reportOrderData/otherDataInfoInfo\n", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String s, Exception e) {
                // Responses are processed only when the callback carries request code 2, matching
                // the code passed to registerpost; other codes fall through with no change to the
                // UI.
                if (i == 2) {
                    JSONObject object = JSON.parseObject(s);
                    // Success means the "code" field, once trimmed, equals the string "200"; any
                    // other value goes to the error branch.
                    boolean isSuccess = String.valueOf(object.getString("code").trim()).equals("200");
                    if (isSuccess) {
                        JSONArray jsonArray = JSON.parseArray(object.getString("data"));
                        if (jsonArray.size() > 0) {
                            for (int index = 0; index < jsonArray.size(); index++) {
                                // Each record becomes a flat map of ten string fields, and a field
                                // absent from the JSON is stored as null.
                                HashMap<String,String> map = new HashMap<String,String>();
                                map.put("orderSn", jsonArray.getJSONObject(index).getString("orderSn"));
                                map.put("userName", jsonArray.getJSONObject(index).getString("userName"));
                                map.put("mobile", jsonArray.getJSONObject(index).getString("mobile"));
                                map.put("level", jsonArray.getJSONObject(index).getString("level"));
                                map.put("goodsName", jsonArray.getJSONObject(index).getString("goodsName"));
                                map.put("goodsImage", jsonArray.getJSONObject(index).getString("goodsImage"));
                                map.put("goodsNum", jsonArray.getJSONObject(index).getString("goodsNum"));
                                map.put("orderSum", jsonArray.getJSONObject(index).getString("orderSum"));
                                map.put("fenxiaoFee", jsonArray.getJSONObject(index).getString("fenxiaoFee"));
                                map.put("createDate", jsonArray.getJSONObject(index).getString("createDate"));
                                // Rows are appended rather than replaced; init issues this request
                                // once, so the list starts empty.
                                list.add(map);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            // An empty data array counts as no data, so the error container is
                            // shown with the no-data image and text.
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, object.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);
                        }
                    } else {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, object.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);
                        // When the code is not "200", the server's "message" is also shown as a
                        // toast.
                        CustomToast.INSTANCE.showToast(OtherDataInfoActivity.this, object.getString("message"));
                    }
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_otherdatainfo;
    }
}
