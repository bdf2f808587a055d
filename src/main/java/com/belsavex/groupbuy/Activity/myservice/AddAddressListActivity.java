/*
 * Lists the shipping addresses returned by the getListByUser endpoint and, in selection mode,
 * hands the tapped address back through EventBus. init registers for events, injects the routed
 * type flag, then builds the list and loads it. Adding an address routes to the add-address
 * screen. An EventAddress of type 0 triggers a reload, and a tap in selection mode posts type 1
 * with the address id and closes the screen.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.AddAddressListAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.AddressBean;
import com.belsavex.groupbuy.Model.EventAddress;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 @Description: 收货地址列表
 */
public class AddAddressListActivity extends BaseActivity {

    /**
     * This list is shared with the adapter and changed in place before each notify, so the
     * reference must not be replaced.
     */
    private List<AddressBean> list = new ArrayList<>();

    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;


    private AddAddressListAdapter adapter;
    private int page;
    /**
     * True when the screen was opened to pick an address. ARouter injection in init sets it from
     * the intent; the default is false.
     */
    @Autowired
    boolean type;

    @OnClick({R.id.title_close, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_add:
                // No result is awaited; the list refreshes only when an EventAddress of type 0
                // arrives.
                ARouter.getInstance().build("/myservice/add_address").withSerializable("add", null).navigation();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Injection fills type before any item can be tapped.
        ARouter.getInstance().inject(this);
        title_name.setText("收货地址");
        initList();
        getlist();
    }

    private void initList() {
        adapter = new AddAddressListAdapter(AddAddressListActivity.this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择模式下，把选择的地址回传回去
                if (type) {
                    // position indexes list directly, which works because the adapter was built on
                    // this same list.
                    EventBus.getDefault().post(new EventAddress(1, list.get(position).getAddressId()));
                    finish();
                }
            }
        });
    }


    public void getlist() {
        final Map<String, Object> map = new HashMap<>();
        HttpRequest.translateget(this, map, MyApplication.PORT + "member-provider/api/jm-area/getListByUser", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                JSONObject object = JSON.parseObject(result);
                // Only a code of "200" updates the screen; any other code leaves the current rows
                // and error view unchanged.
                if (object.getString("code").trim().equals("200")) {
                    // Clearing before parsing makes a successful reply replace the rows, so
                    // repeated reloads do not duplicate addresses.
                    list.clear();
                    JSONArray jsonArray = JSON.parseArray(object.getString("data"));

                    if (jsonArray != null && jsonArray.size() > 0) {
                        rl_error.setVisibility(View.GONE);
                        List<AddressBean> list1 = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Each element is turned back into JSON text and parsed into an
                            // AddressBean.
                            AddressBean bean = JSON.parseObject(jsonArray.getJSONObject(i).toJSONString(), AddressBean.class);
                            list1.add(bean);
                        }
                        // Rows are collected separately and added in one step, followed by a
                        // single adapter refresh.
                        list.addAll(list1);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The adapter is still notified, so rows cleared above disappear before
                        // the empty-state layout is shown.
                        adapter.notifyDataSetChanged();
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, "0", "", 0);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventAddress event) {
        switch (event.getType()) {
            // 类型为0时重新获取列表数据
            case 0:
                // Reloads the whole list. Other event types, such as the 1 posted on selection,
                // are ignored here.
                getlist();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling onReceive on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
