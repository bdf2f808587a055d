/*
 * Robolectric tests that walk from MainActivity's 我的 tab into the profile, certification,
 * settings, password, phone, inviter, account cancellation, feedback and help screens. Each test
 * checks both what the screens show and what the StubServer has stored. setUp copies the server's
 * whole db through a JSON round trip, and tearDown puts that copy back, so records one test
 * changes do not reach the next. Navigation goes through mine, go and started, which read intents
 * started from the application, and through open, which checks the target class before building
 * it. click and tap first let 2 s of looper time pass, then act and drain the looper.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.Customer_managementActivity;
import com.belsavex.groupbuy.Activity.Customer_searchActivity;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.SettingActivity;
import com.belsavex.groupbuy.Activity.personal.CertifyOneActivity;
import com.belsavex.groupbuy.Activity.personal.CertifyTwoActivity;
import com.belsavex.groupbuy.Activity.personal.ModifyNickActivity;
import com.belsavex.groupbuy.Activity.personal.PersonalInfoActivity;
import com.belsavex.groupbuy.Activity.personal.SetSignActivity;
import com.belsavex.groupbuy.Activity.personal.SetWechatNumberActivity;
import com.belsavex.groupbuy.Activity.personal.UploadQrcActivity;
import com.belsavex.groupbuy.Activity.setup.AgreementsAndPoliciesActivity;
import com.belsavex.groupbuy.Activity.setup.BindMyInviteActivity;
import com.belsavex.groupbuy.Activity.setup.CancelAccountActivity;
import com.belsavex.groupbuy.Activity.setup.FeedBackActivity;
import com.belsavex.groupbuy.Activity.setup.FeedBackListActivity;
import com.belsavex.groupbuy.Activity.setup.HelpClassListActivity;
import com.belsavex.groupbuy.Activity.setup.HelpContentActivity;
import com.belsavex.groupbuy.Activity.setup.HelpListActivity;
import com.belsavex.groupbuy.Activity.setup.ModifyLoginPasswordActivity;
import com.belsavex.groupbuy.Activity.setup.ModifyPhoneActivity;
import com.belsavex.groupbuy.Activity.setup.MyInviteActivity;
import com.belsavex.groupbuy.Activity.setup.SetEmailActivity;
import com.belsavex.groupbuy.Model.InviterBean;
import com.luck.picture.lib.PictureSelectorActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

/** The screens of tab 我的 and the settings screen: from MyFragment (tab 我的) to each screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class MineJobTest {
    private StubServer server;
    /**
     * A deep copy of server.db, taken before each test and put back after it.
     */
    private JSONObject saved;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Serialising and parsing again gives a copy that shares no objects with the live db, so
        // the test's edits cannot reach it.
        saved = JSON.parseObject(server.db.toJSONString());
    }

    @After
    public void tearDown() {
        // Queued main-thread work runs before the saved db is put back, so it still acts on this
        // test's state.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        server.db = saved;
    }

    /** Taps the view; the main looper then runs ButterKnife's re-enabling of its clicks. */
    static void click(View v) {
        // A user taps after the last toast (CustomToast drops toasts for 2 s) is gone.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        // idle runs everything the click posted, so effects that need no server reply can be seen
        // as soon as click returns.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsRowsOpenTheirScreensAndExitSignsOut() throws Exception {
        AppDriver.login(1901);
        // mine opens the 我的 tab and taps the settings button. open checks that the started intent
        // targets SettingActivity before building it.
        SettingActivity setting = open(mine(R.id.but_setting), SettingActivity.class);
        // The rows are filled from a server reply, so the test waits for the text of an unset
        // field before reading the rest.
        AppDriver.waitFor(() -> AppDriver.texts(setting).contains("未设置"));
        String shown = AppDriver.texts(setting);
        assertTrue(shown, shown.contains("13800001901") && shown.contains("未绑定") && shown.contains("V6.3.9"));
        String[][] rows = {{"登录密码", "ModifyLoginPasswordActivity"}, {"支付密码", "SetPayPasswordActivity"},
                {"手机号", "ModifyPhoneActivity"}, {"邮箱", "SetEmailActivity"}, {"我的邀请人", "BindMyInviteActivity"},
                {"用户服务协议及隐私政策", "AgreementsAndPoliciesActivity"}, {"意见反馈", "FeedBackActivity"},
                {"帮助中心", "HelpClassListActivity"}, {"注销账号", "CancelAccountActivity"}};
        // Each label is tapped and the started screen's class name must end with the given simple
        // name. started consumes that intent, so one row's start cannot satisfy the next row's
        // check.
        for (String[] row : rows) {
            assertTrue(row[0], tap(setting.getWindow().getDecorView(), row[0]));
            assertTrue(row[0], started().getComponent().getClassName().endsWith("." + row[1]));
        }
        // Clearing the cache needs no server call, so its toast is already there when tap returns.
        tap(setting.getWindow().getDecorView(), "清除缓存");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        SetEmailActivity email = open(go(setting, "邮箱"), SetEmailActivity.class);
        ((EditText) email.findViewById(R.id.et_email)).setText("xinya@example.com");
        click(email.findViewById(R.id.tv_submit));
        // The settings screen, still alive underneath, shows the new email after the save, and the
        // user record on the server holds it too.
        AppDriver.waitFor(() -> AppDriver.texts(setting).contains("xinya@example.com"));
        assertEquals("xinya@example.com", server.find("users", "uid", 1901).getString("email"));

        Activity agreements = open(go(setting, "用户服务协议及隐私政策"), AgreementsAndPoliciesActivity.class);
        click(agreements.findViewById(R.id.privacypolicy));
        // The privacy policy link passes id 3 to the screen it starts, and that screen is not
        // built here.
        assertEquals("3", Shadows.shadowOf(agreements).getNextStartedActivity().getStringExtra("id"));

        click(setting.findViewById(R.id.tv_exit));
        // Confirming exit stores an empty token and finishes the settings screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but_true));
        assertEquals("", prefs().getString("token", null));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void editPersonalInfoAndSeeItAfterReopening() throws Exception {
        AppDriver.login(1901);
        // Holds the live user record, so later checks see the server's edits without looking the
        // user up again.
        JSONObject user = server.find("users", "uid", 1901);
        PersonalInfoActivity info = open(mine(R.id.but_person), PersonalInfoActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(info).contains("新芽"));

        click(info.findViewById(R.id.ll_nick));
        ModifyNickActivity nick = open(started(), ModifyNickActivity.class);
        EditText name = nick.findViewById(R.id.et_content);
        assertEquals("新芽", name.getText().toString());
        // An empty nickname disables submit, and a name containing a space is refused by a toast
        // before any request is made.
        name.setText("");
        assertFalse(nick.findViewById(R.id.tv_submit).isEnabled());
        name.setText("新芽 芽");
        click(nick.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的昵称", ShadowToast.getTextOfLatestToast());
        name.setText("春天的新芽");
        click(nick.findViewById(R.id.tv_submit));
        // The nickname screen finishes only after the server accepts the name, so waiting for that
        // also waits for the save.
        AppDriver.waitFor(nick::isFinishing);
        assertEquals("春天的新芽", user.getString("name"));

        click(info.findViewById(R.id.ll_sign));
        SetSignActivity sign = open(started(), SetSignActivity.class);
        ((EditText) sign.findViewById(R.id.et_content)).setText("用心推荐每一件好物");
        click(sign.findViewById(R.id.tv_submit));
        AppDriver.waitFor(sign::isFinishing);

        click(info.findViewById(R.id.ll_wehcat));
        SetWechatNumberActivity wechat = open(started(), SetWechatNumberActivity.class);
        ((EditText) wechat.findViewById(R.id.et_content)).setText("1xinya");
        click(wechat.findViewById(R.id.tv_submit));
        // An id that starts with a digit is refused locally; the next value, beginning with a
        // letter, is accepted and saved.
        assertEquals("请输入正确的微信号", ShadowToast.getTextOfLatestToast());
        ((EditText) wechat.findViewById(R.id.et_content)).setText("xinya_2024");
        click(wechat.findViewById(R.id.tv_submit));
        AppDriver.waitFor(wechat::isFinishing);

        click(info.findViewById(R.id.ll_brid));
        Dialog picker = ShadowDialog.getLatestDialog();
        // find returns the first NumberPicker in the dialog's tree, which this test treats as the
        // year column.
        NumberPicker year = (NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The picker's value is an offset from 1949, so 1995 - 1949 = 46 selects 1995, and the
        // stored birthday must then start with 1995-.
        year.setValue(1995 - 1949);
        tap(picker.getWindow().getDecorView(), "确定");
        AppDriver.waitFor(() -> user.getString("birthday") != null);
        assertTrue(user.getString("birthday"), user.getString("birthday").startsWith("1995-"));

        click(info.findViewById(R.id.ll_sex));
        // The sex choice opens a PopupWindow, not a dialog, and the application's shadow keeps the
        // latest one.
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.rl_man));
        click(pop.findViewById(R.id.pop_close));
        // The choice is saved after the popup closes, and male is stored as "1".
        AppDriver.waitFor(() -> "1".equals(user.getString("sex")));

        click(info.findViewById(R.id.ll_city));
        // The region dialog appears only after its data has loaded. The test therefore waits for a
        // dialog other than the birthday picker that holds a NumberPicker.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != picker && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        Dialog regions = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(regions.getWindow().getDecorView(), NumberPicker.class)).setValue(2);
        // Value 2 on the first column chooses the province that the following check expects, and
        // its first city and district come with it.
        tap(regions.getWindow().getDecorView(), "确定");
        AppDriver.waitFor(() -> ((TextView) info.findViewById(R.id.tv_city)).getText().toString().startsWith("广东省 广州市 天河区"));
        assertEquals("天河区", user.getString("area"));

        // A freshly built screen loads everything from the server again, so each edit must have
        // been stored and not only shown.
        PersonalInfoActivity again = open(mine(R.id.but_person), PersonalInfoActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(again).contains("春天的新芽"));
        String shown = AppDriver.texts(again);
        assertTrue(shown, shown.contains("用心推荐每一件好物") && shown.contains("xinya_2024")
                && shown.contains(user.getString("birthday")) && shown.contains("男") && shown.contains("广东省 广州市 天河区"));
    }

    @Test
    public void qrCodeAndAvatarPicksUploadToPhotoStorage() throws Exception {
        AppDriver.login(1001);
        // Grants the permissions the pickers ask for, so no permission prompt stands in the way.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = File.createTempFile("qrc", ".jpg");
        // A tiny file with JPEG marker bytes. Its bytes are later compared with what the upload
        // URL serves.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Queues the photo in both picker activities' static sPhotos lists. The finally block
        // clears them so no later test picks the photo up.
        BGAPhotoPickerActivity.sPhotos.add(photo.getPath());
        PictureSelectorActivity.sPhotos.add(photo.getPath());
        try {
            PersonalInfoActivity info = open(mine(R.id.but_person), PersonalInfoActivity.class);
            click(info.findViewById(R.id.ll_qrc));
            UploadQrcActivity qrc = open(started(), UploadQrcActivity.class);
            // The close icon has to show before the screen is used; the stored showType must then
            // be 1 after submit.
            AppDriver.waitFor(() -> qrc.findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);
            click(qrc.findViewById(R.id.iv_state));
            click(qrc.findViewById(R.id.tv_submit));
            AppDriver.waitFor(qrc::isFinishing);
            assertEquals(1, server.find("qrcodes", "uid", 1001).getIntValue("showType"));

            // Extra type 2 opens the same screen for the community code, which the server stores
            // as communityQr.
            UploadQrcActivity group = open(new Intent(RuntimeEnvironment.getApplication(), UploadQrcActivity.class).putExtra("type", 2), UploadQrcActivity.class);
            click(group.findViewById(R.id.iv_qrc));
            // pick answers the startActivityForResult that the tap made, as the picker would on
            // return.
            pick(group, BGAPhotoPickerActivity.class);
            AppDriver.waitFor(() -> group.findViewById(R.id.tv_submit).isEnabled());
            click(group.findViewById(R.id.tv_submit));
            AppDriver.waitFor(group::isFinishing);
            String qrUrl = server.find("qrcodes", "uid", 1001).getString("communityQr");
            // The uploaded file is served under the server's base address, and reading it back
            // must give exactly the bytes written above.
            assertTrue(qrUrl, qrUrl.startsWith(server.base + "groupbuy/qrCodeImg/qrc"));
            try (java.io.InputStream in = new java.net.URL(qrUrl).openStream()) {
                assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
            }

            click(info.findViewById(R.id.ll_head));
            // The head tap opens a popup whose album entry starts the other picker activity.
            tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
            pick(info, PictureSelectorActivity.class);
            // The wait ends only when the user's avatar points at an uploaded head image under the
            // server's base address.
            AppDriver.waitFor(() -> server.find("users", "uid", 1001).getString("avatar").startsWith(server.base + "groupbuy/headImg/android"));
        } finally {
            BGAPhotoPickerActivity.sPhotos.clear();
            PictureSelectorActivity.sPhotos.clear();
        }
    }

    @Test
    public void firstCertificationUploadsBothIdPhotos() throws Exception {
        // User 1003 has no certification record yet, so the info screen shows the uncertified
        // state.
        AppDriver.login(1003);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        BGAPhotoPickerActivity.sPhotos.add(photo.getPath());
        try {
            PersonalInfoActivity info = open(mine(R.id.but_person), PersonalInfoActivity.class);
            AppDriver.waitFor(() -> AppDriver.texts(info).contains("未认证"));
            click(info.findViewById(R.id.ll_certify));
            CertifyOneActivity form = open(started(), CertifyOneActivity.class);
            click(form.findViewById(R.id.iv_card));
            pick(form, BGAPhotoPickerActivity.class);
            // Each side of the card shows its own close icon once its photo is set, so the two
            // waits tell the sides apart.
            AppDriver.waitFor(() -> form.findViewById(R.id.iv_close).getVisibility() == View.VISIBLE);
            click(form.findViewById(R.id.iv_card_back));
            pick(form, BGAPhotoPickerActivity.class);
            AppDriver.waitFor(() -> form.findViewById(R.id.iv_close_back).getVisibility() == View.VISIBLE);
            ((EditText) form.findViewById(R.id.et_name)).setText("周晓");
            ((EditText) form.findViewById(R.id.et_id)).setText("110101199202021234");
            click(form.findViewById(R.id.tv_submit));
            AppDriver.waitFor(form::isFinishing);
            JSONObject real = server.find("realnames", "uid", 1003);
            // Both sides are stored under the ID card image path as different URLs, so the second
            // pick did not overwrite the first.
            assertTrue(real.toString(), real.getString("cardJust").startsWith(server.base + "groupbuy/IDcardImg/card")
                    && real.getString("cardBack").startsWith(server.base + "groupbuy/IDcardImg/card")
                    && !real.getString("cardJust").equals(real.getString("cardBack")));
        } finally {
            BGAPhotoPickerActivity.sPhotos.clear();
            // Removes the record this test created.
            server.list("realnames").remove(server.find("realnames", "uid", 1003));
        }
    }

    @Test
    public void certifyAgainAfterRejection() throws Exception {
        // User 1001's certification was rejected, so tapping the row leads to the result screen
        // with the reason.
        AppDriver.login(1001);
        PersonalInfoActivity info = open(mine(R.id.but_person), PersonalInfoActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(info).contains("未通过"));
        click(info.findViewById(R.id.ll_certify));
        CertifyTwoActivity result = open(started(), CertifyTwoActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(result).contains("身份证照片模糊"));
        click(result.findViewById(R.id.tv_submit));
        CertifyOneActivity form = open(started(), CertifyOneActivity.class);
        EditText id = form.findViewById(R.id.et_id);
        // The form comes back filled with the earlier 18-character ID number, loaded from the
        // server.
        AppDriver.waitFor(() -> id.getText().length() == 18);
        id.setText("11010119900101123");
        // 17 characters keep submit disabled, and 18 characters with a letter before the last
        // place pass the length check but fail the format check. A trailing X is accepted.
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());
        id.setText("1101011990010112AX");
        click(form.findViewById(R.id.tv_submit));
        AppDriver.waitFor(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        id.setText("11010119900101123X");
        ((EditText) form.findViewById(R.id.et_name)).setText("李明明");
        click(form.findViewById(R.id.tv_submit));
        AppDriver.waitFor(form::isFinishing);
        JSONObject real = server.find("realnames", "uid", 1001);
        assertEquals("李明明", real.getString("truename"));
        // A resubmission stores status 0, which the reopened info screen shows as under review.
        assertEquals(0, real.getIntValue("status"));
        // Submitting finishes the old info screen and starts a new one, which started then
        // returns.
        assertTrue(info.isFinishing());
        PersonalInfoActivity reopened = open(started(), PersonalInfoActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(reopened).contains("审核中"));
    }

    @Test
    public void changeLoginPasswordWithSmsCodeThenSignInWithIt() throws Exception {
        AppDriver.login(1901);
        SettingActivity setting = open(mine(R.id.but_setting), SettingActivity.class);
        ModifyLoginPasswordActivity pwd = open(go(setting, "登录密码"), ModifyLoginPasswordActivity.class);
        assertEquals("13800001901", ((EditText) pwd.findViewById(R.id.et_phone_number)).getText().toString());
        click(pwd.findViewById(R.id.tv_send_num));
        AppDriver.waitFor(() -> "已将验证码发送到您的手机，请查收！".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server recorded for this number; sms keeps the last match.
        String code = sms("13800001901");
        click(pwd.findViewById(R.id.tv_submit));
        // With no code entered, submit stops at the first check before the password is looked at.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.et_number)).setText("000000".equals(code) ? "111111" : "000000");
        ((TextView) pwd.findViewById(R.id.et_new_password)).setText("abc12");
        click(pwd.findViewById(R.id.tv_submit));
        // The 5-character password fails the rule of at least 6 characters.
        assertEquals("新密码长度不得小于6位", ShadowToast.getTextOfLatestToast());
        ((TextView) pwd.findViewById(R.id.et_new_password)).setText("spring2024");
        click(pwd.findViewById(R.id.tv_submit));
        // The code entered is chosen so it always differs from the sent one, so the server rejects
        // it and the old password stays.
        AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new12345", server.find("users", "uid", 1901).getString("password"));

        click(pwd.findViewById(R.id.tv_send_num));
        // A second send records a new code. The wait ends when the recorded code changes, or after
        // more than 4 toasts in case the new code equals the old one.
        AppDriver.waitFor(() -> !sms("13800001901").equals(code) || ShadowToast.shownToastCount() > 4);
        ((EditText) pwd.findViewById(R.id.et_number)).setText(sms("13800001901"));
        click(pwd.findViewById(R.id.tv_submit));
        // The success toast can fall in the shared toast's 2 s window after the code's: the app's own
        // step on success, clearing the token, is what is waited for.
        AppDriver.waitFor(() -> "".equals(prefs().getString("token", null)));
        assertEquals("spring2024", server.find("users", "uid", 1901).getString("password"));
        // The server drops every token of user 1901 once the password changes.
        assertFalse(server.tokens.containsValue(1901));

        LoginActivtity login = open(mine(R.id.but_login), LoginActivtity.class);
        click(login.findViewById(R.id.but_psdorcode_login));
        click(login.findViewById(R.id.autorela));
        ((TextView) login.findViewById(R.id.edit_phone)).setText("13800001901");
        ((TextView) login.findViewById(R.id.edit_pasd)).setText("new12345");
        click(login.findViewById(R.id.login));
        // The old password is refused.
        AppDriver.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(R.id.edit_pasd)).setText("spring2024");
        click(login.findViewById(R.id.login));
        AppDriver.waitFor(login::isFinishing);
        // The new password signs in, and the stored token is one the server maps to user 1901.
        assertEquals(Integer.valueOf(1901), server.tokens.get(prefs().getString("token", null)));
    }

    @Test
    public void changePhoneWithSmsCode() throws Exception {
        AppDriver.login(1901);
        SettingActivity setting = open(mine(R.id.but_setting), SettingActivity.class);
        ModifyPhoneActivity phone = open(go(setting, "手机号"), ModifyPhoneActivity.class);
        EditText number = phone.findViewById(R.id.et_phone_number);
        number.setText("12345678901");
        click(phone.findViewById(R.id.tv_send_num));
        // The number is refused by the app's own pattern, so no code is sent.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        number.setText("13800000002");
        click(phone.findViewById(R.id.tv_send_num));
        AppDriver.waitFor(() -> "已将验证码发送到您的手机，请查收！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) phone.findViewById(R.id.et_number)).setText(sms("13800000002"));
        click(phone.findViewById(R.id.tv_submit));
        // 13800000002 is bound to another account, so the server refuses the change even with a
        // valid code.
        AppDriver.waitFor(() -> "该手机号已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));

        number.setText("13900001901");
        click(phone.findViewById(R.id.tv_send_num));
        AppDriver.waitFor(() -> "已将验证码发送到您的手机，请查收！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) phone.findViewById(R.id.et_number)).setText(sms("13900001901"));
        click(phone.findViewById(R.id.tv_submit));
        AppDriver.waitFor(() -> "修改手机号成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900001901", server.find("users", "uid", 1901).getString("mobile"));
        assertEquals("13900001901", prefs().getString("mobile", null));
        assertEquals("", prefs().getString("token", null));
        // Success updates the server, saves the new mobile locally, stores an empty token and
        // finishes the settings screen.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void bindInviterByCodeThenSeeIt() throws Exception {
        // Counts user 1002's team members before the bind, so the dashboard later must show one
        // more.
        long customers = server.list("teamMembers").stream().filter(m -> ((JSONObject) m).getIntValue("leaderUid") == 1002).count();
        try {
            bindJM1002AsNewUser(customers);
        } finally {
            server.find("users", "uid", 1901).put("inviterUid", null);
            server.list("teamMembers").removeIf(m -> ((JSONObject) m).getIntValue("userId") == 1901);
            server.list("inviters").removeIf(m -> ((JSONObject) m).getIntValue("uid") == 1901);
        }
    }

    private void bindJM1002AsNewUser(long customers) throws Exception {
        AppDriver.login(1901);
        SettingActivity setting = open(mine(R.id.but_setting), SettingActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(setting).contains("未绑定"));
        BindMyInviteActivity bind = open(go(setting, "我的邀请人"), BindMyInviteActivity.class);
        EditText code = bind.findViewById(R.id.et_search);
        click(bind.findViewById(R.id.tv_search));
        // An empty search is refused by a toast.
        assertEquals("请输入绑定用户的id", ShadowToast.getTextOfLatestToast());
        code.setText("JM0000");
        click(bind.findViewById(R.id.tv_search));
        // An unknown code shows the empty-result text.
        AppDriver.waitFor(() -> AppDriver.texts(bind).contains("抱歉没有搜到相关信息~"));
        code.setText("JM1901");
        click(bind.findViewById(R.id.tv_search));
        ListView list = bind.findViewById(R.id.listview);
        AppDriver.waitFor(() -> list.getAdapter().getCount() == 1);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bind));
        // A user's own code is found but refused at the bind step.
        assertEquals("不能添加自己为邀请人", ShadowToast.getTextOfLatestToast());
        code.setText("JM1002");
        click(bind.findViewById(R.id.tv_search));
        AppDriver.waitFor(() -> "大禾".equals(((InviterBean) list.getAdapter().getItem(0)).getName()));
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bind));
        // The confirm dialog must be accepted before the bind is sent to the server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but_true));
        AppDriver.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1002, server.find("users", "uid", 1901).getIntValue("inviterUid"));

        SettingActivity back = open(mine(R.id.but_setting), SettingActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(back).contains("大禾"));
        MyInviteActivity invite = open(go(back, "我的邀请人"), MyInviteActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(invite).contains("ID:JM1002"));
        assertTrue(AppDriver.texts(invite).contains("大禾"));

        // Now signed in as 1002, the new inviter, the test tries to bind 1901 back, and the dialog
        // refuses it.
        AppDriver.login(1002);
        BindMyInviteActivity gold = Robolectric.buildActivity(BindMyInviteActivity.class).setup().get();
        ((EditText) gold.findViewById(R.id.et_search)).setText("JM1901");
        click(gold.findViewById(R.id.tv_search));
        ListView found = gold.findViewById(R.id.listview);
        AppDriver.waitFor(() -> found.getAdapter().getCount() == 1);
        click(found.getAdapter().getView(0, null, found).findViewById(R.id.tv_bind));
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("因系统限制不能绑定成功"));

        // 大禾's 我的客户 now counts and finds the new member
        Customer_managementActivity dash = Robolectric.buildActivity(Customer_managementActivity.class).setup().get();
        // The dashboard total must be exactly one more than the count taken before the bind.
        AppDriver.waitFor(() -> TeamJobsTest.text(dash, R.id.text_all).equals(String.valueOf(customers + 1)));
        click(dash.findViewById(R.id.img_search));
        // The search screen is built from the intent the dashboard started.
        Customer_searchActivity search = Robolectric.buildActivity(Customer_searchActivity.class, Shadows.shadowOf(dash).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.edit_searchresult)).setText(server.find("users", "uid", 1901).getString("mobile"));
        click(search.findViewById(R.id.text_search));
        ListView mine = search.findViewById(R.id.list_customer);
        AppDriver.waitFor(() -> TeamJobsTest.rows(mine) == 1);
        // Searching by the new member's mobile returns that member alone.
        assertEquals(java.util.Collections.singletonList("新芽"), TeamJobsTest.names(mine));
    }

    @Test
    public void cancelAccountNeedsAReason() throws Exception {
        AppDriver.login(1901);
        SettingActivity setting = open(mine(R.id.but_setting), SettingActivity.class);
        CancelAccountActivity cancel = open(go(setting, "注销账号"), CancelAccountActivity.class);
        // ll_check shows while the server holds no application, and it is gone once one is stored,
        // as the last step checks.
        AppDriver.waitFor(() -> cancel.findViewById(R.id.ll_check).getVisibility() == View.VISIBLE);
        click(cancel.findViewById(R.id.tv_submit));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定注销");
        // Confirming without a reason stops at a toast and sends nothing.
        assertEquals("请填写注销账号理由", ShadowToast.getTextOfLatestToast());
        ((EditText) cancel.findViewById(R.id.et_content)).setText("换了新的手机号");
        click(cancel.findViewById(R.id.tv_submit));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定注销");
        AppDriver.waitFor(cancel::isFinishing);
        assertEquals("申请注销请求成功！", ShadowToast.getTextOfLatestToast());
        // The reason is stored with the cancellation record.
        assertEquals("换了新的手机号", server.find("cancellations", "uid", 1901).getString("applyReason"));
        CancelAccountActivity again = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        // A new screen reads the application back and hides the section.
        AppDriver.waitFor(() -> again.findViewById(R.id.ll_check).getVisibility() == View.GONE);
    }

    @Test
    public void sendFeedbackAndSeeItWithTheReply() throws Exception {
        AppDriver.login(1001);
        SettingActivity setting = open(mine(R.id.but_setting), SettingActivity.class);
        FeedBackActivity feedback = open(go(setting, "意见反馈"), FeedBackActivity.class);
        click(feedback.findViewById(R.id.tv_submit));
        // Empty feedback is refused before any request is made.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("收藏夹里的商品希望能分类");
        click(feedback.findViewById(R.id.tv_submit));
        AppDriver.waitFor(() -> "反馈成功！".equals(ShadowToast.getTextOfLatestToast()));
        click(feedback.findViewById(R.id.title_right));
        FeedBackListActivity list = open(started(), FeedBackListActivity.class);
        RecyclerView rows = list.findViewById(R.id.listview);
        // After loading the list holds 10 rows, and the feedback just sent is the first one, shown
        // with its reply.
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        String first = AppDriver.texts(rows.getChildAt(0));
        assertTrue(first, first.contains("收藏夹里的商品希望能分类") && first.contains("客服回复：感谢您的反馈"));
    }

    @Test
    public void browseHelpClassesToAnArticle() throws Exception {
        AppDriver.login(1001);
        SettingActivity setting = open(mine(R.id.but_setting), SettingActivity.class);
        HelpClassListActivity classes = open(go(setting, "帮助中心"), HelpClassListActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(classes).contains("订单与售后"));
        tap(classes.getWindow().getDecorView(), "订单与售后");
        HelpListActivity articles = open(started(), HelpListActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(articles).contains("如何申请退款？"));
        // Only articles of the chosen class are listed, so an article from another class must be
        // absent.
        assertFalse(AppDriver.texts(articles).contains("收益什么时候到账？"));
        tap(articles.getWindow().getDecorView(), "多久可以收到退款？");
        HelpContentActivity content = open(started(), HelpContentActivity.class);
        WebView web = content.findViewById(R.id.webview);
        // The article body is loaded with loadDataWithBaseURL, so the test checks the data passed
        // to it.
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("1-3个工作日原路退回"));
    }

    /** Taps the settings row and returns the screen it opened. */
    static Intent go(Activity setting, String row) {
        // Fails with the row label as message when no clickable view holds that exact text.
        assertTrue(row, tap(setting.getWindow().getDecorView(), row));
        return started();
    }

    /** Runs the photo picker stand-in that the screen started and hands its result back. */
    static void pick(Activity screen, Class<? extends Activity> picker) {
        // Takes the intent the screen passed to startActivityForResult, builds the picker with it,
        // then hands the picker's result code and data back to the screen.
        Intent asked = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity p = Robolectric.buildActivity(picker, asked).setup().get();
        Shadows.shadowOf(screen).receiveResult(asked, Shadows.shadowOf(p).getResultCode(), Shadows.shadowOf(p).getResultIntent());
    }

    /** The last SMS code the stand-in sent to the number. */
    String sms(String mobile) {
        // Walks every record and keeps the last match, so after a second send this returns the
        // newer code. It returns null if no code was sent to the number.
        String code = null;
        for (Object o : server.list("smsCodes")) {
            if (mobile.equals(((JSONObject) o).getString("mobile"))) {
                code = ((JSONObject) o).getString("code");
            }
        }
        return code;
    }

    static SharedPreferences prefs() {
        // The same preferences file the app keeps its token and mobile in; mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jumigroup", 0);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first view of the
     * type, or null.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Opens MainActivity's tab 我的 and taps the MyFragment button; returns what it started. */
    static Intent mine(int button) throws Exception {
        // Each call builds a new MainActivity and finds the 我的 tab by its label rather than by
        // position.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), "我的");
        click(main.findViewById(button));
        return started();
    }

    /** The next screen the app started (ARouter starts from the application). */
    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each screen start is read once
        // and in order.
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing started", i != null);
        return i;
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Fails when the intent targets a different screen, and builds the activity only after
        // that check.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks the clickable view that holds the shown text. As in click, the looper first runs for
     * 2 s; the view is looked up only after that, because a reply that rebinds a list meanwhile
     * can move the text to another row.
     */
    static boolean tap(View v, String text) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View c = holding(v, text);
        if (c != null) {
            c.performClick();
            // As in click, idle runs what the tap posted before returning.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return c != null;
    }

    /** The clickable view that holds the shown text, or null. */
    private static View holding(View v, String text) {
        // Children are searched before the view itself, so the first matching TextView in tree
        // order wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = holding(((ViewGroup) v).getChildAt(i), text);
                if (c != null) {
                    return c;
                }
            }
        }
        // The match is on the whole text, so a label that is only part of a longer text does not
        // count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View c = v;
            while (!c.isClickable()) {
                c = (View) c.getParent();
            }
            return c;
        }
        return null;
    }
}
