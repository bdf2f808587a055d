/*
 * Screen that collects invoice title details for a personal or company title, and either saves
 * that title to the user's list or applies for an invoice on an order. On start, the injected
 * extras decide whether order info is shown and which title type is preselected. selectInit then
 * clears the form, attaches watchers that enable the send button, and fetches the saved titles of
 * that type, preselecting the one whose id equals headid. Send picks one of three POSTs: edit the
 * chosen title, add a new title, or apply for an invoice on the order. The fields type, isDefault
 * and headbean carry the form state between these steps, and EventBus messages tell other screens
 * about results.
 */
package com.belsavex.groupbuy.Activity.invoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Adapter.InvoicesAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.EventMessage;
import com.belsavex.groupbuy.Model.InvoceListRush;
import com.belsavex.groupbuy.Model.InvoiceHead;
import com.belsavex.groupbuy.Model.InvoiceRushEvent;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class ApplydInvoiceActivity extends BaseActivity {


    /**
     * An empty value puts the screen in title-management mode; a non-empty value is the order
     * number to invoice, and it also shows the goods block.
     */
    @Autowired(name = "order")
    String order;

    @Autowired(name = "url")
    String headurl;

    @Autowired(name = "money")
    String money;

    /**
     * Starting title type, 0 for personal and 1 for company; init copies it into type.
     */
    @Autowired(name = "intype")
    int intype = 0;

    /**
     * When non-zero, it is sent as orderInvoiceId, and a successful submit closes the screen
     * instead of opening the detail page.
     */
    @Autowired(name = "invoceid")
    int invoiceid = 0;

    /**
     * Each fetched title's id is compared against this to preselect it.
     */
    @Autowired(name = "headid")
    int headid;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;


    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.ll_good_info)
    LinearLayout ll_good_info;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.iv_isdefault)
    ImageView iv_default;

    @BindView(R.id.iv_personal)
    ImageView iv_personal;

    @BindView(R.id.iv_company)
    ImageView iv_company;

    @BindView(R.id.ll_content_company)
    LinearLayout ll_content_company;

    @BindView(R.id.ll_company)
    LinearLayout ll_company;

    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;

    @BindView(R.id.title_close)
    ImageView title_close;

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.iv_select)
    ImageView iv_select;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_tax)
    EditText et_tax;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.et_bank)
    EditText et_bank;


    @BindView(R.id.et_bank_num)
    EditText et_bank_num;


    @BindView(R.id.et_phone)
    EditText et_phone;

    private InvoicesAdapter adapter;
    private PopupWindow popupWindow;

    /**
     * The saved title currently chosen, or null when none is. It decides between the update and
     * add paths and whether invoiceId is sent, and selectInit clears it on every type switch.
     */
    private com.belsavex.groupbuy.Model.InvoiceHead headbean = null;

    /**
     * Shared with the popup's adapter and refilled in place by getInvoiceList, so an open adapter
     * sees the same list object.
     */
    private List<com.belsavex.groupbuy.Model.InvoiceHead> list = new ArrayList<>();

    /**
     * Current title type (0 personal, 1 company). It is sent as headType and decides whether the
     * five company fields are included in a request.
     */
    private int type = 0;

    private int isDefault = 0;//是否默认 0否 1是

    @OnClick({R.id.ll_personal, R.id.ll_company, R.id.title_close, R.id.iv_select, R.id.tv_send, R.id.tv_cancle, R.id.iv_isdefault})
    public void onClick(View view) {
        // One handler for every bound click; the cancel view is bound only through this
        // annotation.
        switch (view.getId()) {
            case R.id.iv_isdefault:
                // Flips between 0 and 1 and keeps the check icon in step; the value is sent as
                // isDefault.
                if (isDefault == 0) {
                    isDefault = 1;
                    iv_default.setImageResource(R.mipmap.ic_select);
                } else {
                    isDefault = 0;
                    iv_default.setImageResource(R.mipmap.ic_unselect);
                }
                break;
            case R.id.ll_personal:
                iv_personal.setImageResource(R.mipmap.ic_select);
                iv_company.setImageResource(R.mipmap.ic_unselect);
                ll_content_company.setVisibility(View.GONE);
                type = 0;
                // Called after type changes so the chosen title is dropped, the fields are cleared
                // and the list is fetched for the new type.
                selectInit();
                break;
            case R.id.ll_company:
                iv_personal.setImageResource(R.mipmap.ic_unselect);
                iv_company.setImageResource(R.mipmap.ic_select);
                ll_content_company.setVisibility(View.VISIBLE);
                type = 1;
                selectInit();
                break;
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_select:
                initPopwindow();
                break;
            // With no order: update when a saved title is chosen, otherwise add a new title. With
            // an order: apply for an invoice on it.
            case R.id.tv_send:
                if (order.isEmpty()) {
                    if (headbean != null) {
                        submitupdate();
                    } else {
                        submit();
                    }
                } else {
                    submit1();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent only fires while this screen
        // exists.
        EventBus.getDefault().register(this); //订阅事件

        title_name.setText("申请开票");
        // Fills order, money, intype, invoiceid, headid and headurl from the intent; they must be
        // set before the checks below read them.
        ARouter.getInstance().inject(this);
        if (order.isEmpty()) {
            ll_good_info.setVisibility(View.GONE);
        } else {
            ll_good_info.setVisibility(View.VISIBLE);
            tv_order_num.setText("订单编号：" + order);
            tv_money.setText(money);
            // The default goods image serves as both placeholder and error image; disk caching is
            // turned off for this load.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_good_default)
                    .error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this).load(headurl).apply(options).into(iv_head);
        }

        type = intype;
        if (type == 0) {
            iv_personal.setImageResource(R.mipmap.ic_select);
            iv_company.setImageResource(R.mipmap.ic_unselect);
            ll_content_company.setVisibility(View.GONE);
        } else {
            iv_personal.setImageResource(R.mipmap.ic_unselect);
            iv_company.setImageResource(R.mipmap.ic_select);
            ll_content_company.setVisibility(View.VISIBLE);
        }
        // Runs the same reset and fetch that a manual type switch does.
        selectInit();
    }

    private void selectInit() {
        // Clearing first stops a title of the other type from being submitted or edited under the
        // new type.
        headbean = null;
        if (type == 0) {
            initOneEditText();
        } else {
            initEditText();
        }
        // The fetch is asynchronous, so headbean may be set later, when the response arrives.
        getInvoiceList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyd_invoice;
    }

    /**
     * Requests the user's saved titles filtered by headType. On code 200 the list is rebuilt, and
     * the picker icon shows only when rows exist; on any other code the list is left as it was and
     * the icon is hidden.
     */
    private void getInvoiceList() {
        Map<String, Object> map = new HashMap<>();
        map.put("headType", type);
        HttpRequest.translateget(ApplydInvoiceActivity.this, map,
                MyApplication.PORT + "order-provider/api/invoice/invoiceListUser", 0,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String result, Exception error) {
                        com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                        if (obj.getString("code").trim().equals("200")) {
                            list.clear();
                            JSONArray array = obj.getJSONArray("rows");
                            if (array != null && array.size() > 0) {
                                iv_select.setVisibility(View.VISIBLE);
                                for (int i = 0; i < array.size(); i++) {
                                    com.belsavex.groupbuy.Model.InvoiceHead invoice = array.getObject(i, com.belsavex.groupbuy.Model.InvoiceHead.class);
                                    // For example, with headid 7 and a returned row whose id is 7,
                                    // that row becomes headbean and fills the form. If several
                                    // rows matched, the last one would win.
                                    if (invoice.getInvoiceTitleId() == headid) {
                                        headbean = invoice;
                                        initHead();
                                    }
                                    list.add(invoice);
                                }
                            } else {
                                iv_select.setVisibility(View.GONE);
                            }

                        } else {
                            iv_select.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Builds a new popup on each call, listing the saved titles. From it the user can pick one or
     * go to the title page to create one. The background is dimmed to 0.5 while it shows and set
     * back to 1.0 by the dismiss listener.
     */
    private void initPopwindow() {
        //设置contentView
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.pop_invoice, null);
        ImageView pop_close = (ImageView) contentView.findViewById(R.id.pop_close);
        ListView listView = (ListView) contentView.findViewById(R.id.listview);
        TextView tv_send = (TextView) contentView.findViewById(R.id.tv_send);
        RelativeLayout rl_close = (RelativeLayout) contentView.findViewById(R.id.rl_close);

        // The content view needs focus so its key listener can receive the back key.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        adapter = new InvoicesAdapter(this, list);
        listView.setAdapter(adapter);

        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);//添加动画

        backgroundAlpha(0.5f);//添加透明度

        //按返回键pop消失
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key code 4 is Android's back key; it is consumed here so only the popup closes,
                // not the screen.
                if (keyCode == 4) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        rl_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        // This tv_send is the popup's own button and hides the screen's field of the same name. It
        // opens the title page with a null bean and the current type.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ARouter.getInstance().build("/invoice/invoice_head")
                        .withSerializable("bean", null)
                        .withInt("type", type)
                        .navigation();
            }
        });
        // Choosing a row loads it into the form, so a later send without an order goes to the
        // update path.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                headbean = list.get(position);
                initHead();
                popupWindow.dismiss();

            }
        });
        //显示PopupWindow
        popupWindow.showAtLocation(rl_close, Gravity.CENTER, 0, 0);
    }

    /**
     * Does nothing if no popup has been built yet.
     */
    public void closePop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    /**
     * Requires headbean to be non-null. It fills the name and default flag, and fills the company
     * fields only when type is 1.
     */
    private void initHead() {
        et_name.setText(headbean.getInvoiceTitle());
        if (headbean.getIsDefault() == 0) {
            iv_default.setImageResource(R.mipmap.ic_unselect);
            isDefault = 0;
        } else {
            iv_default.setImageResource(R.mipmap.ic_select);
            isDefault = 1;
        }
        if (type == 1) {
            et_tax.setText(headbean.getDutyParagraph());
            et_bank.setText(headbean.getBankDeposit());
            et_bank_num.setText(headbean.getBankAccount());
            et_address.setText(headbean.getBusinessAddress());
            et_phone.setText(headbean.getEnterpriseTel());
        }
    }


    /**
     * Posts a new title built from the form fields. On success it reads data.invoiceTitleId as a
     * string, parses it to an int, posts it with the title as an EventMessage and closes the
     * screen. On failure it shows the server's message.
     */
    private void submit() {
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("bankDeposit", et_bank.getText().toString());
            map.put("bankAccount", et_bank_num.getText().toString());
            map.put("businessAddress", et_address.getText().toString());
            map.put("dutyParagraph", et_tax.getText().toString());
            map.put("enterpriseTel", et_phone.getText().toString());
        }
        map.put("headType", type);
        map.put("invoiceTitle", et_name.getText().toString());
        map.put("isDefault", isDefault);
        HttpRequest.registerpost(ApplydInvoiceActivity.this, map,
                MyApplication.PORT + "order-provider/api/invoice/addInvoiceUserList", 1,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String result, Exception error) {
                        com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                        if (obj.getString("code").trim().equals("200")) {
                            com.alibaba.fastjson.JSONObject data = obj.getJSONObject("data");
                            CustomToast.INSTANCE.showToast(ApplydInvoiceActivity.this, "发票抬头添加成功！");
                            EventMessage eventMgs = new EventMessage(Integer.parseInt(data.getString("invoiceTitleId")), data.getString("invoiceTitle"));
                            EventBus.getDefault().post(eventMgs);
                            finish();
                        } else {
                            CustomToast.INSTANCE.showToast(ApplydInvoiceActivity.this, obj.getString("message"));
                        }
                    }
                });
    }

    /**
     * Same body as submit plus invoiceTitleId, sent to the edit endpoint.
     */
    private void submitupdate() {
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("bankDeposit", et_bank.getText().toString());
            map.put("bankAccount", et_bank_num.getText().toString());
            map.put("businessAddress", et_address.getText().toString());
            map.put("dutyParagraph", et_tax.getText().toString());
            map.put("enterpriseTel", et_phone.getText().toString());
        }
        map.put("headType", type);
        map.put("invoiceTitle", et_name.getText().toString());
        map.put("isDefault", isDefault);
        map.put("invoiceTitleId", headbean.getInvoiceTitleId());
        HttpRequest.registerpost(ApplydInvoiceActivity.this, map,
                MyApplication.PORT + "order-provider/api/invoice/invoiceEditListUser", 1,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String result, Exception error) {
                        com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                        if (obj.getString("code").trim().equals("200")) {
                            // Success needs both code 200 and data true; if data is false, nothing
                            // is shown and the screen stays open.
                            if (obj.getBoolean("data")) {
                                CustomToast.INSTANCE.showToast(ApplydInvoiceActivity.this, "发票抬头添加成功！");
                                // The event carries headbean's id and title as they were loaded,
                                // not the text now in et_name.
                                EventMessage eventMgs = new EventMessage(headbean.getInvoiceTitleId(), headbean.getInvoiceTitle());
                                EventBus.getDefault().post(eventMgs);
                                finish();
                            }
                        } else {
                            CustomToast.INSTANCE.showToast(ApplydInvoiceActivity.this, obj.getString("message"));
                        }
                    }
                });
    }


    /**
     * Applies for an invoice on the order using the form fields, plus orderNum and invoiceAmount.
     * invoiceId is added only when a saved title is chosen, and orderInvoiceId only when invoiceid
     * is non-zero.
     */
    private void submit1() {
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("bankDeposit", et_bank.getText().toString());
            map.put("bankAccount", et_bank_num.getText().toString());
            map.put("businessAddress", et_address.getText().toString());
            map.put("dutyParagraph", et_tax.getText().toString());
            map.put("enterpriseTel", et_phone.getText().toString());
        }
        map.put("headType", type);
        map.put("invoiceTitle", et_name.getText().toString());
        map.put("isDefault", isDefault);
        map.put("orderNum", order);
        map.put("invoiceAmount", money);
        if (headbean != null) {
            map.put("invoiceId", headbean.getInvoiceTitleId());
        }
        if (invoiceid != 0) {
            map.put("orderInvoiceId", invoiceid);
        }
        HttpRequest.registerpost(ApplydInvoiceActivity.this, map,
                MyApplication.PORT + "order-provider/api/invoice/addInvoice", 1,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String result, Exception error) {
                        com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                        if (obj.getString("code").trim().equals("200")) {
                            // For a new application, it opens the detail page with the id returned
                            // in data and leaves this screen open; otherwise it closes and posts
                            // InvoiceRushEvent.
                            if (invoiceid == 0) {
                                ARouter.getInstance().build("/invoice/invoice_detail_start")
                                        .withInt("id", obj.getInteger("data"))
                                        .withString("url", headurl)
                                        .navigation();
                            } else {
                                finish();
                                EventBus.getDefault().post(new InvoiceRushEvent());
                            }
                        } else {
                            CustomToast.INSTANCE.showToast(ApplydInvoiceActivity.this, obj.getString("message"));
                        }
                    }
                });
    }

    /**
     * Personal form: only the name is needed, so send is enabled exactly while et_name is
     * non-empty.
     */
    private void initOneEditText() {
        et_name.setText("");
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "A" turns the button red and enables it, and deleting the
                // text disables it again.
                if (s.length() > 0) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Company form: clears all six fields and requires both the name and the tax field to be
     * filled before send is enabled.
     */
    private void initEditText() {
        et_name.setText("");
        et_tax.setText("");
        et_address.setText("");
        et_bank.setText("");
        et_bank_num.setText("");
        et_phone.setText("");
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher checks the other field too. With the name "A" and an empty tax
                // field, the button stays disabled until the tax field gets text.
                if (s.length() > 0 && !et_tax.getText().toString().isEmpty()) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_tax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !et_name.getText().toString().isEmpty()) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Delivered on the main thread. It refetches titles for the current type, which can reselect
     * the headid title and refill the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoceListRush bean) {
        getInvoiceList();
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in init, so the bus holds no reference to this screen
        // after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this); //取消订阅
    }
}
