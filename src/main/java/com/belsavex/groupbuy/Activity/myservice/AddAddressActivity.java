/*
 * Shows a form for creating or editing a delivery address and posts it to the member address API.
 * When an AddressBean arrives through ARouter injection, the form is prefilled and sends to the
 * update endpoint; otherwise it sends to the save endpoint. Province, city and district ids come
 * from a three-level picker fed by a region list request, or from a server call that parses pasted
 * free text. Text watchers enable submit only while name, phone, region and detail are all
 * non-empty, and submit runs local checks before posting and broadcasting an EventAddress on
 * success.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.AddressBean;
import com.belsavex.groupbuy.Model.EventAddress;
import com.belsavex.groupbuy.Model.Region;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.pickerview.builder.OptionsPickerBuilder;
import com.belsavex.groupbuy.pickerview.listener.OnOptionsSelectListener;
import com.belsavex.groupbuy.pickerview.view.OptionsPickerView;
import com.wega.library.loadingDialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class AddAddressActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    /**
     * Null in add mode. It is filled only when init calls ARouter inject, so it must not be read
     * before that call.
     */
    @Autowired(name = "add")
    AddressBean bean;
    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.text_shibie)
    TextView text_shibie;
    @BindView(R.id.text_clean)
    TextView text_clean;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_conent)
    EditText et_conent;
    @BindView(R.id.edit_address)
    EditText edit_address;
    /**
     * Relative endpoint picked in init from whether bean is null; submit prefixes it with
     * MyApplication.PORT.
     */
    String url;
    private LoadingDialog loadingDialog;
    // 0 非默认地址，1 默认地址
    int isDefault = 0;
    /**
     * Set only from bean, and sent only when editing, to name the record being updated.
     */
    int addressId;
    /**
     * District id. Submit refuses -1, which readaddress sets when the parse returns no district,
     * and 0, meaning never chosen or a picked city with no districts.
     */
    int areaId;
    /**
     * Province and city ids stay 0 until set from bean, the picker or text parsing; readaddress
     * sets cityId to -1 when no city id comes back.
     */
    int provinceId;
    int cityId;
    /**
     * Space-separated "province city district" text, also shown in et_address. Submit sends it as
     * areaInfo and strips its space-free form from the detail text.
     */
    String address;

    @OnClick({R.id.title_close, R.id.iv_select, R.id.tv_send, R.id.text_shibie, R.id.text_clean, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.iv_select:
                // Flips isDefault between 0 and 1 and swaps the icon to match.
                if (isDefault == 0) {
                    isDefault = 1;
                    iv_select.setImageResource(R.mipmap.ic_select);
                } else {
                    isDefault = 0;
                    iv_select.setImageResource(R.mipmap.ic_unselect);
                }

                break;
            case R.id.tv_send:
                submit();
                break;
            case R.id.text_clean:
                edit_address.setText("");
                // Greys the clear and recognize labels to match the now empty box.
                text_clean.setTextColor(Color.parseColor("#E8E8E8"));
                text_shibie.setTextColor(Color.parseColor("#E8E8E8"));
                break;
            case R.id.text_shibie:
                // Recognition runs only on non-blank text, so a blank box sends no request.
                if (!edit_address.getText().toString().trim().equals("")) {
                    readaddress();
                }
                break;
            case R.id.rl:
                getArea();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before bean is read below, because the injector is what fills bean from the
        // "add" extra.
        ARouter.getInstance().inject(this);
        loadingDialog = new LoadingDialog(this);
        edit_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clear and recognize labels are coloured when the box holds non-blank text and
                // greyed when it is blank.
                if (!edit_address.getText().toString().trim().equals("")) {
                    text_clean.setTextColor(Color.parseColor("#5D5D5D"));
                    text_shibie.setTextColor(Color.parseColor("#FF1E1E"));
                } else {
                    text_clean.setTextColor(Color.parseColor("#E8E8E8"));
                    text_shibie.setTextColor(Color.parseColor("#E8E8E8"));
                }

                // Caps pasted text at 120 trimmed characters. The setText call re-enters this
                // watcher with exactly 120 characters, which is not above the cap, so it stops
                // after one pass; for example 130 characters become the first 120.
                if (edit_address.getText().toString().trim().length() > 120) {
                    edit_address.setText(edit_address.getText().toString().trim().substring(0, 120));
                    CustomToast.INSTANCE.showToast(AddAddressActivity.this, "最多只支持120字奥~");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if (bean == null) {
            title_name.setText("添加地址");
            url = "member-provider/api/jm-area/saveArea";
        } else {
            title_name.setText("修改地址");
            url = "member-provider/api/jm-area/updateArea";
            // Edit mode prefills every field and enables submit at once, because the field
            // watchers only react to later edits.
            et_name.setText(bean.getTrueName().toString());
            isDefault = bean.getIsDefault();
            et_phone.setText(bean.getMobPhone().toString());
            et_address.setText(bean.getAreaInfo().toString());
            et_conent.setText(bean.getAddress().toString());
            addressId = bean.getAddressId();
            provinceId = bean.getProvinceId();
            cityId = bean.getCityId();
            areaId = bean.getAreaId();
            // Kept so submit can send it as areaInfo and strip it from the detail line.
            address = bean.getAreaInfo();
            tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
            tv_send.setEnabled(true);
        }
        // The icon follows isDefault, including a value copied from bean.
        if (isDefault == 0) {
            iv_select.setImageResource(R.mipmap.ic_unselect);
        } else {
            iv_select.setImageResource(R.mipmap.ic_select);
        }
        initEditText();

    }

    private void initEditText() {
        /**
         * 手机号
         */
        et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each field's watcher tests its own new text plus the other three fields, since
                // only the edited field reports its fresh content here. et_address has no watcher;
                // the picker callback updates the button for it.
                if (charSequence.length() > 0 && !et_address.getText().toString().isEmpty() && !et_conent.getText().toString().isEmpty() && !et_name.getText().toString().isEmpty()) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        /**
         * 详细地址
         */
        et_conent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), filter});
        et_conent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && !et_address.getText().toString().isEmpty() && !et_phone.getText().toString().isEmpty() && !et_name.getText().toString().isEmpty()) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);
                }
                // Fires when detail reaches the 50-character LengthFilter cap, showing a hint that
                // the field should hold only road, door number, estate, building and unit.
                if (charSequence.length() == 50) {
                    showOneDialog("为了您的好物能顺利到达您的手中，在详细地址填写栏内仅填写道路、门牌号、小区、楼栋号、单元室等信息");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        /**
         * 名字
         */
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14), filter});
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && !et_address.getText().toString().isEmpty() && !et_phone.getText().toString().isEmpty() && !et_conent.getText().toString().isEmpty()) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);
                }
                // Since the LengthFilter stops at 14, this toast shows whenever the name sits at
                // the cap.
                if (charSequence.length() >= 14) {
                    CustomToast.INSTANCE.showToast(AddAddressActivity.this, "收件人姓名最多14个字，请核实");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Returning "" discards the inserted text, and null accepts it unchanged. Input that is
     * exactly one newline is dropped, as is any input AppUtil.containsEmoji flags; a longer paste
     * that merely contains a newline passes the first check.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().contentEquals("\n")) {
                return "";
            }
            if (AppUtil.containsEmoji(source.toString())) {
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * Sends the trimmed pasted text to the read-address endpoint with request code 2. Each of
     * name, phone, region and detail that comes back non-empty overwrites its field; empty parts
     * leave the current field as it is.
     */
    public void readaddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("address", edit_address.getText().toString().trim());
        HttpRequest.translateget(AddAddressActivity.this, map, MyApplication.PORT + "member-provider/api/jm-area/area/read-address", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String result, Exception e) {
                // Case 2 matches the request code passed above, so responses with any other code
                // do nothing.
                switch (what) {
                    case 2:
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                            // Only when all six parsed parts are empty is recognition reported as
                            // failed, and then no field changes.
                            if (data.getString("userName").equals("") && data.getString("mobile").equals("") && data.getString("province").equals("") && data.getString("city").equals("") && data.getString("area").equals("") && data.getString("address").equals("")) {
                                CustomToast.INSTANCE.showToast(AddAddressActivity.this, "抱歉,没有识别成功");
                            } else {
                                if (!data.getString("userName").equals("")) {
                                    et_name.setText(data.getString("userName"));

                                }
                                if (!data.getString("mobile").equals("")) {

                                    et_phone.setText(data.getString("mobile"));
                                }
                                // Any non-empty region name rewrites et_address and address. For
                                // example, "广东省", "深圳市" and "" give "广东省 深圳市 ", and if areaId is
                                // also empty, areaId becomes -1 so submit asks for a district.
                                if (!data.getString("province").equals("") || !data.getString("city").equals("") || !data.getString("area").equals("")) {
                                    et_address.setText(data.getString("province") + " " + data.getString("city") + " " + data.getString("area"));
                                    address = data.getString("province") + " " + data.getString("city") + " " + data.getString("area");

                                    // A blank provinceId keeps the previous value, while blank
                                    // city and area ids become -1.
                                    if (!data.getString("provinceId").equals("")) {
                                        provinceId = Integer.valueOf(data.getString("provinceId"));

                                    }
                                    if (!data.getString("cityId").equals("")) {
                                        cityId = Integer.valueOf(data.getString("cityId"));
                                    } else {
                                        cityId = -1;
                                    }
                                    if (!data.getString("areaId").equals("")) {
                                        areaId = Integer.valueOf(data.getString("areaId"));

                                    } else {
                                        areaId = -1;
                                    }
                                }
                                if (!data.getString("address").equals("")) {
                                    et_conent.setText(data.getString("address"));
                                }

                            }
                        } else {
                            CustomToast.INSTANCE.showToast(AddAddressActivity.this, jsonObject.getString("message"));
                        }
                        break;
                }
            }
        });


    }

    public static boolean isTelPhoneNumber(String str) {
        // Null or any length other than 11 returns false before the pattern is compiled.
        if (str != null && str.length() == 11) {
            Pattern p = Pattern.compile("^1[3|4|5|6|7|8|9][0-9]\\d{8}$");
            Matcher m = p.matcher(str);
            return m.matches();
        } else {
            return false;
        }
    }

    /**
     * 保存地址
     */
    private void submit() {
        // Checks run in order phone, district, name, detail, and the first failure shows a toast
        // and returns. Spaces are stripped from the name only for the emptiness test; the request
        // sends the trimmed name.
        String namestr = et_name.getText().toString().replace(" ", "");
        // The phone format is judged by AppUtil.isMobileNO, not by isTelPhoneNumber in this class.
        if (!AppUtil.isMobileNO(et_phone.getText().toString())) {
            CustomToast.INSTANCE.showToast(this, "手机号格式不对，请重新输入");
            return;
        }

        // Covers both the -1 set by text parsing and the 0 left by no pick, or by a city without
        // districts.
        if (areaId == -1 || areaId == 0) {
            CustomToast.INSTANCE.showToast(this, "收货地址请选择到区");
            return;
        }
        // Spaces are removed from both strings so region text typed with different spacing still
        // matches in the strip below.
        String addressstr = et_conent.getText().toString().trim().replace(" ", "");
        String address2 = address.replace(" ", "");

        if (namestr.isEmpty()) {
            CustomToast.INSTANCE.showToast(this, "请输入姓名");
            return;
        }


        // Drops region text repeated in the detail. For example, address "广东省 深圳市 南山区" gives
        // address2 "广东省深圳市南山区", and detail "广东省深圳市南山区科技园1号" becomes "科技园1号".
        if (addressstr.contains(address2)) {
            addressstr = addressstr.replace(address2, "");
        }
        // A detail that held only the region text is now empty, so the field is cleared and the
        // hint dialog shown instead of sending.
        if (addressstr.isEmpty()) {
            et_conent.setText("");
            showOneDialog("为了您的好物能顺利到达您的手中，在详细地址填写栏内仅填写道路、门牌号、小区、楼栋号、单元室等信息");
            return;
        }

        // Loading is shown only after the local checks pass; both callback branches cancel it.
        loadingDialog.loading();
        Map<String, Object> map = new HashMap<>();
        map.put("address", addressstr);
        if (bean != null) {
            // addressId is included only in edit mode, which is what the update endpoint receives
            // and the save endpoint does not.
            map.put("addressId", addressId);
        }
        map.put("areaId", areaId);
        map.put("areaInfo", address);
        map.put("cityId", cityId);
        map.put("isDefault", isDefault);
        // The same phone text goes out as mobPhone untrimmed and as telPhone trimmed.
        map.put("mobPhone", et_phone.getText().toString());
        map.put("provinceId", provinceId);
        map.put("telPhone", et_phone.getText().toString().trim());
        map.put("trueName", et_name.getText().toString().trim());
        // The callback ignores the request code (1) and decides only on the response code field.
        HttpRequest.registerpost(this, map, MyApplication.PORT + url, 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String result, Exception e) {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    if (bean != null) {
                        CustomToast.INSTANCE.showToast(AddAddressActivity.this, "修改地址成功");
                    } else {
                        CustomToast.INSTANCE.showToast(AddAddressActivity.this, "添加地址成功");
                    }
                    // Posted to the default EventBus before finish, so any subscriber for
                    // EventAddress receives it while this screen closes.
                    EventBus.getDefault().post(new EventAddress(0, 0));
                    finish();
                } else {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(AddAddressActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * Three index-aligned lists feed the picker: options2Items.get(i) holds the cities of
     * regionList.get(i), and options3Items.get(i).get(j) holds the districts of that city. Both
     * the picker and the preselection loop depend on this alignment.
     */
    private List<Region> regionList = new ArrayList<>();
    private ArrayList<List<Region.AreaResponseListBeanX>> options2Items = new ArrayList<>();
    private ArrayList<List<List<Region.AreaResponseListBeanX.AreaResponseListBean>>> options3Items = new ArrayList<>();

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Each part falls back to "" for the name and 0 for the id when its list is empty.
                // For example, a city with no districts yields area "" and areaId 0, which submit
                // then rejects.
                String province = regionList.size() > 0 ? regionList.get(options1).getPickerViewText() : "";
                String city = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2).getAreaName() : "";
                String area = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3).getAreaName() : "";
                address = province + " " + city + " " + area;
                provinceId = regionList.size() > 0 ? regionList.get(options1).getAreaId() : 0;
                cityId = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2).getAreaId() : 0;
                areaId = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3).getAreaId() : 0;
                et_address.setText(address);
                // et_address has no text watcher, so the submit button state is recomputed here
                // after the region changes.
                if (!et_name.getText().toString().isEmpty() && !et_phone.getText().toString().isEmpty() && !et_conent.getText().toString().isEmpty()) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);
                }
            }
        })
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .setTitleText("选择城市")
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.colorDBDDE6))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(15)
                .setLayout(R.layout.pickerview_options)
                .isAlphaGradient(true)
                .build();
        pvOptions.setPicker(regionList, options2Items, options3Items);
        // Walks the aligned lists to find the indices whose ids equal the current provinceId,
        // cityId and areaId, so edit mode or an earlier pick reopens at that region. With no full
        // match, no selection is set.
        for (int i = 0; i < regionList.size(); i++) {
            if (regionList.get(i).getAreaId() == provinceId) {
                for (int j = 0; j < options2Items.get(i).size(); j++) {
                    if (options2Items.get(i).get(j).getAreaId() == cityId) {
                        for (int k = 0; k < options3Items.get(i).get(j).size(); k++) {
                            if (options3Items.get(i).get(j).get(k).getAreaId() == areaId) {
                                pvOptions.setSelectOptions(i, j, k);
                            }
                        }
                    }
                }
            }
        }
        pvOptions.show();
        final Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            // Full-width, bottom-aligned container with zero side margins for the dialog content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            //去掉左右边距
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            // The window slides in with the picker animation, sits at the bottom and dims what is
            // behind it to 0.3.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            // The loading dialog started in getArea is dismissed here, once the picker is on
            // screen.
            loadingDialog.cancel();
        }
    }


    public void getArea() {
        // Fetches the whole region tree with request code 0, fills regionList and the aligned city
        // and district lists, then opens the picker. A non-200 code only cancels loading.
        loadingDialog.loading();
        Map<String, Object> map = new HashMap<>();
        HttpRequest.translateget(AddAddressActivity.this, map, MyApplication.PORT + "member-provider/api/jm-area/getAreaList", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String result, Exception e) {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = jsonObject.getString("code").trim();
                if (code.equals("200")) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data != null && data.size() > 0) {

                        regionList.clear();
                        for (int i = 0; i < data.size(); i++) {
                            // Each element is re-serialised and parsed into a Region, so fastjson
                            // maps its nested city and district lists.
                            String context = data.getJSONObject(i).toJSONString();
                            Region region = JSON.parseObject(context, Region.class);
                            regionList.add(region);
                        }
                        for (int i = 0; i < regionList.size(); i++) {
                            // m3 collects one district list per city of province i, in city order,
                            // keeping options3Items aligned with options2Items.
                            ArrayList<List<Region.AreaResponseListBeanX.AreaResponseListBean>> m3 = new ArrayList<>();
                            List<Region.AreaResponseListBeanX> m2 = regionList.get(i).getAreaResponseList();
                            for (int n2 = 0; n2 < regionList.get(i).getAreaResponseList().size(); n2++) {
                                List<Region.AreaResponseListBeanX.AreaResponseListBean> n3 = new ArrayList<>();
                                for (int n3i = 0; n3i < regionList.get(i).getAreaResponseList().get(n2).getAreaResponseList().size(); n3i++) {
                                    n3.add(regionList.get(i).getAreaResponseList().get(n2).getAreaResponseList().get(n3i));
                                }
                                m3.add(n3);

                            }
                            // The province's own city list is added as is, while districts are
                            // copied into new lists.
                            options2Items.add(m2);
                            options3Items.add(m3);
                        }
                        showPickerView();
                    }
                } else {
                    loadingDialog.cancel();
                }
            }
        });
    }

    // 弹出一个按钮的Dialog提示框-
    public void showOneDialog(String str) {

        // Both buttons only dismiss the dialog. The confirm label is set to "确定" and the message
        // to str after the dialog is shown.
        final Dialog dialog = new Dialog(this, R.style.Tips);
        View myLayout = LayoutInflater.from(this).inflate(R.layout.dialog_tip_one, null);
        dialog.setContentView(myLayout);
        dialog.show();
        Button but_true = (Button) myLayout.findViewById(R.id.but_true);
        Button but_false = (Button) myLayout.findViewById(R.id.but_false);
        but_true.setText("确定");
        TextView tv_content = (TextView) myLayout.findViewById(R.id.tv_content);
        tv_content.setText(str);

        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
}
