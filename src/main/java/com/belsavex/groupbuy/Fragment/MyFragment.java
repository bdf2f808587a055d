/*
 * Shows the "my" page from fragment_my and sends taps on its buttons to other screens. One click
 * handler, registered for a fixed list of view ids, switches on the tapped view's id. It then
 * either starts an activity by class through an explicit Intent or navigates to a route path
 * through ARouter. A tapped id with no matching case does nothing. The fragment keeps no state
 * between taps and init does no work, so each tap is handled on its own.
 */
package com.belsavex.groupbuy.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belsavex.groupbuy.Activity.Cumulative_totalrevenueActivity;
import com.belsavex.groupbuy.Activity.Customer_managementActivity;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Activity.MymessageActivity;
import com.belsavex.groupbuy.Activity.Other_profitActivity;
import com.belsavex.groupbuy.Activity.PreferentialquotaActivity;
import com.belsavex.groupbuy.Activity.SearchActivity;
import com.belsavex.groupbuy.Activity.StoreperformanceActivity;
import com.belsavex.groupbuy.Activity.StoretrafficActivity;
import com.belsavex.groupbuy.Activity.WithdrawalamoutActivity;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.R;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {


    /**
     * These bound buttons are not read anywhere in this class; their taps reach onClick by view
     * id.
     */
    @BindView(R.id.but_cumulative)
    Button but_cumulative;
    @BindView(R.id.but_customer)
    Button but_customer;
    @BindView(R.id.but_preferentialquota)
    Button but_preferentialquota;
    @BindView(R.id.but_search)
    Button but_search;
    @BindView(R.id.but_mymessage)
    Button but_mymessage;
    @BindView(R.id.but_login)
    Button but_login;
    @BindView(R.id.but_store)
    Button but_store;
    @BindView(R.id.but_storeperformance)
    Button but_storeperformance;  //门店业绩
    @BindView(R.id.but_withdrawalamout)
    Button but_withdrawalamout; //提现额度
    @BindView(R.id.but_withdrawal)
    Button but_withdrawal;


    @Override
    protected int getLayoutId() {
        // Layout that supplies the buttons whose ids onClick handles.
        return R.layout.fragment_my;
    }

    /**
     * Nothing is set up or restored from savedInstanceState, because the page holds no state of
     * its own.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * The annotation lists raw ids, and onClick runs for views with those ids. The switch compares
     * against R.id constants, so a case can only fire when its constant equals one of the listed
     * ids. Adding a new button needs both its id here and a case below.
     */
    @OnClick({2131296497, 2131296480, 2131296477, 2131296478, 2131296485, 2131296499, 2131296462, 2131296464,
            2131296489, 2131296486, 2131296482, 2131296488, 2131296479, 2131296461, 2131296422, 2131296472, 2131296425,
            2131296501, 2131296502, 2131296468, 2131296467, 2131296487, 2131296470, 2131296473, 2131296475, 2131296474,
            2131296493, 2131296494, 2131296500, 2131296426, 2131296483})
    public void onClick(View v) {
        // Each case handles exactly one id and ends with break, so a tap opens at most one screen.
        switch (v.getId()) {
            case R.id.but_login:
                // Class-based cases build an explicit Intent with the hosting activity as context,
                // so the target activity needs no intent filter.
                Intent intent_login = new Intent();
                intent_login.setClass(getActivity(), LoginActivtity.class);
                startActivity(intent_login);
                break;
            case R.id.but_mymessage:
                Intent intent_mymessage = new Intent();
                intent_mymessage.setClass(getActivity(), MymessageActivity.class);
                startActivity(intent_mymessage);
                break;
            case R.id.but_cumulative:
                Intent intent_cumulative = new Intent();
                intent_cumulative.setClass(getActivity(), Cumulative_totalrevenueActivity.class);
                startActivity(intent_cumulative);
                break;
            case R.id.but_search:
                Intent intent_search = new Intent();
                intent_search.setClass(getActivity(), SearchActivity.class);
                startActivity(intent_search);
                break;
            case R.id.but_customer:
                Intent intent_customer = new Intent();
                intent_customer.setClass(getActivity(), Customer_managementActivity.class);
                startActivity(intent_customer);
                break;
            case R.id.but_store:
                Intent intent_store = new Intent();
                intent_store.setClass(getActivity(), StoretrafficActivity.class);
                startActivity(intent_store);
                break;
            case R.id.but_storeperformance:
                Intent intent_storeperformance = new Intent();
                intent_storeperformance.setClass(getActivity(), StoreperformanceActivity.class);
                startActivity(intent_storeperformance);
                break;
            case R.id.but_otherprofit: //跳转到其他收益
                Intent intent_otherprofit = new Intent();
                intent_otherprofit.setClass(getActivity(), Other_profitActivity.class);
                startActivity(intent_otherprofit);
                break;
            case R.id.but_preferentialquota: //跳转到优惠额度
                Intent intent_preferentialquota = new Intent();
                intent_preferentialquota.setClass(getActivity(), PreferentialquotaActivity.class);
                startActivity(intent_preferentialquota);
                break;
            case R.id.but_shouhou: //售后退款
                // From here the cases reach their screens by route path through ARouter instead of
                // by class. Each path must match a route registered for the target screen, or
                // nothing matching opens.
                ARouter.getInstance().build("/aftersale/after_sale").navigation();
                break;
            case R.id.but_wuliu1: //物流信息1
                ARouter.getInstance().build("/logistics/one").navigation();
                break;
            // This case and but_shouhou carry the same label but open different routes.
            case R.id.but_write: //售后退款
                ARouter.getInstance().build("/aftersale/refund_test").navigation();
                break;
            case R.id.but_order: //所有订单
                ARouter.getInstance().build("/order/other_order_another").navigation();
                break;
            case R.id.but_bug_share: //素材分享
                ARouter.getInstance().build("/myservice/share_su_cai").navigation();
                break;
            case R.id.but_bug: //素材
                ARouter.getInstance().build("/myservice/su_cai").navigation();
                break;
            case R.id.but_person: //个人信息
                ARouter.getInstance().build("/personal/personal_info").navigation();
                break;
            case R.id.but_address: //地址管理
                // Passes the boolean extra "type" as false; the address list screen reads it under
                // that key.
                ARouter.getInstance().build("/myservice/add_address_list").withBoolean("type", false).navigation();
                break;
            case R.id.but_setting: //设置
                ARouter.getInstance().build("/setup/setting").navigation();
                break;
            case R.id.but_collect: //视频收藏
                ARouter.getInstance().build("/myservice/video").navigation();
                break;
            case R.id.but_footprint: //足迹
                ARouter.getInstance().build("/myservice/footprint").navigation();
                break;
            // Unlike the other class-based cases, this one sends an extra along with the Intent.
            case R.id.but_withdrawalamout : //提现额度
                Intent intent_extract = new Intent();
                intent_extract.setClass(getActivity(), WithdrawalamoutActivity.class);
                // The extra is the String "0" rather than an int, so the receiver must read it as
                // a string extra under the key "type".
                intent_extract.putExtra("type","0");
                startActivity(intent_extract);
                break;
        }
    }
}
