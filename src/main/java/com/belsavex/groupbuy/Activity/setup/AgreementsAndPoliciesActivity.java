/*
 * Shows the agreements-and-policies screen. init fills in the header text and the version label,
 * and onClick either closes the screen or opens XieyiActivity with a title and an id extra picked
 * by which text view was tapped. AgreementsAndPoliciesActivity_ViewBinding assigns the view fields
 * and routes their clicks to onClick, so title_name and tv_num must be set before init runs.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsavex.groupbuy.Activity.XieyiActivity;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;

public class AgreementsAndPoliciesActivity extends BaseActivity {
    /**
     * These fields are filled by the binding class, which binds tv_num to the tv_version_number
     * view rather than a view of the same name.
     */
    ImageView title_close;
    TextView title_name;
    TextView useragreement;
    TextView privacypolicy;
    TextView tv_num;
    TextView zzxx;

    /**
     * All four clickable views arrive here. The three document rows start the same XieyiActivity
     * and differ only in their title and id extras, so a new row needs its own case with its own
     * pair.
     */
    public void onClick(View view) {
      switch (view.getId()){
        case R.id.title_close:
            finish();
            break;
        case R.id.useragreement://用户服务协议
            Intent intent = new Intent();
            intent.setClass(AgreementsAndPoliciesActivity.this, XieyiActivity.class);
            intent.putExtra("title", "用户服务协议");
            intent.putExtra("id", "2");
            startActivity(intent);
            break;
        case R.id.privacypolicy:  //隐私政策
            Intent intent3 = new Intent();
            intent3.setClass(AgreementsAndPoliciesActivity.this, XieyiActivity.class);
            intent3.putExtra("title", "隐私政策");
            intent3.putExtra("id", "3");
            startActivity(intent3);
            break;
        case R.id.zzxx:  //证照信息
            Intent intent4 = new Intent();
            intent4.setClass(AgreementsAndPoliciesActivity.this, XieyiActivity.class);
            intent4.putExtra("title", "证照信息");
            intent4.putExtra("id", "33");
            startActivity(intent4);
            break;
      }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("用户服务协议及隐私政策");
        // The version name gets a "v" prefix, so a version name of 1.2.0 shows as v1.2.0.
        tv_num.setText("v"+ AppUtil.getVersionName(AgreementsAndPoliciesActivity.this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreements_policies;
    }
}
