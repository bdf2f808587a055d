/*
 * Shows a ranked sales list fetched from the server for one of three periods, with three tab views
 * to switch between them. A tap in onClick stores the period in type, restyles the tabs and calls
 * getData; init also calls getData once for the first load. getData posts type, and its callback
 * rebuilds the shared list from the returned data array, then either attaches a new PerlistAdapter
 * or tells the existing one to redraw. Empty data or a non-200 code shows the error container
 * instead. PerformancelistFragment_ViewBinding assigns the view fields, and they must be set
 * before any response arrives.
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

public class PerformancelistFragment extends BaseFragment {
  /**
   * Package-private so the binding class in the same package can assign it; it stays null until
   * then.
   */
  ListView list_list;

  private int page = 1;
  AutoRelativeLayout rl_error;
  @Override

  protected int getLayoutId() {
    return R.layout.adapter_list;
  }
  /**
   * The adapter receives this instance once. Later refreshes clear and refill it in place and only
   * call notifyDataSetChanged, so it must not be replaced with a new list.
   */
  public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
  private PerlistAdapter adapter;
  /**
   * Sent as the request's type parameter; onClick sets it to sales_week, sales_month or sales, and
   * it starts at sales_week, so the first load is weekly.
   */
  private String type = "sales_week";
  TextView zhoubang;
  TextView yuebang;
  TextView zongbang;

  /**
   * Each case gives the tapped tab the radius_ffecec_26 background and colorFF1E1E text, resets
   * the other two tabs, and reloads; ids other than the three tabs do nothing.
   */
  public void onClick(View view){
    switch (view.getId()){
      case R.id.zhoubang:
        type = "sales_week";
        zhoubang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
        yuebang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
        zongbang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
        zhoubang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
        yuebang.setTextColor(getResources().getColor(R.color.color333333));
        zongbang.setTextColor(getResources().getColor(R.color.color333333));
        getData();
        break;
      case R.id.yuebang:
        type = "sales_month";
        zhoubang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
        yuebang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
        zongbang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
        zhoubang.setTextColor(getResources().getColor(R.color.color333333));
        yuebang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
        zongbang.setTextColor(getResources().getColor(R.color.color333333));
        getData();
        break;
      case R.id.zongbang:
        type = "sales";
        zhoubang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
        yuebang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
        zongbang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
        zhoubang.setTextColor(getResources().getColor(R.color.color333333));
        yuebang.setTextColor(getResources().getColor(R.color.color333333));
        zongbang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
        getData();
        break;
      default:
    }
  }
  @Override
  protected void init(Bundle savedInstanceState) {
    getData();
  }

  public void getData() {
    Map<String, Object> map = new HashMap<>();
    map.put("type",type);
    // Request code 2 is passed here and checked again in the callback, which ignores any other
    // code.
    HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/rank/getSalesDeificationList", 2, new OnHttpResponseListener() {
      @Override
      public void onHttpResponse(int requestCode, String result, Exception error) {
        if (requestCode == 2) {
          rl_error.setVisibility(View.GONE);
          JSONObject jsonArray = JSON.parseObject(result);
          // The code field is read as text, trimmed and compared, so a numeric 200 or one padded
          // with spaces still matches.
          if (String.valueOf(jsonArray.getString("code").trim()).equals("200")) {
            list.clear();
            JSONArray array = JSON.parseArray(jsonArray.getString("data"));
            // A missing or empty data array takes the no-data branch. The list was already
            // cleared, so the adapter is notified in that branch as well.
            if (array != null && array.size() > 0) {
              for (int i = 0; i < array.size(); i++) {
                // Each element becomes a map of six string fields; a key absent from the element
                // is stored as null.
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", array.getJSONObject(i).getString("uid"));
                map.put("level", array.getJSONObject(i).getString("level"));
                map.put("mobile", array.getJSONObject(i).getString("mobile"));
                map.put("name", array.getJSONObject(i).getString("name"));
                map.put("avatar", array.getJSONObject(i).getString("avatar"));
                map.put("sales", array.getJSONObject(i).getString("sales"));
                list.add(map);
              }
              if (adapter == null) {
                // Created only on the first non-empty result, always with the literal "sales" as
                // the third argument, whatever the current type.
                adapter = new PerlistAdapter(getActivity(), list,"sales");
                list_list.setAdapter(adapter);
              } else {
                adapter.notifyDataSetChanged();
              }
            } else {
              if (adapter != null) {
                adapter.notifyDataSetChanged();
              }
              rl_error.setVisibility(View.VISIBLE);
              // The server's code is passed on with a fixed no-data text even though it was 200.
              showErrorLayout(rl_error, null, String.valueOf(jsonArray.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
            }
          } else {
            rl_error.setVisibility(View.VISIBLE);
            // For a non-200 code the server's message is shown, and the list and adapter are left
            // untouched, so earlier rows stay in the ListView.
            showErrorLayout(rl_error, null, String.valueOf(jsonArray.getString("code").trim()), String.valueOf(jsonArray.getString("message").trim()), R.mipmap.nodata_tu);
          }
        }
      }
    });
  }
}
