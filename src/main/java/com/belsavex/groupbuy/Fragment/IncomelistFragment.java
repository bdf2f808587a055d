/*
 * Shows a ranking list in a ListView for one of three periods, chosen with tab buttons. Tapping a
 * tab stores its period in type, highlights only that tab, and calls getData, which posts type to
 * the rank endpoint. The response callback refills the shared list of row maps and hands it to a
 * single PerlistAdapter, or else shows the error container with the server code and a message.
 * init starts the first load with the weekly value.
 */
package com.belsavex.groupbuy.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.PerlistAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomelistFragment extends BaseFragment {
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place and never
     * replaced, so notifyDataSetChanged picks up the new rows.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    ListView list_list;
    TextView zhoubang;
    TextView yuebang;
    TextView zongbang;
    AutoRelativeLayout rl_error;
    private PerlistAdapter adapter;
    /**
     * Sent as the type parameter. It starts as the weekly value, so the first load in init asks
     * for the weekly ranking.
     */
    private String type="fenxiao_week";


    /**
     * The three branches differ only in the type value and in which tab gets the highlighted
     * background and red text. For example, tapping yuebang sets type to "fenxiao_month" and posts
     * {type=fenxiao_month}. A view with any other id changes nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.zhoubang) {
            type="fenxiao_week";
            zhoubang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
            yuebang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
            zongbang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
            zhoubang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
            yuebang.setTextColor(getResources().getColor(R.color.color333333));
            zongbang.setTextColor(getResources().getColor(R.color.color333333));
            getData();

        } else if (id == R.id.yuebang) {
            type="fenxiao_month";
            zhoubang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
            yuebang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
            zongbang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
            zhoubang.setTextColor(getResources().getColor(R.color.color333333));
            yuebang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
            zongbang.setTextColor(getResources().getColor(R.color.color333333));
            getData();

        } else if (id == R.id.zongbang) {
            type="fenxiao";
            zhoubang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
            yuebang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
            zongbang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
            zhoubang.setTextColor(getResources().getColor(R.color.color333333));
            yuebang.setTextColor(getResources().getColor(R.color.color333333));
            zongbang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getData();
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);


        // Request code 1 comes back as requestType, and the callback checks it before touching any
        // views.
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/rank/getFenXiaoDeificationList\n", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String result, Exception error) {
                if (requestType == 1) {
                    // Hidden first so that an earlier error screen does not cover the fresh
                    // results.
                    rl_error.setVisibility(View.GONE);
                    JSONObject object = JSON.parseObject(result);
                    // Only the code "200" counts as success. Any other code shows the server's
                    // message instead.
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        // Cleared before parsing so rows from the previous period never mix with
                        // the new ones. This also holds when the new array turns out to be empty.
                        list.clear();
                        JSONArray jsonArray = JSON.parseArray(object.getString("data"));
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // Each JSON object becomes one map with six string keys. For example,
                            // a data array of 3 objects yields 3 rows.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                HashMap<String, String> maps = new HashMap<>();
                                maps.put("uid", jsonArray.getJSONObject(i).getString("uid"));
                                maps.put("level", jsonArray.getJSONObject(i).getString("level"));
                                maps.put("mobile", jsonArray.getJSONObject(i).getString("mobile"));
                                maps.put("name", jsonArray.getJSONObject(i).getString("name"));
                                maps.put("avatar", jsonArray.getJSONObject(i).getString("avatar"));
                                maps.put("team", jsonArray.getJSONObject(i).getString("team"));
                                list.add(maps);
                            }
                            // The adapter is created only on the first non-empty result. Later
                            // results reuse it, since it already holds this same list.
                            if (adapter == null) {
                                adapter = new PerlistAdapter(getActivity(), list, "fenxiao");
                                list_list.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // The list was already cleared above, so notifying here removes the
                            // old period's rows from the screen.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(object.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                        }

                    } else {
                        // For a non-200 code the list is not cleared, so the earlier rows stay in
                        // the adapter behind the error container.
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, String.valueOf(object.getString("code").trim()), String.valueOf(object.getString("message").trim()), R.mipmap.nodata_tu);
                    }
                }
            }
        });
    }
}
