/*
 * Lets the user request a withdrawal. The intent extras hold the balance, real name, bound Alipay
 * and bank accounts and the two endpoint paths, and they are read through value(). init picks a
 * default method and decides from the stored level whether the agreement row is shown, then loads
 * the single-withdrawal limits with amountLimit. Choosing a method either selects a bound account
 * or opens a binding screen, whose result is merged back into the same extras. submit checks the
 * amount against the balance, limits and agreement before posting it with cashType.
 */
package com.belsavex.groupbuy.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CashierInputFilter;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请提现：可提现金额、提现方式（已绑定的支付宝或银行卡）、金额输入和提交。
 * 额度接口与提交接口的路径由 extra "amountLimit" / "addUserCash" 给出（平台收益或其他收益）。
 * 金牌推广商（level value 4）须勾选《共享经济合作协议》。成功后发 MsgEvent(4)，收益页据此刷新。
 */
public class WithdrawalapplicationActivity extends BaseActivity {

    ImageView but_close_withdrawalapplication;
    TextView text_total;           //可提现金额
    AutoRelativeLayout tixianfangshi;  //提现方式
    TextView fangshi;
    Button but_tixian;
    CheckBox checkbox;
    EditText edit_money;
    AutoLinearLayout auto_jinpai;  //协议（金牌推广商）
    TextView text_gxjjhzxy;        //共享经济合作协议
    TextView text_tishi;           //额度提示
    TextView text_turename;        //真实姓名
    TextView text_name;            //提现账户

    /**
     * "1" Alipay, "2" bank card, "" while nothing bound is chosen.
     */
    private String cashType = "";
    /**
     * Null until amountLimit gets a 200 reply with data; while null, submit skips the matching
     * limit check.
     */
    private BigDecimal minAmount;
    private BigDecimal maxAmount;
    /**
     * True only when the stored level parses to an object whose "value" is "4"; it shows the
     * agreement row and makes its checkbox required.
     */
    private boolean isGold;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawalapplication;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_withdrawalapplication:
                finish();
                break;
            case R.id.tixianfangshi:
                chooseWay();
                break;
            case R.id.text_gxjjhzxy:
                Intent intent = new Intent();
                intent.setClass(this, XieyiActivity.class);
                intent.putExtra("title", "共享经济合作协议");
                intent.putExtra("id", "34");
                startActivity(intent);
                break;
            case R.id.but_tixian:
                submit();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // These come straight from the launching screen's extras; a missing extra shows as empty
        // text.
        text_total.setText(value("availablePredeposit"));
        text_turename.setText(value("truename"));
        edit_money.setFilters(new InputFilter[]{new CashierInputFilter(Integer.MAX_VALUE)});
        // Alipay is taken first when both are bound; the user can switch in the method dialog.
        if (!value("aliCode").isEmpty()) {
            selectWay("1");
        } else if (!value("bankCard").isEmpty()) {
            selectWay("2");
        } else {
            fangshi.setText("请选择");
            text_name.setText("");
        }
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        JSONObject level = JSON.parseObject(String.valueOf(sharedPreferencesHelper.getSharedPreference("level", "")));
        isGold = level != null && "4".equals(level.getString("value"));
        auto_jinpai.setVisibility(isGold ? View.VISIBLE : View.GONE);
        amountLimit();
    }

    /**
     * Every account and endpoint lookup goes through here, so a missing extra reads as "" and
     * never as null; onActivityResult writes into the same intent, so later reads see newly bound
     * accounts.
     */
    private String value(String key) {
        String s = getIntent().getStringExtra(key);
        return s == null ? "" : s;
    }

    /**
     * Sets cashType and both labels together so they always agree; any type other than "1" or "2"
     * clears the choice, which submit then rejects.
     */
    private void selectWay(String type) {
        cashType = type;
        if (type.equals("1")) {
            fangshi.setText("支付宝");
            text_name.setText(value("aliCode"));
        } else if (type.equals("2")) {
            fangshi.setText("银行卡");
            String card = value("bankCard");
            // Shows only the last four digits: card "123456789" with bank type X shows "X(6789)";
            // a card of four digits or fewer appears whole.
            text_name.setText(value("bankType") + "(" + (card.length() > 4 ? card.substring(card.length() - 4) : card) + ")");
        } else {
            fangshi.setText("请选择");
            text_name.setText("");
        }
    }

    /**
     * Offers the accounts the user has bound, then binding a bank card (or seeing the bound one) and binding Alipay.
     */
    private void chooseWay() {
        // types runs parallel to names: a String entry is a cashType to select, a Class entry is a
        // screen to open, and the tapped index picks the entry from both lists.
        final List<Object> types = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (!value("aliCode").isEmpty()) {
            types.add("1");
            names.add("支付宝 " + value("aliCode"));
        }
        if (!value("bankCard").isEmpty()) {
            types.add("2");
            String card = value("bankCard");
            names.add(value("bankType") + " 尾号" + (card.length() > 4 ? card.substring(card.length() - 4) : card));
        }
        // One bank entry is always offered, to bind a card when none is bound and to view it
        // otherwise; for example, with only Alipay bound the list is the Alipay account followed
        // by 绑定银行卡.
        types.add(value("bankCard").isEmpty() ? BdbankActivity.class : YinhangkaActivity.class);
        names.add(value("bankCard").isEmpty() ? "绑定银行卡" : "查看银行卡");
        if (value("aliCode").isEmpty()) {
            types.add(BdzfbActivity.class);
            names.add("绑定支付宝");
        }
        new AlertDialog.Builder(this)
                .setTitle("选择提现方式")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (types.get(which) instanceof Class) {
                            // The binding screen gets all current extras and request code 1; its
                            // reply comes back through onActivityResult.
                            startActivityForResult(new Intent(WithdrawalapplicationActivity.this, (Class<?>) types.get(which)).putExtras(getIntent()), 1);
                        } else {
                            selectWay((String) types.get(which));
                        }
                    }
                })
                .show();
    }

    /**
     * Result code 1 carries what was bound ("aliCode", or "bankCard" and "bankType") or an unbound card (empty "bankCard"),
     * which becomes the way to withdraw; after an unbind Alipay is taken if bound.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled, not RESULT_OK; the returned extras overwrite the matching
        // keys in this screen's intent.
        if (resultCode == 1) {
            getIntent().putExtras(data);
            // After binding a card the result has bankCard but no aliCode, giving "2"; after
            // binding Alipay, aliCode is present, giving "1". After an unbind bankCard is empty,
            // giving "1" if Alipay is bound and "" otherwise.
            selectWay(!data.hasExtra("aliCode") && !value("bankCard").isEmpty() ? "2" : value("aliCode").isEmpty() ? "" : "1");
        }
    }

    /**
     * Reads the single-withdrawal limits and fee rate, shown under the amount and used to check it.
     */
    public void amountLimit() {
        Map<String, Object> params = new HashMap<>();
        // No parameters are sent; the path comes from the "amountLimit" extra.
        HttpRequest.translateget(this, params, MyApplication.PORT + value("amountLimit"), 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception e) {
                JSONObject json = JSON.parseObject(resultString);
                if (String.valueOf(json.getString("code").trim()).equals("200") && json.getJSONObject("data") != null) {
                    JSONObject data = json.getJSONObject("data");
                    minAmount = data.getBigDecimal("minAmount");
                    maxAmount = data.getBigDecimal("maxAmount");
                    // The fee rate is only displayed, with a percent sign, and is not used in any
                    // calculation here.
                    text_tishi.setText("单笔最低提现" + data.getString("minAmount") + "元，最高" + data.getString("maxAmount")
                            + "元，手续费" + data.getString("poundageRate") + "%");
                } else {
                    CustomToast.INSTANCE.showToast(WithdrawalapplicationActivity.this, json.getString("message"));
                }
            }
        });
    }

    private void submit() {
        String input = edit_money.getText().toString().trim();
        // The checks run in order and stop at the first failure, each with its own toast: empty,
        // not a number, not positive, no method, over the balance, under the minimum, over the
        // maximum, agreement unchecked.
        if (input.isEmpty()) {
            CustomToast.INSTANCE.showToast(this, "请输入提现金额");
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(input);
        } catch (NumberFormatException e) {
            CustomToast.INSTANCE.showToast(this, "请输入正确的金额");
            return;
        }
        if (amount.signum() <= 0) {
            CustomToast.INSTANCE.showToast(this, "请输入正确的金额");
            return;
        }
        if (cashType.isEmpty()) {
            CustomToast.INSTANCE.showToast(this, "请选择提现方式");
            return;
        }
        BigDecimal available;
        try {
            available = new BigDecimal(value("availablePredeposit"));
        } catch (NumberFormatException e) {
            // An unparseable balance counts as zero, so any positive amount then fails the balance
            // check.
            available = BigDecimal.ZERO;
        }
        // The balance is checked before the limits: with balance 50 and limits 10 to 2000, "60"
        // reports insufficient funds and "5" reports the minimum.
        if (amount.compareTo(available) > 0) {
            CustomToast.INSTANCE.showToast(this, "可提现金额不足");
            return;
        }
        if (minAmount != null && amount.compareTo(minAmount) < 0) {
            CustomToast.INSTANCE.showToast(this, "单笔提现金额不能低于" + minAmount.toPlainString() + "元");
            return;
        }
        if (maxAmount != null && amount.compareTo(maxAmount) > 0) {
            CustomToast.INSTANCE.showToast(this, "单笔提现金额不能高于" + maxAmount.toPlainString() + "元");
            return;
        }
        if (isGold && !checkbox.isChecked()) {
            CustomToast.INSTANCE.showToast(this, "请先阅读并同意《共享经济合作协议》");
            return;
        }
        // The button is disabled while the request is pending, so a double tap cannot post twice;
        // any reply enables it again.
        but_tixian.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        // toPlainString keeps the amount out of exponent notation, so "1E+3" would be sent as
        // "1000".
        params.put("amount", amount.toPlainString());
        params.put("cashType", cashType);
        HttpRequest.registerpost(this, params, MyApplication.PORT + value("addUserCash"), 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception e) {
                but_tixian.setEnabled(true);
                JSONObject json = JSON.parseObject(resultString);
                if (String.valueOf(json.getString("code").trim()).equals("200")) {
                    CustomToast.INSTANCE.showToast(WithdrawalapplicationActivity.this, "提现申请已提交");
                    // The profit pages reload their balance and records on type 4.
                    EventBus.getDefault().post(new MsgEvent(4));
                    // RESULT_OK tells the caller the request was accepted before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On failure the screen stays open with the entered amount, so the user can
                    // try again.
                    CustomToast.INSTANCE.showToast(WithdrawalapplicationActivity.this, json.getString("message"));
                }
            }
        });
    }
}
