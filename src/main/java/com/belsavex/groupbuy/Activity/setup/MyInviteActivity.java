/*
 * Shows who invited the current user. On start it shifts the header down, then sends one GET
 * request and fills the name, invite time, invite code, avatar and QR image from the JSON reply.
 * The view fields are filled by MyInviteActivity_ViewBinding and must be bound before init runs.
 * If the reply's code is not 200, the server's message is shown in a toast and the views keep
 * their layout contents.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.HashMap;

public class MyInviteActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    /**
     * Set by MyInviteActivity_ViewBinding; they stay null until binding and are nulled again by
     * its unbind().
     */
    ImageView title_close;
    TextView title_name;
    TextView tv_name;
    TextView tv_data;
    ImageView iv_head;
    ImageView iv_qrc;
    TextView tv_id;
    AutoRelativeLayout autorelative;

    /**
     * Only title_close is wired to this handler by the binding, so any other id falls through the
     * switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                //退出销毁当前界面
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("我的邀请人");
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The top margin pushes autorelative down by
        // the height that getNavigationBarHeight returns.
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, getNavigationBarHeight(this), 0, 0);
        autorelative.setLayoutParams(params);
        initInvite();
    }

    private void initInvite() {
        // Nothing is put into this map, so translateget receives no parameters.
        HashMap<String, String> params = new HashMap<>();
        HttpRequest.translateget(this, params, MyApplication.PORT + "member-provider/api/inviter/myInviter", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                JSONObject jsonObject = JSON.parseObject(result);
                // The code is trimmed before the comparison, so " 200 " counts as success;
                // anything else, such as "401", takes the toast branch.
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                    // A missing "name" value leaves the name blank.
                    tv_name.setText(jsonObject1.getString("name"));
                    // String concatenation renders a missing createTime as the text null, giving
                    // 邀请时间：null; inviteCode on the next line behaves the same way.
                    tv_data.setText("邀请时间：" + jsonObject1.getString("createTime"));
                    tv_id.setText("ID:" + jsonObject1.getString("inviteCode"));
                    // With DiskCacheStrategy.NONE the avatar is neither written to nor read from
                    // Glide's disk cache. The default image shows while loading and again on
                    // failure.
                    RequestOptions options2 = new RequestOptions()
                            .placeholder(R.mipmap.ic_good_default)
                            .error(R.mipmap.ic_good_default)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(MyInviteActivity.this)
                            .load(jsonObject1.getString("avatar"))
                            .apply(options2)
                            .into(iv_head);
                    // An absent or empty "qr" value skips loading and leaves iv_qrc
                    // with its layout image.
                    if (!TextUtils.isEmpty(jsonObject1.getString("qr"))) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.bg_qrc_null)
                                .error(R.mipmap.bg_qrc_null)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);

                        Glide.with(MyInviteActivity.this)
                                .load(jsonObject1.getString("qr"))
                                .apply(options)
                                .into(iv_qrc);
                    }
                } else {
                    CustomToast.INSTANCE.showToast(MyInviteActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }
}
