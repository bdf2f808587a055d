/*
 * Shows a team ranking list fetched from the server, with three tab views that switch between
 * ranking periods. init triggers the first load. Each tab tap goes through onClick, which records
 * the period in type, restyles the tabs and loads again. getData posts type to the rank endpoint,
 * and its callback rebuilds the list of row maps. It creates the adapter on the first successful
 * non-empty load and only notifies it after that, or it shows the error container when the server
 * reports a non-200 code or returns no rows.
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

public class TeamlistFragment extends BaseFragment {
    ListView list_list;
    AutoRelativeLayout rl_error;
    TextView zhoubang;
    TextView yuebang;
    TextView zongbang;
    private PerlistAdapter adapter;
    /**
     * Row data handed to the adapter. Each entry maps uid, level, mobile, name, avatar and team to
     * the server's string values, and the list is cleared and refilled on every successful
     * response.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    /**
     * Period sent as the request's type parameter: team_week by default, then team_month or team
     * after the other tabs are tapped.
     */
    private String type = "team_week";

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getData();

    }

    public void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        // Request id 1 comes back as what in the callback. Only that value is handled, so a
        // callback with any other value leaves the screen unchanged.
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/rank/getTeamDeificationList", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String result, Exception e) {
                switch (what) {
                    case 1:
                        // Hidden first so an earlier error state does not stay on top of fresh
                        // results. It is shown again below if this response is an error or is
                        // empty.
                        rl_error.setVisibility(View.GONE);
                        JSONObject jsonObject = JSON.parseObject(result);
                        // Only a code that equals 200 after trimming counts as success. Any other
                        // code is shown together with the server's trimmed message.
                        if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                            // Cleared only on success, so a failed request leaves the previous
                            // rows in place.
                            list.clear();
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("uid", jsonArray.getJSONObject(i).getString("uid"));
                                    map.put("level", jsonArray.getJSONObject(i).getString("level"));
                                    map.put("mobile", jsonArray.getJSONObject(i).getString("mobile"));
                                    map.put("name", jsonArray.getJSONObject(i).getString("name"));
                                    map.put("avatar", jsonArray.getJSONObject(i).getString("avatar"));
                                    map.put("team", jsonArray.getJSONObject(i).getString("team"));
                                    list.add(map);
                                }
                                // The adapter is created once, with the list and the team mode.
                                // Later loads refresh it by notification instead of setting a new
                                // adapter.
                                if (adapter == null) {
                                    adapter = new PerlistAdapter(getActivity(), list, "team");
                                    list_list.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // With an empty or absent data array the list has just been
                                // cleared, so an existing adapter is told of the change before the
                                // no-data message is shown. The code from the response is passed
                                // along with that message.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                        } else {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), String.valueOf(jsonObject.getString("message").trim()), R.mipmap.nodata_tu);
                        }
                        break;
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Each case picks a period, gives the tapped tab the highlight background and text
            // colour, resets the other two to the plain style, then reloads. For example, tapping
            // yuebang sets type to team_month, and the next request posts {type: team_month}.
            case R.id.zhoubang:
                type = "team_week";
                zhoubang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                zhoubang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                yuebang.setTextColor(getResources().getColor(R.color.color333333));
                zongbang.setTextColor(getResources().getColor(R.color.color333333));
                yuebang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                zongbang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                getData();
                break;
            case R.id.yuebang:
                type = "team_month";
                zhoubang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                yuebang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                zongbang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                zhoubang.setTextColor(getResources().getColor(R.color.color333333));
                yuebang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                zongbang.setTextColor(getResources().getColor(R.color.color333333));
                getData();
                break;
            case R.id.zongbang:
                type = "team";
                zhoubang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                yuebang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                zongbang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                zhoubang.setTextColor(getResources().getColor(R.color.color333333));
                yuebang.setTextColor(getResources().getColor(R.color.color333333));
                zongbang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                getData();
                break;
        }
    }
}
