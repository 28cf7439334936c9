/*
 * Robolectric tests of the member pages: the "我的" tab, profile edits, phone change, settings and
 * feedback, favourites, coupons, bank cards and the advanced certification entries. Each test
 * signs a member up through register, drives the activities with the AppTest helpers (start,
 * click, type, tap, waitFor, next), and then checks both the screen and the backend. Backend state
 * is read back through api, which sends the token kept in sp(). layout and rows are also used by
 * OrdersTest to give a RecyclerView real children and to count adapter rows.
 */
package com.cyroren.xiaorong.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyroren.xiaorong.www.AppTest;
import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.mine.ui.AdvancedAuthActivity;
import com.cyroren.xiaorong.www.mine.ui.AlterNewPhoneActivity;
import com.cyroren.xiaorong.www.mine.ui.AlterPhoneActivity;
import com.cyroren.xiaorong.www.mine.ui.BankCardManageActivity;
import com.cyroren.xiaorong.www.mine.ui.CollectionActivity;
import com.cyroren.xiaorong.www.mine.ui.CouponsHistoryListActivity;
import com.cyroren.xiaorong.www.mine.ui.CouponsListActivity;
import com.cyroren.xiaorong.www.mine.ui.FeedBackActivity;
import com.cyroren.xiaorong.www.mine.ui.LetterNetworkActivity;
import com.cyroren.xiaorong.www.mine.ui.NickActivity;
import com.cyroren.xiaorong.www.mine.ui.OperatorActivity;
import com.cyroren.xiaorong.www.mine.ui.PersonInfoActivity;
import com.cyroren.xiaorong.www.mine.ui.SettingActivity;
import com.cyroren.xiaorong.www.mine.ui.SocialCertificationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

public class MineTest extends AppTest {
    /**
     * Member mobile shared by the tests. The masked and grouped forms asserted below are derived
     * from it.
     */
    private static final String MOBILE = "13800000001";

    /**
     * Measures and lays out the view at a fixed 480x1600 size with EXACTLY specs. Without this, a
     * RecyclerView under Robolectric has no size and getChildAt returns null. Call it again after
     * a state change (such as edit mode) so the rows are rebound before they are read.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /**
     * Returns the item count of the activity's R.id.recycler adapter, or -1 while no adapter is
     * set. A waitFor on rows(...) == n with n >= 0 therefore keeps waiting until the adapter
     * exists and holds n items.
     */
    static int rows(Activity activity) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * Calls the backend path with the token saved in sp() and returns its "result" object. fields
     * are name/value pairs, as in api("myPage", "publishId", "").
     */
    private JsonObject api(String path, String... fields) {
        return Backend.call(server, sp().getString("token"), path, fields).getAsJsonObject("result");
    }

    @Test
    public void myPageShowsTheMemberAndItsCountsAndOpensEachEntry() {
        register(MOBILE, "secret1");
        MainActivity main = start(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("我的").getView() != null);
        View mine = main.getSupportFragmentManager().findFragmentByTag("我的").getView();
        // Waiting for the coupon count ensures the myPage reply has been bound before the other
        // fields are checked.
        waitFor(() -> ((TextView) mine.findViewById(R.id.couponCount)).getText().toString().equals("1 张"));
        // The middle four digits of 13800000001 are masked: 138 + **** + 0001.
        assertEquals("138****0001", ((TextView) mine.findViewById(R.id.mobile)).getText().toString());
        // The checks below assert that redot is visible and billcount is gone for a newly
        // registered member.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.redot).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.billcount).getVisibility());
        tap(mine.findViewById(R.id.collect));
        assertEquals(CollectionActivity.class.getName(), next(main).getComponent().getClassName());
        tap(mine.findViewById(R.id.right));
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void profileNicknameGenderAndAvatar() {
        register(MOBILE, "secret1");
        NickActivity nick = start(NickActivity.class);
        // The nickname is saved from the toolbar's right action. The test waits for the local copy
        // and then checks that myPage returns the same value.
        type(nick, R.id.nick, "小熔");
        click(nick, R.id.toolbar_right1);
        waitFor(() -> "小熔".equals(sp().getString("userName")));
        assertEquals("小熔", api("myPage", "publishId", "").get("userName").getAsString());

        PersonInfoActivity info = start(PersonInfoActivity.class);
        assertEquals("小熔", ((TextView) info.findViewById(R.id.username)).getText().toString());
        click(info, R.id.sex_layout);
        android.app.Dialog wheel = ShadowDialog.getLatestDialog();
        ((com.cyroren.xiaorong.www.widget.AbstractWheel) wheel.findViewById(R.id.wheel_check)).setCurrentItem(1);
        wheel.findViewById(R.id.check_affirmance).performClick();
        waitFor(() -> sp().getInt("sex") == 2);

        // Camera permission is granted first so that clicking the icon row opens the picker popup
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(info, R.id.icon_layout);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera).performClick();
        // The camera entry must start ACTION_IMAGE_CAPTURE for a result. The test answers it with
        // an 8x8 bitmap in the "data" extra, standing in for a capture.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(info).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent().putExtra("data",
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)));
        // The upload is finished once the stored avatars URL contains the server's avatar path.
        // The backend must then report the same URL.
        waitFor(() -> sp().getString("avatars") != null && sp().getString("avatars").contains("/files/avatar/"));
        assertEquals(sp().getString("avatars"), api("myPage", "publishId", "").get("avatars").getAsString());
    }

    @Test
    public void changeThePhoneNumberWithCodesOnTheOldAndTheNew() {
        register(MOBILE, "secret1");
        AlterPhoneActivity old = start(AlterPhoneActivity.class);
        assertEquals(MOBILE, ((TextView) old.findViewById(R.id.phone)).getText().toString());
        click(old, R.id.code_button);
        // code(mobile, "") stays null until the backend has issued a code of that type, so the
        // test waits before typing it.
        waitFor(() -> code(MOBILE, "") != null);
        type(old, R.id.code_edit, code(MOBILE, ""));
        click(old, R.id.checkCode);
        // The old number is verified before the next screen starts. The new-number activity is
        // then built from that started intent, so it receives the same extras.
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        AlterNewPhoneActivity fresh = start(next(old), AlterNewPhoneActivity.class);
        type(fresh, R.id.phone, "13800000002");
        click(fresh, R.id.code_button);
        waitFor(() -> code("13800000002", "") != null);
        type(fresh, R.id.code_edit, code("13800000002", ""));
        click(fresh, R.id.checkCode);
        waitForToast("修改成功");
        // The new mobile is stored locally as a long and must match the backend's myPage value.
        assertEquals(13800000002L, sp().getLong("mobile"));
        assertEquals(13800000002L, api("myPage", "publishId", "").get("mobile").getAsLong());
    }

    @Test
    public void settingsServicePhoneAboutUsAndFeedback() {
        register(MOBILE, "secret1");
        SettingActivity setting = start(SettingActivity.class);
        // The same mobile is shown in 3-4-4 groups: 138 0000 0001.
        assertEquals("138 0000 0001", ((TextView) setting.findViewById(R.id.mobile)).getText().toString());
        assertEquals("400-000-0000", ((TextView) setting.findViewById(R.id.call)).getText().toString());
        click(setting, R.id.about_us);
        assertEquals(com.cyroren.xiaorong.www.mine.ui.AboutUsActivity.class.getName(), next(setting).getComponent().getClassName());
        // CALL_PHONE is granted so that confirming the dialog starts the dial intent rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(setting, R.id.servicePhone);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals("tel:400-000-0000", dial.getData().toString());

        FeedBackActivity feedback = start(FeedBackActivity.class);
        click(feedback, R.id.submit);
        // Submitting empty text is rejected with a toast and no request is made.
        assertEquals("意见反馈不能为空!", toast());
        EditText content = feedback.findViewById(R.id.description_edittext);
        // The text is a surrogate-pair character. The field's input handling drops it, so the text
        // stays empty.
        content.setText("\uD83D\uDE00");
        assertEquals("", content.getText().toString());
        content.setText("希望多一些房源");
        click(feedback, R.id.submit);
        waitForToast("反馈成功！");
        // A successful submission closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void favouritesOpenAndDeleteInEditModeThenRefreshAgain() {
        String landlord = Backend.landlord(server, "13900000001");
        long house = Backend.listedHouse(server, landlord, "望京花园", 2000);
        long other = Backend.listedHouse(server, landlord, "望京新城", 3000);
        register(MOBILE, "secret1");
        // Both houses are favourited through the API. The list is expected in reverse order: other
        // at row 0 and house at row 1.
        api("hourse/hourseFavorite", "publishId", String.valueOf(house));
        api("hourse/hourseFavorite", "publishId", String.valueOf(other));

        CollectionActivity favourites = start(CollectionActivity.class);
        waitFor(() -> rows(favourites) == 2);
        RecyclerView list = favourites.findViewById(R.id.recycler);
        layout(list);
        list.getChildAt(1).performClick();
        // Clicking row 1 opens the house detail with its publishid extra. The long id is cast to
        // int because the extra is read as an int.
        assertEquals((int) house, next(favourites).getIntExtra("publishid", 0));

        assertEquals(View.GONE, favourites.findViewById(R.id.delete).getVisibility());
        // The toolbar action switches to edit mode. This shows the delete bar and the per-row
        // checkboxes, which is why the list is laid out again.
        click(favourites, R.id.toolbar_right1);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.delete).getVisibility());
        layout(list);
        CheckBox first = list.getChildAt(0).findViewById(R.id.collection_select);
        assertEquals(View.VISIBLE, first.getVisibility());
        // Row 0 holds the later favourite, other. After deletion, only house must remain on the
        // backend.
        first.performClick();
        click(favourites, R.id.delete);
        waitFor(() -> rows(favourites) == 1);
        assertEquals(View.GONE, favourites.findViewById(R.id.delete).getVisibility());
        com.google.gson.JsonArray left = api("favorite/list", "pageNo", "1").getAsJsonArray("favoriteList");
        assertEquals(1, left.size());
        assertEquals(house, left.get(0).getAsJsonObject().get("publishId").getAsLong());
        // other is favourited again behind the screen's back. Only a pull-to-refresh brings the
        // count back to 2.
        api("hourse/hourseFavorite", "publishId", String.valueOf(other));
        pull(favourites.findViewById(R.id.refreshLayout));
        waitFor(() -> rows(favourites) == 2);
    }

    @Test
    public void couponsListHelpAndHistoryAndChoosingNoneInPicking() {
        register(MOBILE, "secret1");
        CouponsListActivity coupons = start(CouponsListActivity.class);
        // A new member is expected to hold exactly one coupon.
        waitFor(() -> rows(coupons) == 1);
        click(coupons, R.id.toolbar_right1);
        Intent help = next(coupons);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("couponHelp", help.getStringExtra("type"));
        click(coupons, R.id.history);
        CouponsHistoryListActivity history = start(next(coupons), CouponsHistoryListActivity.class);
        waitFor(() -> history.emptyView.getVisibility() == View.VISIBLE);

        // Opened with tag "payActivity", the same screen works as a picker. The history link
        // becomes the "no coupon" option, and tapping a coupon finishes with RESULT_OK and its
        // amount (50.0).
        CouponsListActivity picker = start(new Intent(RuntimeEnvironment.getApplication(), CouponsListActivity.class)
                .putExtra("tag", "payActivity"), CouponsListActivity.class);
        waitFor(() -> rows(picker) == 1);
        assertEquals("不使用优惠券>", ((TextView) picker.findViewById(R.id.history)).getText().toString());
        RecyclerView list = picker.findViewById(R.id.recycler);
        layout(list);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(50.0, shadowOf(picker).getResultIntent().getDoubleExtra("amount", 0), 0.001);
    }

    @Test
    public void bankCardsListAddAndUnbindTheCardShown() {
        register(MOBILE, "secret1");
        // The card is bound straight through the backend. The identity is authenticated first,
        // then a code is requested with no token so that addBankCard can quote it.
        api("member/authIdentity", "trueName", "张三", "identityNumber", "11010519491231002X");
        Backend.call(server, null, "sendVerifyCode", "mobile", MOBILE, "type", "");
        Backend.call(server, sp().getString("token"), "memberBankCard/addBankCard", "cardHolder", "张三", "cardNumber", "6222021234567894",
                "idCardNumber", "11010519491231002X", "bankMobile", MOBILE, "smsCode", code(MOBILE, ""));
        BankCardManageActivity cards = start(BankCardManageActivity.class);
        waitFor(() -> rows(cards) == 1);
        // rightTv (the unbind action) is only expected while a card is listed.
        assertEquals(View.VISIBLE, cards.rightTv.getVisibility());
        click(cards, R.id.toolbar_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitForToast("解绑成功");
        // After unbinding, the add-card line is shown and the backend list is empty.
        waitFor(() -> cards.findViewById(R.id.bankAddline).getVisibility() == View.VISIBLE);
        assertEquals(0, api("memberBankCard/getMemberBankCardList").getAsJsonArray("bankCardList").size());
    }

    @Test
    public void advancedCertificationEntriesOpenChecksThatAskForTheCaptchaTheOutsideCheckWants() {
        register(MOBILE, "secret1");
        AdvancedAuthActivity auth = start(AdvancedAuthActivity.class);
        // The whole decor view is laid out so that each entry row gets a real height, which the
        // loop asserts.
        layout(auth.getWindow().getDecorView());
        // Each entry is {row id, expected label, activity it opens}. The label is read from the
        // row's second child (index 1).
        Object[][] entries = {{R.id.shebao, "社保认证", SocialCertificationActivity.class},
                {R.id.xuexin, "学信网认证", LetterNetworkActivity.class}, {R.id.yunying, "运营商认证", OperatorActivity.class}};
        for (Object[] entry : entries) {
            ViewGroup row = auth.findViewById((int) entry[0]);
            assertTrue(row.getHeight() > 0);
            assertEquals(entry[1], ((TextView) row.getChildAt(1)).getText().toString());
            tap(row);
            assertEquals(((Class<?>) entry[2]).getName(), next(auth).getComponent().getClassName());
        }

        OperatorActivity operator = start(OperatorActivity.class);
        type(operator, R.id.yunying_user, MOBILE);
        type(operator, R.id.yunying_pass, "123456");
        // With user and password filled, the check is expected to ask for a graphic captcha: it
        // shows a toast and reveals the captcha row.
        click(operator, R.id.yunying_check);
        waitForToast("请输入图形验证码");
        assertEquals(View.VISIBLE, operator.findViewById(R.id.ed_code_rel).getVisibility());

        LetterNetworkActivity letter = start(LetterNetworkActivity.class);
        type(letter, R.id.ed_user, "student");
        type(letter, R.id.ed_pass, "123456");
        click(letter, R.id.check);
        waitForToast("请输入图形验证码");
        assertEquals(View.VISIBLE, letter.findViewById(R.id.ed_code_rel).getVisibility());
        click(letter, R.id.refresh);
        // Refreshing the captcha image ends with the button reading "重新获取".
        waitFor(() -> "重新获取".equals(((TextView) letter.findViewById(R.id.refresh)).getText().toString()));
    }
}
