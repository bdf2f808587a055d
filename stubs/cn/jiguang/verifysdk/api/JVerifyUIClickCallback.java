// Stand-in for the JVerification SDK (JVerifyUIClickCallback), written for this project.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
