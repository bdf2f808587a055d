/*
 * Drives the distributor-activation screens and the invite QR code from the home page's H5 bridge,
 * against the stub server. It uses the tap, toast and intent helpers of TeamJobsTest. Each test
 * logs in a fixture user and sends an event through the JSInterface bridge, then follows the
 * activities the app starts one at a time with next and open. Along the way it checks screen
 * texts, toasts and the server's stored records. The static main field is set by bridge, so bridge
 * must run before a test waits on next(main).
 */
package com.belsavex.groupbuy;

import static com.belsavex.groupbuy.TeamJobsTest.click;
import static com.belsavex.groupbuy.TeamJobsTest.next;
import static com.belsavex.groupbuy.TeamJobsTest.open;
import static com.belsavex.groupbuy.TeamJobsTest.text;
import static com.belsavex.groupbuy.TeamJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.belsavex.groupbuy.Activity.Authentication.AuthenticationActivity2;
import com.belsavex.groupbuy.Activity.Authentication.AuthenticationActivity3;
import com.belsavex.groupbuy.Activity.Authentication.AuthenticationActivity4;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.Storematerial.InvitevipActivity;
import com.belsavex.groupbuy.Util.JSInterface;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import server.StubServer;

/** Activating the distributor role with screenshots, and invites with the invite QR code. */
@RunWith(RobolectricTestRunner.class)
public class TeamActivationInviteTest {
    /**
     * Set before each test from AppDriver.server(); used to build expected URLs from its base and
     * to read or change records such as upgradeApplications and invites.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    /** The main screen, with the H5 bundle in place, and the bridge its home page's H5 talks to. */
    private static MainActivity main;

    /**
     * Installs the H5 bundle before building the activity, so the webview has its home page to
     * load, and stores the activity in main as a side effect. It returns the object registered
     * under "appobj"; the cast holds only if that object is a JSInterface.
     */
    private static JSInterface bridge() throws Exception {
        MainScreenTest.installH5Bundle();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = main.findViewById(R.id.webview);
        return (JSInterface) Shadows.shadowOf(web).getJavascriptInterface("appobj");
    }

    @Test
    public void firstApplicationUploadsBothScreenshotsThenGoesToTheTerms() throws Exception {
        AppDriver.login(1002);
        // For user 1002 the activation event starts AuthenticationActivity2, the first step of a
        // new application; for user 1003 in the next test it starts AuthenticationActivity4.
        bridge().pipeline("{\"eventName\":\"activation\"}");
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        // next pops the started intent, so the lambda saves it on the one poll where it is not
        // null.
        AppDriver.waitFor(() -> (started[0] = next(main)) != null);
        AuthenticationActivity2 step2 = open(AuthenticationActivity2.class, started[0]);
        // Waiting on the first copy text ensures the server's account names have loaded before the
        // second one is checked.
        AppDriver.waitFor(() -> text(step2, R.id.text_copy1).equals("jumi_guanfang"));
        assertEquals("jumi_kefu01", text(step2, R.id.text_copy2));
        click(step2.findViewById(R.id.text_next));
        // Next with no screenshot is refused with the toast asking for the WeChat group screenshot
        // first.
        assertEquals("请先上传微信群截图哦~", toast());

        // A three-byte temporary file gives the picker a real path to hand back.
        File shot = File.createTempFile("wechat", ".jpg");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        // Both permissions are granted on the shadow application before the picker is tapped.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // sPhotos is static and shared by every pick. The finally block clears it so no later pick
        // returns this file.
        PictureSelectorActivity.sPhotos.add(shot.getPath());
        try {
            click(step2.findViewById(R.id.grouptu));
            MineJobTest.pick(step2, PictureSelectorActivity.class);
            // The close icon becomes visible only once the group screenshot is in place.
            AppDriver.waitFor(() -> step2.findViewById(R.id.closeimg).getVisibility() == View.VISIBLE);
            click(step2.findViewById(R.id.text_next));
            // With the group shot done but not the customer-service one, Next gives the second
            // toast.
            assertEquals("请先上传客服截图哦~", toast());
            click(step2.findViewById(R.id.grouptukefu));
            MineJobTest.pick(step2, PictureSelectorActivity.class);
            AppDriver.waitFor(() -> step2.findViewById(R.id.closeimgkefu).getVisibility() == View.VISIBLE);
        } finally {
            PictureSelectorActivity.sPhotos.clear();
        }
        click(step2.findViewById(R.id.text_next));
        Intent step3 = next(step2);
        assertEquals(AuthenticationActivity3.class.getName(), step3.getComponent().getClassName());
        // Both uploaded image URLs passed to step 3 must lie under the stub server's
        // attestationImg path.
        assertTrue(step3.getStringExtra("weixinImageUrl").startsWith(server.base + "groupbuy/attestationImg/android"));
        assertTrue(step3.getStringExtra("kefuImageUrl").startsWith(server.base + "groupbuy/attestationImg/android"));
    }

    @Test
    public void refusedApplicationIsFiledAgainWithItsScreenshots() throws Exception {
        // User 1003 starts with a refused application whose status and refuse reason the result
        // screen shows.
        AppDriver.login(1003);
        bridge().pipeline("{\"eventName\":\"activation\"}");
        Intent[] started = new Intent[1];
        AppDriver.waitFor(() -> (started[0] = next(main)) != null);
        AuthenticationActivity4 result = open(AuthenticationActivity4.class, started[0]);
        AppDriver.waitFor(() -> text(result, R.id.text_status).equals("审核未通过"));
        assertEquals("截图不清晰，请重新上传", text(result, R.id.refuseReason));

        // The reapply button reopens step 2, and Next there goes straight on with no pick, since
        // the refused application's screenshots come along.
        click(result.findViewById(R.id.text_cxsq));
        AuthenticationActivity2 step2 = open(AuthenticationActivity2.class, next(result));
        click(step2.findViewById(R.id.text_next));
        AuthenticationActivity3 step3 = open(AuthenticationActivity3.class, next(step2));
        click(step3.findViewById(R.id.text_next));
        // Step 3 refuses Next with the terms toast until all five boxes are ticked.
        assertEquals("请阅读并同意条款", toast());
        for (int id : new int[]{R.id.auto1, R.id.auto2, R.id.auto3, R.id.auto4, R.id.auto5}) {
            click(step3.findViewById(id));
        }
        click(step3.findViewById(R.id.text_next));
        Intent[] after = new Intent[1];
        AppDriver.waitFor(() -> (after[0] = next(step3)) != null);
        assertEquals(AuthenticationActivity4.class.getName(), after[0].getComponent().getClassName());
        // Refiling sets the stored application's status to "1", which the result screen shows as
        // pending review.
        assertEquals("1", server.find("upgradeApplications", "uid", 1003).getString("status"));
        AuthenticationActivity4 pending = open(AuthenticationActivity4.class, after[0]);
        AppDriver.waitFor(() -> text(pending, R.id.text_status).equals("待审核"));
        // Sets the record's status back to "4" after the assertions, so it does not stay at "1".
        server.find("upgradeApplications", "uid", 1003).put("status", "4");
    }

    @Test
    public void inviteQrCodeFromTheHomePageAndInviteByPhone() throws Exception {
        AppDriver.login(1002);
        // The inviteQrCode event opens a dialog card holding the invite QR image.
        bridge().pipeline("{\"eventName\":\"inviteQrCode\"}");
        // Checks for the erweima view as well, since the latest dialog could be another one.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.erweima) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertTrue(AppDriver.texts(card.getWindow().getDecorView()).contains("大禾&示例商城"));
        // The card's QR code loads (a downloaded bitmap, not the placeholder), an image of the invite link
        android.widget.ImageView qr = card.findViewById(R.id.erweima);
        // A resource id of -1 means the drawable was not made from a resource, so the downloaded
        // bitmap has replaced the placeholder.
        AppDriver.waitFor(() -> Shadows.shadowOf(qr.getDrawable()).getCreatedFromResId() == -1);
        // Reads the PNG the stub serves for code JM1002 and decodes it with ZXing, to check the
        // link the image encodes.
        BinaryBitmap png = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(ImageIO.read(new URL(server.base + "qrcode/invite-JM1002.png")))));
        assertEquals(server.base + "h5/#/register?inviteCode=JM1002", new QRCodeReader().decode(png).getText());

        // The invite-by-phone screen is built on its own, not reached from the card.
        InvitevipActivity invite = Robolectric.buildActivity(InvitevipActivity.class).setup().get();
        click(invite.findViewById(R.id.text_invite));
        assertEquals("请输入手机号", toast());
        ((EditText) invite.findViewById(R.id.editphone)).setText("1390000");
        click(invite.findViewById(R.id.text_invite));
        // Seven digits fail the phone-format check.
        assertEquals("手机号格式不正确", toast());
        ((EditText) invite.findViewById(R.id.editphone)).setText("13912345678");
        // An eleven-digit number passes the format check.
        click(invite.findViewById(R.id.text_invite));
        // No WeChat app here: the code's own check stops before the invitation is sent.
        assertEquals("请先安装微信", toast());
        // No invite record is stored when the WeChat check stops the send.
        assertTrue(server.list("invites").isEmpty());
    }
}
