/*
 * Covers the My tab the way a user reaches it: signIn clears the saved login, types the owner's
 * credentials into LoginNew1Activity and waits for a started activity or a toast, and openMy
 * builds the started home and switches to My1Fragment. Tests then act on that fragment and check
 * both the screen and the server's store, down to the uploaded avatar's bytes and the changed
 * password. Native graphics mode is set so bitmaps are really decoded, scaled and compressed,
 * which the avatar width checks rely on. The static UserSession fields carry session state between
 * screens.
 */
package com.evvonix.ooshopclient.fragment.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.ServerTest;
import com.evvonix.ooshopclient.activity.home.MainEnter1Activity;
import com.evvonix.ooshopclient.activity.my.EvvoNixActivity;
import com.evvonix.ooshopclient.activity.my.LoginNew1Activity;
import com.evvonix.ooshopclient.activity.my.MyModificationPassword1Activity;
import com.evvonix.ooshopclient.service.download.NotificationDownloadService;
import com.evvonix.ooshopclient.session.UserSession;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.update.UpdateNotifier;

/** The My tab: account, avatar, update check, password change, about and logout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabTest extends ServerTest {

    /** Logs in on the login screen (no saved account) and waits for the answer. */
    LoginNew1Activity signIn(String password) {
        // Clearing the save preferences drops any remembered account, so the typed credentials are
        // the ones sent; resetting toasts means only a toast from this attempt can end the wait.
        RuntimeEnvironment.getApplication().getSharedPreferences("save", 0).edit().clear().commit();
        ShadowToast.reset();
        LoginNew1Activity login = Robolectric.buildActivity(LoginNew1Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_content)).setText(OWNER);
        ((EditText) login.findViewById(R.id.login_pass_content)).setText(password);
        login.findViewById(R.id.login_commit).performClick();
        // Either outcome ends the wait: success starts the home, failure shows a toast, and the
        // caller inspects which one happened.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** The home screen that login opens, switched to the My tab. */
    My1Fragment openMy() {
        Intent home = shadowOf(signIn(OWNER_PASSWORD)).getNextStartedActivity();
        MainEnter1Activity main = Robolectric.buildActivity(MainEnter1Activity.class, home).setup().get();
        main.findViewById(R.id.action_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up after idling, once the tab switch has been committed.
        return (My1Fragment) main.getFragmentManager().findFragmentById(R.id.fl_mainenter_content);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int headWidth(My1Fragment my) {
        ImageView head = (ImageView) my.getView().findViewById(R.id.iv_user_head);
        // The loaded avatar's width tells which image arrived: 16 for the seeded one, 400 for the
        // uploaded crop.
        return ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsAccountFromLogin() {
        My1Fragment my = openMy();
        assertEquals(OWNER, text(my.getView(), R.id.tv_userName));
        assertEquals("明视眼镜人民路店", text(my.getView(), R.id.tv_shopDetail));
        assertEquals("V1.0 检查更新", text(my.getView().findViewById(R.id.sv_my_check), R.id.tv_set_left));
        waitFor(() -> headWidth(my) == 16); // the seed avatar, attach id 9001
    }

    @Test
    public void uploadsCroppedPhotoAsAvatar() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        My1Fragment my = openMy();
        Activity home = my.getActivity();
        // A 600 by 300 red PNG is registered as the gallery image behind this content URI.
        Uri photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        Bitmap wide = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        wide.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(home.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));

        my.getView().findViewById(R.id.iv_user_head).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select_photo).performClick();
        // the host's gallery: the user picks the photo, it is cropped as asked and written to EXTRA_OUTPUT
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // The chooser wraps the real request in EXTRA_INTENT; its outputX gives the side length
        // the crop must produce.
        Intent ask = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        int side = ask.getIntExtra("outputX", 0);
        Bitmap src = BitmapFactory.decodeStream(home.getContentResolver().openInputStream(photo));
        // The centre square of the 600 by 300 photo starts at x = (600 - 300) / 2 = 150; it is
        // then scaled to side by side and written as JPEG to the path in EXTRA_OUTPUT.
        Bitmap square = Bitmap.createBitmap(src, 150, 0, 300, 300);
        String out = ((Uri) ask.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream o = new FileOutputStream(out)) {
            Bitmap.createScaledBitmap(square, side, side, true).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // RESULT_OK with the photo URI lets the fragment read the cropped file and upload it.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // The upload is complete once the owner's imgurl is no longer the seed id 9001, and the
        // stored image must equal the cropped file byte for byte.
        waitFor(() -> !"9001".equals(server.store().find("users", "username", OWNER).getString("imgurl")));
        String id = server.store().find("users", "username", OWNER).getString("imgurl");
        assertArrayEquals(Files.readAllBytes(Paths.get(out)), server.store().image(id).bytes);
        new java.io.File(out).delete();
        My1Fragment again = openMy(); // the next login hands out the stored id
        assertEquals(id, UserSession.headImageId);
        // The downloaded new avatar must arrive 400 pixels wide.
        waitFor(() -> headWidth(again) == 400);
    }

    @Test
    public void checksForUpdateAndDownloadsIt() {
        // Set before opening so the badge shows; a check that finds no update must clear both the
        // badge and the flag.
        UserSession.hasNewVersion = true;
        My1Fragment my = openMy();
        View check = my.getView().findViewById(R.id.sv_my_check);
        // The badge is taken to be the check row's sibling at index 1 in the same parent.
        View badge = ((ViewGroup) check.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        check.performClick();
        waitFor(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, badge.getVisibility());
        assertFalse(UserSession.hasNewVersion);

        server.store().version().put("versionNum", "2");
        check.performClick();
        // A ProgressDialog is an AlertDialog too, so the wait skips it until the update prompt is
        // the latest dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(my.getActivity()).getNextStartedService();
        assertEquals("http://203.0.113.10/download/ooshopclient.apk", service.getStringExtra("url"));
        Robolectric.buildService(NotificationDownloadService.class, service).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) my.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(UpdateNotifier.NOTIFICATION_ID) != null && "下载完成，点击安装"
                .equals(shadowOf(shadowOf(nm).getNotification(UpdateNotifier.NOTIFICATION_ID)).getContentText()));
    }

    @Test
    public void changesPassword() {
        My1Fragment my = openMy();
        my.getView().findViewById(R.id.sv_my_pwd).performClick();
        Intent intent = shadowOf(my.getActivity()).getNextStartedActivity();
        MyModificationPassword1Activity pwd = Robolectric.buildActivity(MyModificationPassword1Activity.class, intent).setup().get();
        EditText old = (EditText) pwd.findViewById(R.id.my_modification_old_pass_content);
        EditText next = (EditText) pwd.findViewById(R.id.my_modification_new_pass_content);
        EditText again = (EditText) pwd.findViewById(R.id.my_modification_affirm_new_pass_content);
        View commit = pwd.findViewById(R.id.my_modification_commit);
        old.setText(OWNER_PASSWORD + "密"); // the watchers drop Chinese input
        assertEquals(OWNER_PASSWORD, old.getText().toString());
        next.setText(OWNER_PASSWORD);
        again.setText(OWNER_PASSWORD);
        commit.performClick();
        // The same old and new passwords are refused on the spot; this toast is asserted without
        // waiting.
        assertEquals("新密码与旧密码相同,请重新设置新密码", ShadowToast.getTextOfLatestToast());
        old.setText("wrong123");
        next.setText("newpass88");
        again.setText("newpass88");
        commit.performClick();
        // A wrong old password is refused by the server with its own message.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        old.setText(OWNER_PASSWORD);
        commit.performClick();
        waitFor(pwd::isFinishing);
        assertEquals("修改密码成功!", ShadowToast.getTextOfLatestToast());
        // After the change the old password must fail and the new one must start the home.
        signIn(OWNER_PASSWORD);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(signIn("newpass88")).peekNextStartedActivity() != null);
    }

    @Test
    public void aboutShowsVersion() {
        My1Fragment my = openMy();
        my.getView().findViewById(R.id.sv_my_about).performClick();
        Intent intent = shadowOf(my.getActivity()).getNextStartedActivity();
        EvvoNixActivity about = Robolectric.buildActivity(EvvoNixActivity.class, intent).setup().get();
        assertEquals("示例商城 V1.0", text(about.getWindow().getDecorView(), R.id.tv_oo_version));
    }

    @Test
    public void logsOutToLogin() {
        My1Fragment my = openMy();
        Activity home = my.getActivity();
        my.getView().findViewById(R.id.tv_logout).performClick();
        // Logout work runs after a delay, so the clock moves 500 ms before the stored values are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Logout empties the saved s value and the session token but keeps the user name in u.
        assertEquals("", SharedPrefsUtil.getString2(home, "save", "s"));
        assertEquals(OWNER, SharedPrefsUtil.getString2(home, "save", "u"));
        assertEquals("", UserSession.token);
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        LoginNew1Activity login = Robolectric.buildActivity(LoginNew1Activity.class, next).setup().get();
        assertEquals("", text(login.getWindow().getDecorView(), R.id.login_pass_content)); // no automatic login
    }
}
