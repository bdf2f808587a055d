/*
 * Shows one package's tracking record and, below it, a paged grid of recommended goods.
 * newInstance stores a LogisticsBean in the arguments, and init reads it to show the carrier name
 * and tracking number and to fill the entry list. Only the first four entries show until the user
 * expands the list, and the tracking number can be copied to the clipboard. The goods grid loads
 * page 1 during init, and each load-more gesture increments page and calls getJUMIY again. list
 * holds every entry, while templist is the visible slice shared with LogisticsAdapter.
 */
package com.belsavex.groupbuy.Activity.logistics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.JumiYouXuanAdapter;
import com.belsavex.groupbuy.Adapter.LogisticsAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.JumiYouxuanBean;
import com.belsavex.groupbuy.Model.LogisticsBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.view.ChildListView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsFragment extends BaseFragment {

    @BindView(R.id.cgv)
    GridView gridView;

    @BindView(R.id.ll_more)
    LinearLayout ll_more;

    @BindView(R.id.iv_see)
    ImageView iv_see;

    @BindView(R.id.tv_see)
    TextView tv_see;

    @BindView(R.id.clv)
    ChildListView listView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.tv_copy)
    TextView tv_copy;

    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * One-based page of the goods request. Load-more raises it before the request, and a failed
     * later page lowers it again.
     */
    private int page = 1;

    /**
     * The tracking number that tv_copy puts on the clipboard, taken from the bean in init.
     */
    private String logisticsNO = "";

    private LogisticsAdapter adapter;

    private JumiYouXuanAdapter jumiYouXuanAdapter;

    /**
     * Replaced in init by the bean's own list, so every later read sees the bean's entries.
     */
    private List<LogisticsBean.ListBean> list = new ArrayList<>();

    private List<JumiYouxuanBean> list1 = new ArrayList<>();

    /**
     * The same list object is handed to LogisticsAdapter, so showLittle and showAll refill it in
     * place rather than assigning a new list.
     */
    private List<LogisticsBean.ListBean> templist = new ArrayList<>();

    private static final String PARAMETER = "title";

    /**
     * The expand toggle only acts when there are more than four entries, which is also the only
     * case where init makes ll_more visible.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_more:
                if (list.size()>4){
                    if (isMore){
                        showLittle();
                        isMore = false;
                        tv_see.setText("查看更多");
                        iv_see.setImageResource(R.mipmap.ic_down_raw);
                    }else {
                        showAll();
                        isMore = true;
                        tv_see.setText("收起");
                        iv_see.setImageResource(R.mipmap.ic_up_raw);
                    }
                }
                break;
            case R.id.tv_copy:
                copy(logisticsNO);
                CustomToast.INSTANCE.showToast(getContext(),"复制成功！");
                break;
        }
    }

    /**
     * false means the list is collapsed to four entries, which is the state init leaves it in.
     */
    private boolean isMore = false;


    /**
     * Rebuilds the visible slice from the first four entries of list.
     */
    private void showLittle() {
        templist.clear();
        for (int i = 0; i < 4; i++) {
            templist.add(list.get(i));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Makes the visible slice a copy of every entry.
     */
    private void showAll() {
        templist.clear();
        templist.addAll(list);
        adapter.notifyDataSetChanged();
    }




    public LogisticsFragment() {
        // Required empty public constructor
    }

    public void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, and only the plain text is placed on the clipboard.
        ClipData clipdata = ClipData.newPlainText(null, content);
        cmb.setPrimaryClip(clipdata);
    }


    /**
     * The bean travels as a Serializable argument, so it is restored with the fragment, and init
     * reads it back under the same key.
     */
    public static LogisticsFragment newInstance(LogisticsBean title) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAMETER, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pull-to-refresh is off, and only the footer's load-more gesture triggers requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getJUMIY();
            }
        });
        // The first goods request uses page 1, its starting value.
        getJUMIY();
        list.clear();
        LogisticsBean bean = (LogisticsBean)getArguments().getSerializable(PARAMETER);
        tv_name.setText(bean.getLogisticsName() + "  " + bean.getLogisticsNo());
        logisticsNO = bean.getLogisticsNo();
        list = bean.getList();
        // For example, with 7 entries templist gets indexes 0 to 3 and ll_more shows; with 3
        // entries all of them are copied and ll_more is hidden.
        if (list.size() > 4) {
            for (int i = 0; i < 4; i++) {
                templist.add(list.get(i));
            }
            ll_more.setVisibility(View.VISIBLE);
        } else {
            templist.addAll(list);
            ll_more.setVisibility(View.GONE);
        }
        adapter = new LogisticsAdapter(getContext(),templist);
        listView.setAdapter(adapter);
        jumiYouXuanAdapter = new JumiYouXuanAdapter(getContext(),list1);
        gridView.setAdapter(jumiYouXuanAdapter);
    }

    /**
     * Posts current=page and size=10 and parses the reply's rows into JumiYouxuanBean objects. A
     * page-1 reply replaces the grid's data, and any later page is appended.
     */
    public void getJUMIY(){
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", "10");
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "activity-provider/api-youxuan-goods/getPageNew", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resulte, Exception e) {
                JSONObject jsonObjects = JSON.parseObject(resulte);
                // Page 1 starts the grid afresh. Any other page was started by the load-more
                // gesture, so its footer spinner is stopped here.
                if (page == 1) {
                    list1.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Only a "200" code is treated as success, and the rows array may be absent or
                // empty.
                if (jsonObjects.getString("code").trim().equals("200")) {
                    JSONArray jsonArray = jsonObjects.getJSONArray("rows");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        List<JumiYouxuanBean> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            list.add(JSON.parseObject(jsonobject.toJSONString(), JumiYouxuanBean.class));
                        }
                        list1.addAll(list);
                        jumiYouXuanAdapter.notifyDataSetChanged();
                        // A short page marks the end, so page 3 returning 6 rows disables further
                        // load-more.
                        if (list.size() <10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Empty rows end paging whichever page was asked for.
                        if (page == 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (page == 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // Winding page back makes the next load-more ask for the same page again;
                        // for example, a failed page 2 resets page to 1 and the next gesture
                        // requests 2.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }
}
