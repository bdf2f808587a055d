/*
 * Shows the first application step, built from a JSON object in the "data" intent extra and from
 * the "xxmLevel" value in the "jumigroup" preferences. init sets the title from that level, shows
 * the required box count, and turns the next button on or off from "activeOrder". It also keeps
 * imageUrl, bizType and gid for later. onClick then closes the screen, passes imageUrl and bizType
 * on to AuthenticationActivity2, or opens WebviewActivity on the goods detail page for gid.
 */
package com.belsavex.groupbuy.Activity.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

public class AuthenticationActivity extends BaseActivity {
    /**
     * Points at the current screen once init has run.
     */
    public static AuthenticationActivity instance = null;
    TextView text_limitAmount;
    ImageView img_activeorder;
    TextView text_ydb;
    TextView text_gobuy;
    TextView text_next;
    TextView text_title;

    /**
     * These three fields start empty and are filled from "data" in init; onClick reads them when
     * it builds the next Intent.
     */
    private String imageUrl = "";
    private String bizType = "";
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String gid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    /*
     * 初始化页面
     * */
    @Override
    protected void init(Bundle savedInstanceState) {
        instance = this;
        JSONObject jsonObject = JSON.parseObject(getIntent().getStringExtra("data"));
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        // Level "2" and level "3" each pick their own title. Any other value, or a missing key
        // (which reads as the default ""), leaves the title from the layout.
        if (sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString().equals("2")) {
            text_title.setText("经销商申请");
        } else if (sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString().equals("3")) {
            text_title.setText("代理商申请");

        }
        text_limitAmount.setText("一次性购买" + jsonObject.getString("goodsNum") + "箱西小梅");
        imageUrl = jsonObject.getString("imageUrl");
        bizType = jsonObject.getString("bizType");
        gid = jsonObject.getString("gid");
        // If "activeOrder" is "0", the next button goes grey and stops taking clicks, and the
        // text_gobuy link is shown. Any other value shows text_ydb and makes the button red and
        // clickable.
        if (jsonObject.getString("activeOrder").equals("0")) {
            img_activeorder.setImageDrawable(getResources().getDrawable(R.mipmap.isfalseselect));
            text_ydb.setVisibility(View.GONE);
            text_gobuy.setVisibility(View.VISIBLE);
            text_next.setBackground(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
            text_next.setClickable(false);
        } else {
            img_activeorder.setImageDrawable(getResources().getDrawable(R.mipmap.true_tu));
            text_ydb.setVisibility(View.VISIBLE);
            text_gobuy.setVisibility(View.GONE);
            text_next.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
            text_next.setClickable(true);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_authentication:
                finish();
                break;
            case R.id.text_next:
                // The Intent is built only when AppUtil.isFastClick() returns true.
                if (AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(AuthenticationActivity.this, AuthenticationActivity2.class);
                    intent.putExtra("imageUrl", imageUrl);
                    intent.putExtra("bizType", bizType);
                    startActivity(intent);
                }
                break;
            case R.id.text_gobuy:
                if (AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    // gid is added to a relative path, so gid "15" gives "/Goods/GoodDetail/15".
                    // "type" is set to "newPage" for WebviewActivity.
                    intent.putExtra("url", "/Goods/GoodDetail/" + gid);
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                }
        }
    }
}
