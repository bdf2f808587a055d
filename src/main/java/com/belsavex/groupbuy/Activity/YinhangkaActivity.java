/*
 * Displays a bound bank card from intent extras: the masked number, the bank name and a matching
 * bank icon. The dots icon opens a bottom confirmation dialog, and confirming calls updateBank. On
 * success, updateBank sets an empty-card result, opens BdbankActivity with the holder's name and
 * ID number forwarded, and finishes this screen.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.belsavex.groupbuy.Util.CustomToast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

public class YinhangkaActivity extends BaseActivity {

    @BindView(R.id.but_close_yhk)
    ImageView but_close_yhk;
    @BindView(R.id.img_dian)
    ImageView img_dian;
    @BindView(R.id.bank_img)
    CircleImageView bank_img;
    @BindView(R.id.bank_card)
    TextView bankCard;
    @BindView(R.id.bank_type)
    TextView bankType;

    @OnClick({R.id.but_close_yhk, R.id.img_dian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_yhk:
                finish();
                break;
            case R.id.img_dian:
                showcallkefutel();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinhangka;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the last four characters of the "bankCard" extra are shown after three masked
        // groups; for example, "12345678" is shown as the masks followed by "5678".
        this.bankCard.setText("****      ****      ****      " + getIntent().getStringExtra("bankCard").substring(getIntent().getStringExtra("bankCard").length() - 4, getIntent().getStringExtra("bankCard").length()));
        this.bankType.setText(getIntent().getStringExtra("bankType"));

        // Picks the icon by exact match on the bank name text; any name not listed falls to the
        // generic card icon in default.
        switch (getIntent().getStringExtra("bankType")) {
            case "交通银行":
                bank_img.setImageDrawable(getResources().getDrawable(R.mipmap.jtyh_tu));
                break;
            case "中国银行":
                bank_img.setImageDrawable(getResources().getDrawable(R.mipmap.zgyh_tu));
                break;
            case "中国工商银行":
                bank_img.setImageDrawable(getResources().getDrawable(R.mipmap.zggsyh_tu));
                break;
            case "中国建设银行":
                bank_img.setImageDrawable(getResources().getDrawable(R.mipmap.zgjsyh_tu));
                break;
            case "中国农业银行":
                bank_img.setImageDrawable(getResources().getDrawable(R.mipmap.zgnyyh_tu));
                break;
            case "中国人民银行":
                bank_img.setImageDrawable(getResources().getDrawable(R.mipmap.zgrmyh_tu));
                break;
            case "中国邮政储蓄银行":
                bank_img.setImageDrawable(getResources().getDrawable(R.mipmap.zgyzyh_tu));
                break;
            default:
                bank_img.setImageDrawable(getResources().getDrawable(R.mipmap.yhk_tu));
                break;
        }
    }

    /**
     * A new dialog is built on each tap; it is anchored to the bottom of the window and cannot be
     * closed by touching outside it.
     */
    public void showcallkefutel() {
        Dialog dialog = new Dialog(this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jiebang, null);
        TextView but_true = view.findViewById(R.id.but_true);//确定
        TextView but_false = view.findViewById(R.id.but_false);//取消
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(view);
        dialog.show();
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm only starts the request and does not dismiss the dialog itself; on success the
        // callback finishes the activity.
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBank();
            }
        });
    }

    public void updateBank() {
        Map data = new HashMap();
        // Posts an empty parameter map with request code 3, which the callback checks before
        // handling the response.
        HttpRequest.registerpost(this, data, MyApplication.PORT + "member-provider/api/realname/updateBank", 3, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultFromServer, Exception e) {
                if (requestCode == 3) {
                    JSONObject res = JSON.parseObject(resultFromServer);
                    if (String.valueOf(res.getString("code").trim()).equals("200")) {
                        // Success requires both code "200" and data "true"; a "200" with other
                        // data produces no toast and no navigation.
                        if (String.valueOf(res.getString("data").trim()).equals("true")) {
                            CustomToast.INSTANCE.showToast(YinhangkaActivity.this, "解绑成功");
                            Intent in = new Intent();
                            in.putExtra("bankCard", "");
                            // Result code 1 with an empty "bankCard" extra tells the calling
                            // screen the card is now cleared.
                            setResult(1, in);
                            Intent intent = new Intent();
                            // Opens the bind-card screen with an empty card and the holder's name
                            // and ID number carried over from this screen's extras.
                            intent.setClass(YinhangkaActivity.this, BdbankActivity.class);
                            intent.putExtra("bankCard", "");
                            intent.putExtra("truename", getIntent().getStringExtra("truename"));
                            intent.putExtra("idCard", getIntent().getStringExtra("idCard"));
                            YinhangkaActivity.this.startActivityForResult(intent, 0);
                            // Finishing right after the start replaces this screen with
                            // BdbankActivity in the back stack.
                            YinhangkaActivity.this.finish();
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(YinhangkaActivity.this, res.getString("message"));
                    }
                }
            }
        });
    }
}
