/*
 * Fills a list screen with a ranking of hot-selling goods and opens a product's detail page when a
 * row is tapped. `init` starts the load through `getData`, which posts a rank size of 50 to the
 * rank endpoint and handles the reply in a callback. On code "200" with rows, the callback
 * rebuilds `list` and either creates the adapter or tells it the data changed. An empty reply or
 * any other code shows the error container through `showErrorLayout`. The click handler reads
 * `list` by position, so row positions match the order the server sent the goods in.
 */
package com.belsavex.groupbuy.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Adapter.TopSelinglistAdapter;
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

public class TopsellinglistFragment extends BaseFragment {
    /**
     * Each map is one row, holding the string values of goodsId, goodsName, goodsPrice,
     * goodsMarketprice, saledStockQuantity and goodsImage. A key that is missing from the JSON
     * maps to null.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    /**
     * Stays null until the first reply that has rows. After that the same instance is reused and
     * only notified.
     */
    private TopSelinglistAdapter adapter;

    ListView list_list ;
    AutoRelativeLayout rl_error;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_rexiaobang;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The request is asynchronous, so the click listener below is already set before any rows
        // arrive.
        getData();
        list_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebviewActivity.class);
                // The path is built from the tapped row's goodsId. For example, goodsId "123"
                // gives "/Goods/GoodDetail/123". A row with no goodsId yields ".../null".
                intent.putExtra("url", "/Goods/GoodDetail/" + list.get(position).get("goodsId"));
                intent.putExtra("type", "newPage");
                startActivity(intent);
            }
        });
    }

    public void getData() {

        Map<String, Object> map = new HashMap<>();
        // The rank size is sent as the string "50", not as an int.
        map.put("rankSize", "50");
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/rank/getHotGoodsList", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                // Only request code 1 is handled, which is the code passed to registerpost above.
                // Any other code leaves the view unchanged.
                if (requestCode == 1) {
                    // The error container is hidden before parsing, so a successful reload clears
                    // an earlier error state.
                    rl_error.setVisibility(View.GONE);
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The code is trimmed before the comparison, so " 200 " also counts as
                    // success.
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        // Old rows are cleared before the data check. On an empty result, an
                        // adapter that already exists keeps pointing at an empty list and is
                        // notified on that path.
                        list.clear();
                        // The data field is read as a string and then parsed again as an array. A
                        // missing field gives null, which the check below routes to the empty
                        // case.
                        JSONArray informations = JSON.parseArray(jsonObject.getString("data"));

                        if (informations != null && informations.size() > 0) {

                            for (int i = 0; i < informations.size(); i++) {
                                final HashMap<String, String> map = new HashMap<String, String>();
                                map.put("goodsId", informations.getJSONObject(i).getString("goodsId"));
                                map.put("goodsName", informations.getJSONObject(i).getString("goodsName"));
                                map.put("goodsPrice", informations.getJSONObject(i).getString("goodsPrice"));
                                map.put("goodsMarketprice", informations.getJSONObject(i).getString("goodsMarketprice"));
                                map.put("saledStockQuantity", informations.getJSONObject(i).getString("saledStockQuantity"));
                                map.put("goodsImage", informations.getJSONObject(i).getString("goodsImage"));
                                list.add(map);
                            }
                            // The adapter is built only on the first non-empty load. Later loads
                            // refill the same `list` in place and call notifyDataSetChanged.
                            if (adapter == null) {
                                adapter = new TopSelinglistAdapter(getActivity(), list);
                                list_list.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            rl_error.setVisibility(View.VISIBLE);
                            // In the empty case the reply code is shown with the fixed "暂无数据" text
                            // and the no-data image.
                            showErrorLayout(rl_error, null,
                                    String.valueOf(jsonObject.getString("code").trim()),
                                    "暂无数据",
                                    R.mipmap.nodata_tu);

                        }
                    } else {
                        // In the failure case the server's own code and message are shown. The
                        // message is trimmed, just like the code.
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null,
                                String.valueOf(jsonObject.getString("code").trim()),
                                String.valueOf(jsonObject.getString("message").trim()),
                                R.mipmap.nodata_tu);
                    }

                }
            }
        });
    }
}
