/*
 * Drives the account flows end to end against the test server held by the base class. The flows
 * are starting the main tabs as a guest, offering and installing a newer release, logging in by
 * password and by SMS code, the input checks made before any request, registering, resetting a
 * password and logging out. Each test starts screens, types into fields and clicks, then waits for
 * a toast, a started intent or a stored value. Shared preferences are the state the screens and
 * tests share: register leaves a member stored, and loginScreen wipes it so that a later login
 * must write memberId again.
 */
package com.cyroren.xiaorong.www.ready;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cyroren.xiaorong.www.AppTest;
import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.mine.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

public class AccountTest extends AppTest {
    /**
     * Eleven digits starting with 13, the shape the phone check accepts; the screens store it as a
     * number, so assertions compare against Long.parseLong of it.
     */
    private static final String MOBILE = "13800000001";

    private static FragmentTabHost tabs(MainActivity main) {
        return main.findViewById(android.R.id.tabhost);
    }

    /**
     * Returns the first AlertDialog, in the order dialogs were shown, that is still on screen, or
     * null if none is. The isShowing check matters because the shadow's list still holds dialogs
     * that were dismissed, such as the update dialog of an earlier activity.
     */
    private static AlertDialog updateDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Clears stored data before opening the screen, so a member left behind by register is gone
     * and a nonzero memberId afterwards can only come from this login.
     */
    private LoginActivity loginScreen() {
        sp().clearData();
        return start(LoginActivity.class);
    }

    @Test
    public void startShowsThreeTabsAndMineAsksAGuestToLogIn() {
        MainActivity main = start(MainActivity.class);
        assertEquals(3, tabs(main).getTabWidget().getTabCount());
        String[] titles = {"首页", "找房", "我的"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs(main).getTabWidget().getChildTabViewAt(i)
                    .findViewById(R.id.indicator_text)).getText().toString());
        }
        // A guest tapping the third tab is sent to LoginActivity while the host stays on the first
        // tab; after register the same tap switches to it.
        tabs(main).getTabWidget().getChildTabViewAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals(0, tabs(main).getCurrentTab());

        register(MOBILE, "secret1");
        tabs(main).getTabWidget().getChildTabViewAt(2).performClick();
        assertEquals(2, tabs(main).getCurrentTab());

        // The first back press on the main screen must not finish it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    /** What the platform reads from the downloaded package: this app's name, signed as given. */
    private static void downloadedPackageSignedBy(String signature) {
        // Registers package info under external storage's homerent.apk, the file name the install
        // intent is checked against, so a check of the downloaded file reads this package name and
        // signature.
        android.content.pm.PackageInfo apk = new android.content.pm.PackageInfo();
        apk.packageName = RuntimeEnvironment.getApplication().getPackageName();
        apk.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(signature)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(
                new java.io.File(android.os.Environment.getExternalStorageDirectory(), "homerent.apk").getPath(), apk);
    }

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndHandedToTheInstaller() {
        // Write permission is granted first so that the download to external storage is not held
        // up by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the server still offering its default release, starting main must show no update
        // dialog.
        start(MainActivity.class).finish();
        waitFor(() -> true);
        assertNull(updateDialog());

        // 2.1.0 is newer than the installed 2.0.0, so an update is offered; the installed package
        // gets the same signature bytes as the download, so the first download passes the
        // signature comparison.
        Backend.release(server, "2.1.0");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("0a0b")};
        downloadedPackageSignedBy("0a0b");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        // In this dialog the negative button is the one that starts the download.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // One-element holder so the lambda below can hand out the matching intent.
        Intent[] install = new Intent[1];
        // the pages' own permission requests may come first
        waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // The install intent must carry the package-archive MIME type and point at the downloaded
        // file.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().getPath().endsWith("homerent.apk"));

        // a package signed by someone else is not installed
        downloadedPackageSignedBy("0c0d");
        MainActivity other = start(MainActivity.class);
        waitFor(() -> updateDialog() != null);
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A signature mismatch shows a failure toast, and draining every started intent proves
        // that no VIEW intent reached the installer.
        waitForToast("安装包校验失败");
        for (Intent started; (started = shadowOf(other).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(started.getAction()));
        }

        // a download that fails lets the user go on
        start(MainActivity.class);
        waitFor(() -> updateDialog() != null);
        // Files are dropped after the offer appears but before the click, so the dialog still
        // shows while the download answers 404; a toast follows and no progress dialog may stay on
        // screen.
        Backend.dropFiles(server);
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForToast("下载失败");
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof android.app.ProgressDialog && shown.isShowing());
        }
    }

    @Test
    public void logInWithPasswordAndWithSmsCode() {
        register(MOBILE, "secret1");
        LoginActivity login = loginScreen();
        type(login, R.id.user, MOBILE);
        type(login, R.id.pass, "wrong99");
        // A wrong password gives a toast and keeps the screen open.
        click(login, R.id.login);
        waitForToast("密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.pass, "secret1");
        click(login, R.id.login);
        // Success writes memberId, starts MainActivity and stores the mobile as a number.
        waitFor(() -> sp().getLong("memberId") != 0);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(Long.parseLong(MOBILE), sp().getLong("mobile"));

        LoginActivity fast = loginScreen();
        // fast_label switches to SMS-code login; code_text asks for a code of type 1, and the test
        // waits until the server holds it and the button shows a countdown ending in s.
        click(fast, R.id.fast_label);
        type(fast, R.id.user, MOBILE);
        click(fast, R.id.code_text);
        waitFor(() -> code(MOBILE, "1") != null);
        waitFor(() -> ((TextView) fast.findViewById(R.id.code_text)).getText().toString().endsWith("s"));
        // Types a code that surely differs from the sent one (111111 if the code is 000000, else
        // 000000), so the wrong-code toast is certain.
        type(fast, R.id.pass, "000000".equals(code(MOBILE, "1")) ? "111111" : "000000");
        click(fast, R.id.login);
        waitForToast("验证码错误");
        type(fast, R.id.pass, code(MOBILE, "1"));
        click(fast, R.id.login);
        waitFor(() -> sp().getLong("memberId") != 0);
    }

    @Test
    public void loginChecksThePhoneThePasswordAndTheCodeBeforeAsking() {
        LoginActivity login = loginScreen();
        // Each toast() is read right after its click with no waiting, so every check here runs
        // before any request. The order is: empty phone, a five-digit phone, the code button also
        // checking the phone, empty password, a five-character password under the six minimum,
        // then an empty code in SMS mode.
        click(login, R.id.login);
        assertEquals("手机号不能为空!", toast());
        type(login, R.id.user, "12345");
        click(login, R.id.login);
        assertEquals("请输入正确的手机号!", toast());
        click(login, R.id.code_text);
        assertEquals("请输入正确的手机号!", toast());
        type(login, R.id.user, MOBILE);
        click(login, R.id.login);
        assertEquals("密码不能为空!", toast());
        type(login, R.id.pass, "12345");
        click(login, R.id.login);
        assertEquals("密码长度不得小于6位!", toast());
        click(login, R.id.fast_label);
        click(login, R.id.login);
        assertEquals("验证码不能为空!", toast());
    }

    @Test
    public void registerLogsTheNewMemberInAndTheTermsOpenTheirPage() {
        RegisterActivity activity = start(RegisterActivity.class);
        TextView agreement = activity.findViewById(R.id.agreement);
        Spanned text = (Spanned) agreement.getText();
        // The agreement text's first clickable span must open WebViewActivity with type register.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent terms = next(activity);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("register", terms.getStringExtra("type"));

        register(MOBILE, "secret1");
        // Registering stores the mobile and a non-empty token.
        assertEquals(Long.parseLong(MOBILE), sp().getLong("mobile"));
        assertTrue(sp().getString("token").length() > 0);
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        register(MOBILE, "secret1");
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.phone, MOBILE);
        // The reset requests a code of type 1 as well, then submits it with the new password;
        // success shows a toast, finishes the screen and the new password logs in.
        click(forget, R.id.code_button);
        waitFor(() -> code(MOBILE, "1") != null);
        type(forget, R.id.code_edit, code(MOBILE, "1"));
        type(forget, R.id.new_pwd, "newpass2");
        click(forget, R.id.checkCode);
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());

        LoginActivity login = loginScreen();
        type(login, R.id.user, MOBILE);
        type(login, R.id.pass, "newpass2");
        click(login, R.id.login);
        waitFor(() -> sp().getLong("memberId") != 0);
    }

    @Test
    public void logOutClearsTheMemberAndGoesHome() {
        register(MOBILE, "secret1");
        SettingActivity setting = start(SettingActivity.class);
        // Logging out zeroes memberId, sets Global.GO_MAIN to 1 and finishes the settings screen.
        click(setting, R.id.exit);
        waitForToast("退出成功！");
        assertEquals(0, sp().getLong("memberId"));
        assertEquals(1, Global.GO_MAIN);
        assertTrue(setting.isFinishing());
    }
}
