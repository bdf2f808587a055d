/*
 * Lets the user request a refund for one order. It shows the amount handed in through the router,
 * fetches refund reasons from the after-sale service into a bottom wheel picker, and posts the
 * chosen reason with a typed description. init writes to the bound views, so they must be bound
 * before it runs. getReason fills two parallel lists, and the picker's close button indexes both
 * with one selected position to set reasonType. On success submit opens the after-sale list, posts
 * a refresh event and closes.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrdeListRushEvent;
import com.belsavex.groupbuy.Model.ReasonBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.wega.library.loadingDialog.LoadingDialog;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemScrollListener;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RefundActivity extends BaseActivity {

    ImageView title_close;

    TextView title_name;

    RelativeLayout rl;

    ImageView iv_raw;

    TextView tv_reason;

    TextView tv_money;

    EditText et_content;

    TextView tv_submit;

    /**
     * Order id taken from the "order" extra and sent as orderId; stays 0 if the extra is absent.
     */
    int order;

    String money;

    /**
     * Type id of the chosen reason; 0 means none picked yet, and submit refuses to send while it
     * is 0.
     */
    private int reasonType = 0;

    /**
     * Parallel lists filled in the same loop: list holds the labels the picker shows and list1 the
     * matching beans at the same index.
     */
    ArrayList<String> list = new ArrayList<>();
    private List<ReasonBean> list1 = new ArrayList<>();

    private PopupWindow popupWindow;
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.iv_raw:
                getReason();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs first so money and order hold the intent values before tv_money is filled below.
        ARouter.getInstance().inject(this);
        loadingDialog = new LoadingDialog(RefundActivity.this);
        title_name.setText("申请退款");
        tv_money.setText("¥" + money);
        initEdit();
    }

    private void initEdit() {
        // Enables submit as soon as the field holds any character, even only spaces; e.g. "   "
        // turns the button red and enabled, and submit's own checkNull then rejects it.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_submit.setEnabled(true);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds and shows a fresh picker popup over the current contents of list; called only after
     * getReason has filled list and list1.
     */
    private void initPopwindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View mPopView = mLayoutInflater.inflate(R.layout.pop_select_refund, null);
        TextView pop_close = mPopView.findViewById(R.id.pop_close);
        LoopView loopView = mPopView.findViewById(R.id.loopView);
        mPopView.setFocusable(true);
        mPopView.setFocusableInTouchMode(true);
        // The last argument makes the window focusable, so it takes the key events the back
        // listener below needs.
        popupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setOutsideTouchable(false);//不允许在外点击消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1.0f);//关闭窗口时背景变亮
            }
        });

        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        //设置背景半透明
        backgroundAlpha(0.5f);//弹出窗口时背景变暗
        // Back dismisses the popup and consumes the event, which also restores the background
        // through the dismiss listener.
        mPopView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing confirms the choice: the wheel's current index picks both the label
                // shown in tv_reason and the type id from list1.
                tv_reason.setText(list.get(loopView.getSelectedItem()));
                reasonType = (list1.get(loopView.getSelectedItem())).getTypeId();
                popupWindow.dismiss();
            }
        });
        // Selection events are ignored; the choice is read only when the close button is tapped.
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });

        loopView.setOnItemScrollListener(new OnItemScrollListener() {
            @Override
            public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int
                    scrollState, int totalScrollY) {
                Log.i("gy", String.format("onItemScrollStateChanged " +
                                "currentPassItem %d " +
                                " oldScrollState %d " +
                                " scrollState %d " +
                                " totalScrollY %d",
                        currentPassItem, oldScrollState, scrollState, totalScrollY));
            }

            @Override
            public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {
                Log.i("gy", String.format("onItemScrolling " +
                                "currentPassItem %d " +
                                " scrollState %d " +
                                " totalScrollY %d",
                        currentPassItem, scrollState, totalScrollY));
            }
        });
        loopView.setItems(list);

        loopView.setInitPosition(4);
        popupWindow.showAtLocation(rl, Gravity.CENTER, 0, 0);
    }

    /**
     * 申请原因
     */
    private void getReason() {
        loadingDialog.loading();
        Map<String, Object> map = new HashMap<>();
        // GET with no parameters and request code 0; the callback reads a JSON envelope with code,
        // message and data.
        HttpRequest.translateget(RefundActivity.this, map, MyApplication.PORT + "after-sale-provider/api/refundGoods/refundMoneyReason/dictionary", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception exception) {
                JSONObject o = JSON.parseObject(result);
                // Success is the code field equal to "200" after trimming; any other code shows
                // the server message.
                if (o.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    JSONArray reasons = o.getJSONArray("data");
                    // With a missing or empty data array nothing is shown and the previous lists
                    // are kept.
                    if (reasons != null && reasons.size() > 0) {
                        list.clear();
                        list1.clear();
                        for (int i = 0; i < reasons.size(); i++) {
                            // Each element becomes a ReasonBean; its type name goes to the label
                            // list at the same index.
                            ReasonBean b = reasons.getObject(i, ReasonBean.class);
                            list1.add(b);
                            list.add(b.getTypeName());
                        }
                        initPopwindow();
                    }
                } else {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(RefundActivity.this, o.getString("message"));
                }
            }
        });
    }

    /**
     * 字符串检测
     */
    private boolean checkNull(String s) {
        // True for an empty string or one made only of space characters; e.g. "  " becomes ""
        // after replace and gives true, while "a b" gives false.
        if (s.isEmpty()) return true;
        if (s.replace(" ", "").isEmpty()) return true;
        return false;
    }

    /**
     * 申请退款
     */
    private void submit() {
        // The reason is checked before the description, so with both missing only the reason
        // message is shown.
        if (reasonType == 0) {
            CustomToast.INSTANCE.showToast(this, "请选择退款原因");
            return;
        }
        if (checkNull(et_content.getText().toString().trim())) {
            CustomToast.INSTANCE.showToast(this, "请填写问题描述");
            return;
        }

        // Request body: the injected order id, the chosen reason type id and the trimmed
        // description.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", order);
        map.put("refundReason", reasonType);
        map.put("refundDesc", et_content.getText().toString().trim());
        HttpRequest.registerpost(RefundActivity.this, map, MyApplication.PORT + "after-sale-provider/api/refundGoods/addRefund", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception exception) {
                JSONObject o = JSON.parseObject(result);
                if (o.getString("code").trim().equals("200")) {
                    // A success code alone is not enough: data must also be true, otherwise the
                    // server message is shown and the screen stays open.
                    if (o.getBoolean("data")) {
                        // Opens the after-sale list, tells order-list subscribers to refresh
                        // through the event bus, then closes this screen.
                        ARouter.getInstance().build("/aftersale/after_sale").navigation();
                        EventBus.getDefault().post(new OrdeListRushEvent());
                        finish();
                    } else {
                        CustomToast.INSTANCE.showToast(RefundActivity.this, o.getString("message"));
                    }
                } else {
                    CustomToast.INSTANCE.showToast(RefundActivity.this, o.getString("message"));
                }
            }
        });
    }
}
