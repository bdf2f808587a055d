/*
 * Shows the settings screen as a list of name/value rows and opens a screen for each tapped row
 * through ARouter routes; the cache row is cleared in place instead. The rows list is shared with
 * SettingAdapter. showRows() rebuilds it whenever something it shows may have changed: at start,
 * after the e-mail or inviter request answers, after a cache clear, on restart and on a
 * SetRushEvent. A row's name is also its key: the adapter puts the name in the item view's tag,
 * and onRowClick switches on it. Signing out goes through a confirm dialog and then exit(), which
 * wipes the stored login state and web storage.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.SetRushEvent;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppShortCutUtil;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置：账号与安全、邀请人、协议、反馈、帮助、注销、清除缓存、版本号，以及退出登录。
 */
public class SettingActivity extends BaseActivity {

    RecyclerView setting_rv;
    ImageView title_close;
    TextView title_name;

    /**
     * These are the displayed row names and also the case labels in onRowClick. They must stay
     * compile-time constants to be legal in the switch, and they must stay distinct, or two rows
     * would share one action.
     */
    private static final String LOGIN_PASSWORD = "登录密码";
    private static final String PAY_PASSWORD = "支付密码";
    private static final String PHONE = "手机号";
    private static final String EMAIL = "邮箱";
    private static final String INVITER = "我的邀请人";
    private static final String AGREEMENTS = "用户服务协议及隐私政策";
    private static final String FEEDBACK = "意见反馈";
    private static final String HELP = "帮助中心";
    private static final String CANCEL_ACCOUNT = "注销账号";
    private static final String CLEAR_CACHE = "清除缓存";
    private static final String VERSION = "当前版本";

    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place, never
     * replaced. The adapter shows the new contents after notifyDataSetChanged().
     */
    private final List<String[]> rows = new ArrayList<>();
    private SettingAdapter adapter;
    private String email = "";
    /**
     * The inviter's name from myInviter; empty while no inviter is bound, and then the row opens
     * the bind screen instead of the inviter's card.
     */
    private String inviterName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Handles the title bar's close icon and the sign-out text. The list rows use the separate
     * listener set up in init().
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("设置");
        // Opens the "jumigroup" preference store, which supplies the mobile number for the phone
        // row and holds the login keys that exit() overwrites.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        adapter = new SettingAdapter(rows, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the row's name, set in onBindViewHolder.
                onRowClick((String) v.getTag());
            }
        });
        setting_rv.setLayoutManager(new LinearLayoutManager(this));
        setting_rv.setAdapter(adapter);
        // Draws the rows at once, using the stored mobile number and placeholders, before either
        // request has answered; each answer redraws them.
        showRows();
        // Registered so that onReceive gets SetRushEvent; the matching unregister is in
        // onDestroy().
        EventBus.getDefault().register(this);
        getUserInfo();
        getInviter();
    }

    /** A bound inviter has no event of its own, so the row is checked again on coming back. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // getInviter() answers later and redraws on its own. showRows() here refreshes the locally
        // read values straight away: the phone number from preferences and the cache size.
        getInviter();
        showRows();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy() stops events from being delivered to a torn-down
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** SetEmailActivity posts this after saving the e-mail address. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(SetRushEvent event) {
        getUserInfo();
    }

    /**
     * Rebuilds all eleven rows in display order. The values come from fields and local reads, so
     * no request is made, but each call walks both cache folders to size them.
     */
    private void showRows() {
        rows.clear();
        rows.add(new String[]{LOGIN_PASSWORD, ""});
        rows.add(new String[]{PAY_PASSWORD, ""});
        rows.add(new String[]{PHONE, getMobile()});
        rows.add(new String[]{EMAIL, email.isEmpty() ? "未设置" : email});
        rows.add(new String[]{INVITER, inviterName.isEmpty() ? "未绑定" : inviterName});
        rows.add(new String[]{AGREEMENTS, ""});
        rows.add(new String[]{FEEDBACK, ""});
        rows.add(new String[]{HELP, ""});
        rows.add(new String[]{CANCEL_ACCOUNT, ""});
        // For example, a cache of 1536 bytes shows as 1.50KB.
        rows.add(new String[]{CLEAR_CACHE, formatSize(getCacheSize())});
        rows.add(new String[]{VERSION, "V" + AppUtil.getVersionName(this)});
        adapter.notifyDataSetChanged();
    }

    private String getMobile() {
        // Reads the value stored under "mobile", with an empty string as the default when the key
        // is missing; String.valueOf turns whatever is stored into text.
        return String.valueOf(sharedPreferencesHelper.getSharedPreference("mobile", ""));
    }

    private void onRowClick(String name) {
        // VERSION has no case, so tapping that row does nothing.
        switch (name) {
            case LOGIN_PASSWORD:
                ARouter.getInstance().build("/setup/set_login_password").withString("phone", getMobile()).navigation();
                break;
            case PAY_PASSWORD:
                ARouter.getInstance().build("/setup/set_pay_password").navigation();
                break;
            case PHONE:
                ARouter.getInstance().build("/setup/set_modify_phone").navigation();
                break;
            case EMAIL:
                ARouter.getInstance().build("/setup/set_email").withString("email", email).navigation();
                break;
            case INVITER:
                // While no inviter is known, the row leads to the bind screen. Once getInviter()
                // has filled inviterName, it opens the inviter's page instead.
                ARouter.getInstance().build(inviterName.isEmpty() ? "/setup/bind_my_invite" : "/setup/set_my_invite").navigation();
                break;
            case AGREEMENTS:
                ARouter.getInstance().build("/setup/set_agreements_policies").navigation();
                break;
            case FEEDBACK:
                ARouter.getInstance().build("/setup/feed_back").navigation();
                break;
            case HELP:
                ARouter.getInstance().build("/setup/help").navigation();
                break;
            case CANCEL_ACCOUNT:
                ARouter.getInstance().build("/setup/cancel_account").navigation();
                break;
            case CLEAR_CACHE:
                // Empties the internal and external cache folders but keeps the folders
                // themselves, then clears Glide's in-memory cache. showRows() then measures the
                // folders again, so the row shows whatever could not be deleted.
                deleteFiles(getCacheDir());
                deleteFiles(getExternalCacheDir());
                Glide.get(this).clearMemory();
                CustomToast.INSTANCE.showToast(this, "清除成功");
                showRows();
                break;
        }
    }

    /** The e-mail address shown in its row and handed to SetEmailActivity. */
    private void getUserInfo() {
        // The request code 0 is passed through to the listener, which does not use it.
        HttpRequest.translateget(this, new HashMap<String, String>(), MyApplication.PORT + "member-provider/api/userinfo/userOption", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception e) {
                JSONObject jsonObject = JSON.parseObject(result);
                // Success means code "200" after trimming. A missing data object and a missing
                // email key both leave email empty, which the row shows as 未设置.
                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                    email = data == null || data.getString("email") == null ? "" : data.getString("email");
                    showRows();
                } else {
                    // On failure the server's message is shown, and the previous email value and
                    // row stay as they were.
                    CustomToast.INSTANCE.showToast(SettingActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * Whether an inviter is bound: myInviter answers 200 with the inviter (name, ...) as data, or
     * with no data when none is bound.
     */
    private void getInviter() {
        HttpRequest.translateget(this, new HashMap<String, String>(), MyApplication.PORT + "member-provider/api/inviter/myInviter", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception e) {
                JSONObject jsonObject = JSON.parseObject(result);
                // Non-200 answers are dropped without a message, leaving the previous inviterName
                // and row unchanged.
                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                    // An answer with no data or no name clears inviterName, which switches the row
                    // back to 未绑定 and to the bind route.
                    inviterName = data == null || data.getString("name") == null ? "" : data.getString("name");
                    showRows();
                }
            }
        });
    }

    private void showExitDialog() {
        // Only the confirm button goes on to exit(); the cancel button just closes the dialog.
        final Dialog dialog = new Dialog(this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip_one, null);
        dialog.setContentView(view);
        dialog.show();
        ((TextView) view.findViewById(R.id.tv_content)).setText("确定要退出登录吗？");
        Button but_true = view.findViewById(R.id.but_true);
        Button but_false = view.findViewById(R.id.but_false);
        but_true.setText("退出");
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exit();
            }
        });
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Signs out as the H5 "nativeLogin" event does, then goes back to the home tab. */
    private void exit() {
        // The login keys are overwritten with empty strings rather than removed from the store.
        sharedPreferencesHelper.put("token", "");
        sharedPreferencesHelper.put("usercode", "");
        sharedPreferencesHelper.put("xxmLevel", "");
        sharedPreferencesHelper.put("oldJumi", "");
        sharedPreferencesHelper.put("locationFlag", "");
        AppShortCutUtil.setCount(0, this);
        // Wipes the web storage kept by this app's WebViews, so pages loaded later do not see data
        // stored during the signed-in session.
        WebStorage.getInstance().deleteAllData();
        // The Alibc login is ended as well. Both callbacks are empty, so its outcome does not
        // change the rest of this sign-out.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String msg, String s2) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // Both events go to the default bus before the toast and finish() run.
        EventBus.getDefault().post(new MsgEvent(1));
        EventBus.getDefault().post(new MsgEvent("0"));
        CustomToast.INSTANCE.showToast(this, "已退出登录");
        finish();
    }

    private long getCacheSize() {
        return sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
    }

    /**
     * Sums file lengths recursively: a null or missing path counts 0, a file counts its length,
     * and a folder counts the sum of its children. For example, a folder holding a 1000-byte file
     * and a subfolder with a 500-byte file gives 1500. A folder whose listing fails counts 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }

    /** Deletes what the folder holds, keeping the folder itself. */
    private static void deleteFiles(File dir) {
        // getExternalCacheDir() can return null when external storage is unavailable, and
        // listFiles() returns null for a plain file or an unreadable folder. Both cases end the
        // recursion here.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children are deleted first because File.delete() fails on a folder that still holds
            // anything. A failed delete is ignored, and that file simply stays.
            deleteFiles(f);
            f.delete();
        }
    }

    private static String formatSize(long size) {
        // Uses binary units formatted in the default locale: 1023 gives 1023B, 1536 gives 1.50KB
        // and 3145728 gives 3.00MB. Sizes above that keep counting in MB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format("%.2fKB", size / 1024.0);
        } else {
            return String.format("%.2fMB", size / 1024.0 / 1024.0);
        }
    }

    /** Rows of {name, value}; a tap hands the row's name to the listener through the view's tag. */
    private static class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {
        private final List<String[]> list;
        private final View.OnClickListener listener;

        SettingAdapter(List<String[]> list, View.OnClickListener listener) {
            this.list = list;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row is {name, value}; only indexes 0 and 1 are read.
            String[] row = list.get(position);
            holder.tv_name.setText(row[0]);
            holder.tv_value.setText(row[1]);
            // The shared listener learns which row was tapped only from this tag. Setting it on
            // every bind keeps a recycled view from reporting the row it showed before.
            holder.itemView.setTag(row[0]);
            holder.itemView.setOnClickListener(listener);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_value;

            ViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
                tv_value = view.findViewById(R.id.tv_value);
            }
        }
    }
}
