/*
 * Shows the outcome of a real-name certification, chosen by the type extra: pending, rejected or
 * approved. init injects the extra first, then sets the title, status image and texts for that
 * state. For a rejection it also asks the server for the record and shows its remark in
 * tv_content. The submit button is hidden in the pending and approved states; when clicked, it
 * reopens the first certification screen with the isSecend flag set.
 */
package com.belsavex.groupbuy.Activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.HashMap;
import java.util.Map;

public class CertifyTwoActivity extends BaseActivity {


    ImageView title_close;
    TextView title_name;
    TextView tv_submit;

    ImageView iv_state;
    TextView tv_state;
    TextView tv_content;
    /**
     * Any value other than 1, 2 or 3, including the default 0, leaves the views as the layout
     * defines them.
     */
    int type;//1:提交成功未认证 2：未通过认证 3:通过认证

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certify_two;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;

            case R.id.tv_submit://重新认证
                // Opens the certify_one route with isSecend set to true, so that screen can tell
                // this is a second attempt.
                ARouter.getInstance().build("/personal/certify_one").withBoolean("isSecend",true).navigation();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection has to come before the switch; otherwise type is still 0 and no state is
        // applied.
        ARouter.getInstance().inject(this);
        switch (type){
            case 1://提交成功未认证
                title_name.setText("提交成功");
                iv_state.setImageResource(R.mipmap.nodata_tu);
                tv_submit.setVisibility(View.GONE);
                tv_state.setVisibility(View.GONE);
                tv_content.setText("您已提交认证信息，请稍等后台审核~ ");
                break;
            case 2://未通过认证
                title_name.setText("未认证");
                // The request is asynchronous, so tv_state and the image below are set right away,
                // and the remark replaces tv_content only when the reply arrives.
                getData();
                tv_state.setText("审核失败");
                iv_state.setImageResource(R.mipmap.yijujue);
                break;
            case 3://通过认证
                title_name.setText("提交成功");
                iv_state.setImageResource(R.mipmap.yiwancheng);
                tv_state.setText("审核成功");
                tv_content.setText("恭喜！您提交的信息已审核通过");
                tv_submit.setVisibility(View.GONE);
                break;
        }

    }
    public void getData(){
        OnHttpResponseListener onHttpResponseListener = new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                // Success is the string "200" after trimming; any other code shows the server's
                // message and leaves tv_content unchanged.
                JSONObject jobj = JSON.parseObject(response);
                String code = jobj.getString("code").trim();
                if (code.equals("200")) {
                    JSONObject data = jobj.getJSONObject("data");
                    tv_content.setText(data.getString("remark"));
                }else {
                    CustomToast.INSTANCE.showToast(CertifyTwoActivity.this, jobj.getString("message"));
                }
            }
        };
        Map<String, String> params = new HashMap<>();
        // The request sends no parameters and uses 0 as its request code, which the listener
        // receives as what.
        HttpRequest.registerpost(this, params, MyApplication.PORT + "member-provider/api/realname/getRealName", 0, onHttpResponseListener);
    }
}
