/*
 * Covers the home tab and the publishing path: the city's house list and city picker, the bundled
 * province list, real-name check and card binding, the three publish pages and what the server
 * stores, the ID-card vendor check, and the H5 pages' URLs and bridge. The helpers lay views out
 * at a fixed 480×800 so RecyclerViews create rows, and find the home fragment by its 首页 tag. They
 * also pick the last for-result start of a given class and confirm wheel-picker dialogs at their
 * defaults. Tests change static and stored state such as Global.CITY, Global.CITYCODE and flags in
 * sp(). The first test puts the city back to 北京市 at its end.
 */
package com.cyroren.xiaorong.www.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyroren.xiaorong.www.AppTest;
import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.app.Global;
import com.cyroren.xiaorong.www.findHouse.ui.HouseDetailsActivity;
import com.cyroren.xiaorong.www.home.ui.BindBankCardActivity;
import com.cyroren.xiaorong.www.home.ui.CityActivity;
import com.cyroren.xiaorong.www.home.ui.CommunitySeachActivity;
import com.cyroren.xiaorong.www.home.ui.GalleryActivity;
import com.cyroren.xiaorong.www.home.ui.HouseInfoActivity;
import com.cyroren.xiaorong.www.home.ui.IdentityAuthActivity;
import com.cyroren.xiaorong.www.home.ui.RealNameAuthActivity;
import com.cyroren.xiaorong.www.home.ui.ReleaseHousePage1Activity;
import com.cyroren.xiaorong.www.home.ui.ReleaseHousePage2Activity;
import com.cyroren.xiaorong.www.home.ui.ReleaseHousePage3Activity;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.ready.LoginActivity;
import com.cyroren.xiaorong.www.ready.RegisterActivity;
import com.cyroren.xiaorong.www.utils.UserGuiSpTools;
import com.cyroren.xiaorong.www.widget.H5WebView;
import com.megvii.idcardlib.IDCardScanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.Backend;

public class HomeTest extends AppTest {

    /**
     * Measures at exactly 480×800 and lays out in that box. A RecyclerView creates only the rows
     * that fit, and none at all before this, so getChildAt would return null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Waits until the 首页 fragment has a view, which exists only once the tab's fragment has been
     * created.
     */
    private static View home(MainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("首页").getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("首页").getView();
    }

    /** The newest screen started for a result, of the given class. */
    private static IntentForResult forResult(Activity from, Class<?> to) {
        IntentForResult found = null;
        // Drains the whole queue of for-result starts and keeps the last entry whose component
        // matches, because a click may start other screens as well. The drained entries are gone
        // for later reads. Returns null when nothing matches.
        for (IntentForResult started; (started = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() != null && to.getName().equals(started.intent.getComponent().getClassName())) {
                found = started;
            }
        }
        return found;
    }

    /**
     * Opens the picker dialog behind the given id and presses its confirm button, accepting
     * whatever the wheels show by default.
     */
    private static void confirmWheel(Activity activity, int id) {
        click(activity, id);
        ShadowDialog.getLatestDialog().findViewById(R.id.check_affirmance).performClick();
    }

    @Test
    public void theHomePageListsTheCitysHousesAndAPickedCityTakesOver() {
        // One house in the default city. The hot list must show exactly that house, and the banner
        // pager has one page.
        long house = Backend.listedHouse(server, Backend.landlord(server, "13900000001"), "望京花园", 2000);
        MainActivity main = start(MainActivity.class);
        View home = home(main);
        RecyclerView hot = home.findViewById(R.id.home_recycler);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 1);
        layout(hot);
        hot.getChildAt(0).performClick();
        Intent detail = next(main);
        assertEquals(HouseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((int) house, detail.getIntExtra("publishid", 0));
        assertEquals(1, ((android.support.v4.view.ViewPager) home.findViewById(R.id.home_viewpager)).getAdapter().getCount());

        // left is the city label. Clicking it shows CityListDialogFragment as a child of the home
        // fragment, hence the lookup through the child fragment manager.
        home.findViewById(R.id.left).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("首页").getChildFragmentManager()
                .findFragmentByTag("CityListDialogFragment") != null);
        Fragment cities = main.getSupportFragmentManager().findFragmentByTag("首页").getChildFragmentManager()
                .findFragmentByTag("CityListDialogFragment");
        RecyclerView grid = cities.getView().findViewById(R.id.recycler);
        layout(grid);
        // Grid entry 1 is 杭州市 with code 330100. Picking it sets both globals and relabels the home
        // page, and the reloaded list has no house in that city.
        grid.getChildAt(1).performClick();
        assertEquals("杭州市", Global.CITY);
        assertEquals("330100", Global.CITYCODE);
        assertEquals("杭州市", ((TextView) home.findViewById(R.id.left)).getText().toString());
        waitFor(() -> hot.getAdapter().getItemCount() == 0);

        // a guest who wants to publish is sent to log in
        home.findViewById(R.id.home_publish).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        // a location fix that comes before the city list keeps the city code
        online(false);
        MainActivity offline = start(MainActivity.class);
        View located = home(offline);
        ((HomeFragment) offline.getSupportFragmentManager().findFragmentByTag("首页")).adress(0, 0, "上海市");
        online(true);
        assertEquals("上海市", ((TextView) located.findViewById(R.id.left)).getText().toString());
        assertEquals("330100", Global.CITYCODE);
        // The globals are static and outlive this test, so the default city is restored for the
        // tests that follow.
        Global.CITY = "北京市";
        Global.CITYCODE = "110100";
    }

    @Test
    public void pickAProvinceAndCityFromTheBundledList() {
        CityActivity activity = start(CityActivity.class);
        ExpandableListView list = activity.findViewById(R.id.address_List);
        // The bundled list has four provinces. Group 2 is 浙江省, and its child 0 is 杭州市. The child
        // view is built through the adapter, because an ExpandableListView without layout has no
        // child views to click.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 4);
        list.expandGroup(2);
        list.getExpandableListAdapter().getChildView(2, 0, false, null, list).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("浙江省", shadowOf(activity).getResultIntent().getStringExtra("Province"));
        assertEquals("杭州市", shadowOf(activity).getResultIntent().getStringExtra("City"));
    }

    @Test
    public void realNameThenBindACardThenBackIntoPublishing() {
        // A new member without the real-name flag is sent from publish to the real-name screen.
        register("13800000001", "secret1");
        MainActivity main = start(MainActivity.class);
        home(main).findViewById(R.id.home_publish).performClick();
        RealNameAuthActivity auth = start(next(main), RealNameAuthActivity.class);
        type(auth, R.id.name, "张三");
        type(auth, R.id.idnum, "11010519491231002X");
        click(auth, R.id.submit);
        // Once submit succeeds, isRealnameAuth is stored as 1. The bind screen then shows the name
        // masked as *三 and keeps the ID field disabled.
        waitFor(() -> sp().getInt("isRealnameAuth") == 1);
        BindBankCardActivity bind = start(next(auth), BindBankCardActivity.class);
        waitFor(() -> "*三".equals(((TextView) bind.findViewById(R.id.name)).getText().toString()));
        assertFalse(bind.findViewById(R.id.idCard).isEnabled());
        // A 9-digit card number is rejected with a toast before any code is asked for. The
        // 16-digit number typed next is accepted.
        type(bind, R.id.bankCard, "622202123");
        type(bind, R.id.phone, "13800000001");
        click(bind, R.id.next);
        assertEquals("请输入正确的銀行卡号", toast());
        type(bind, R.id.bankCard, "6222021234567894");
        click(bind, R.id.code_button);
        // code(phone, "") reads the SMS code the server issued, and the wait covers the time until
        // one exists.
        waitFor(() -> code("13800000001", "") != null);
        type(bind, R.id.code, code("13800000001", ""));
        click(bind, R.id.next);
        waitFor(() -> sp().getInt("isBindCard") == 1);
        // With the card bound, the flow goes on to the first publish page, and the server lists
        // one bank card.
        assertEquals(ReleaseHousePage1Activity.class.getName(), next(bind).getComponent().getClassName());
        assertEquals(1, Backend.call(server, sp().getString("token"), "memberBankCard/getMemberBankCardList")
                .getAsJsonObject("result").getAsJsonArray("bankCardList").size());
    }

    @Test
    public void publishAHouseInThreeStepsAndTheServerListsIt() throws Exception {
        register("13800000001", "secret1");
        // Both flags are set directly, so publish skips the real-name and card screens and opens
        // HouseInfoActivity.
        sp().putInt("isRealnameAuth", 1);
        sp().putInt("isBindCard", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class);
        View home = home(main);
        // Coarse location is granted above. Publishing is clicked only after the stored origin
        // exists.
        waitFor(() -> UserGuiSpTools.getInstance(main).getOrigin() != null);
        home.findViewById(R.id.home_publish).performClick();
        HouseInfoActivity info = start(next(main), HouseInfoActivity.class);
        click(info, R.id.zhengzu_layout);

        ReleaseHousePage1Activity page1 = start(next(info), ReleaseHousePage1Activity.class);
        click(page1, R.id.release1_community);
        // Community search is started for a result. 阳光小区 gives one match, which returns to page 1
        // through callOnActivityResult.
        IntentForResult search = forResult(page1, CommunitySeachActivity.class);
        CommunitySeachActivity community = start(search.intent, CommunitySeachActivity.class);
        type(community, R.id.keyword, "阳光小区");
        RecyclerView found = community.findViewById(R.id.recycler);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        layout(found);
        found.getChildAt(0).performClick();
        shadowOf(page1).callOnActivityResult(search.requestCode, Activity.RESULT_OK,
                shadowOf(community).getResultIntent());
        // Each wheel is confirmed at its default. The layout chosen this way reappears as 1室0厅 in
        // the server's house name.
        confirmWheel(page1, R.id.release1_region);
        confirmWheel(page1, R.id.release1_housetype);
        confirmWheel(page1, R.id.release1_floor);
        confirmWheel(page1, R.id.release1_decorate);
        type(page1, R.id.area, "60");
        // next stays disabled until both area and rent hold text, and becomes disabled again once
        // rent is emptied.
        assertFalse(page1.findViewById(R.id.next).isEnabled());
        type(page1, R.id.rent, "3500");
        assertTrue(page1.findViewById(R.id.next).isEnabled());
        type(page1, R.id.rent, "");
        assertFalse(page1.findViewById(R.id.next).isEnabled());
        type(page1, R.id.rent, "3500");
        click(page1, R.id.next);

        ReleaseHousePage2Activity page2 = start(next(page1), ReleaseHousePage2Activity.class);
        click(page2, R.id.next);
        // Page 2 will not go on without amenities and, further down, without a photo.
        assertEquals("请选择房源配置", toast());
        click(page2, R.id.release1_desc);
        IntentForResult describe = forResult(page2, ReleaseHousePage3Activity.class);
        ReleaseHousePage3Activity page3 = start(describe.intent, ReleaseHousePage3Activity.class);
        RecyclerView amenities = page3.findViewById(R.id.recycler);
        layout(amenities);
        // Amenity rows 0 and 6 are ticked. The server stores them as matings "1" and "7", one
        // above each row position.
        amenities.getChildAt(0).findViewById(R.id.item).performClick();
        amenities.getChildAt(6).findViewById(R.id.item).performClick();
        type(page3, R.id.desc, "朝南");
        click(page3, R.id.next);
        shadowOf(page2).callOnActivityResult(describe.requestCode, Activity.RESULT_OK,
                shadowOf(page3).getResultIntent());
        click(page2, R.id.next);
        assertEquals("请选择图片", toast());
        // A small file in the cache directory is the picked photo. Its path goes back in the
        // photos list.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page2, R.id.camrea_icon);
        // The camera icon opens a popup of sources. Its gallery entry starts GalleryActivity with
        // n set to 6.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery).performClick();
        IntentForResult gallery = forResult(page2, GalleryActivity.class);
        assertEquals(6, gallery.intent.getIntExtra("n", 0));
        shadowOf(page2).callOnActivityResult(gallery.requestCode, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photos", new ArrayList<>(Arrays.asList(photo.getPath()))));
        click(page2, R.id.next);
        waitForToast("发布成功");
        // Publishing returns to MainActivity. The server's first release with isRent 0 is this
        // house, named from community and layout, with status 待审核 and rent 3500.
        assertEquals(MainActivity.class.getName(), next(page2).getComponent().getClassName());

        com.google.gson.JsonObject mine = Backend.call(server, sp().getString("token"), "release/list", "pageNo", "1", "isRent", "0")
                .getAsJsonObject("result").getAsJsonArray("releaseList").get(0).getAsJsonObject();
        assertEquals("阳光小区 1室0厅", mine.get("hourseName").getAsString());
        assertEquals("待审核", mine.get("statusName").getAsString());
        assertEquals(3500, mine.get("monthRent").getAsInt());
        // matings comes back as a JSON array of strings and is parsed into a String[] for the
        // comparison.
        assertEquals(Arrays.asList("1", "7"), Arrays.asList(new com.google.gson.Gson().fromJson(
                Backend.call(server, null, "hourse/hourseDetail", "publishId", mine.get("publishId").getAsString())
                        .getAsJsonObject("result").getAsJsonObject("hourseDetail").get("matings"), String[].class)));
    }

    @Test
    public void idCardCheckStopsAtTheVendorLicence() {
        register("13800000001", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IdentityAuthActivity auth = start(IdentityAuthActivity.class);
        click(auth, R.id.camera_front);
        IntentForResult scan = forResult(auth, IDCardScanActivity.class);
        // camera_front asks the scanner for side 0.
        assertEquals(0, scan.intent.getIntExtra("side", -1));
        IDCardScanActivity scanner = start(scan.intent, IDCardScanActivity.class);
        // The scanner fails its licence check as soon as it starts: it toasts 联网授权失败 and finishes
        // with RESULT_CANCELED. With no picture, submit leaves isIdcardUpload at 0.
        assertTrue(scanner.isFinishing());
        assertEquals("联网授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        shadowOf(auth).callOnActivityResult(scan.requestCode, Activity.RESULT_CANCELED, null);
        click(auth, R.id.submit);
        assertEquals(0, sp().getInt("isIdcardUpload"));
        // the liveness check asks the same licence server
        assertTrue(start(com.cyroren.xiaorong.www.home.ui.LivenessActivity.class).isFinishing());
        assertEquals("联网授权失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h5PagesGetTheirUrlsAndTheBridgeOpensPublishing() {
        WebViewActivity guest = start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("type", "register").putExtra("name", "注册协议"), WebViewActivity.class);
        String base = "http://127.0.0.1:" + server.port() + "/h5/";
        // A guest's page URL is the H5 base plus the type, with no token, and for a guest the
        // bridge's releaseHouse leads to registration.
        assertEquals(base + "register", shadowOf((android.webkit.WebView) guest.findViewById(R.id.webview)).getLastLoadedUrl());
        guest.ToActivity("releaseHouse", "");
        assertEquals(RegisterActivity.class.getName(), next(guest).getComponent().getClassName());
        android.webkit.WebView guestView = guest.findViewById(R.id.webview);
        // H5Url with type qrcode and id 12 gives …qrcode?publishId=12 without a token. After
        // registering, the loaded URL puts apptoken before publishId.
        assertEquals(base + "qrcode?publishId=12", ((H5WebView) guestView).H5Url("qrcode", "12", null, null, null));
        // links stay in the view on the H5 host only; others open outside, without the bridge
        shadowOf(guestView).getWebViewClient().shouldOverrideUrlLoading(guestView, base + "couponHelp");
        assertEquals(base + "couponHelp", shadowOf(guestView).getLastLoadedUrl());
        // The outside link does not change the view's last URL. It leaves as a started intent
        // whose data is that link.
        shadowOf(guestView).getWebViewClient().shouldOverrideUrlLoading(guestView, "http://elsewhere.example/x");
        assertEquals(base + "couponHelp", shadowOf(guestView).getLastLoadedUrl());
        assertEquals("http://elsewhere.example/x", shadowOf(guest).getNextStartedActivity().getDataString());

        register("13800000001", "secret1");
        WebViewActivity qr = start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("type", "qrcode").putExtra("id1", "12"), WebViewActivity.class);
        assertEquals(base + "qrcode?apptoken=" + sp().getString("token") + "&publishId=12",
                shadowOf((android.webkit.WebView) qr.findViewById(R.id.webview)).getLastLoadedUrl());
        // With this flag set, the bridge's releaseHouse goes straight to publish page 1.
        sp().putInt("isIdcardUpload", 1);
        qr.ToActivity("releaseHouse", "");
        Intent publish = next(qr);
        assertEquals(ReleaseHousePage1Activity.class.getName(), publish.getComponent().getClassName());
        // the home page never saved the region lists: their pickers don't open
        ReleaseHousePage1Activity page1 = start(publish, ReleaseHousePage1Activity.class);
        // The latest dialog is recorded before the clicks, so if any of the three pickers opened,
        // the latest dialog would differ.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        click(page1, R.id.release1_region);
        click(page1, R.id.release1_bedroom);
        click(page1, R.id.release1_decorate);
        assertEquals(shown, ShadowDialog.getLatestDialog());
        // Progress below 100 shows the bar, and 100 hides it as INVISIBLE, not GONE.
        qr.ProgressChanged(null, 40);
        assertEquals(View.VISIBLE, qr.findViewById(R.id.progressbar).getVisibility());
        qr.ProgressChanged(null, 100);
        assertEquals(View.INVISIBLE, qr.findViewById(R.id.progressbar).getVisibility());
        // Three failing or malformed answers to signOwnerContract (a false success, an empty
        // string and plain text) must neither throw nor finish the page.
        qr.CallBack("signOwnerContract", "{\"success\":false}");
        qr.CallBack("signOwnerContract", "");
        qr.CallBack("signOwnerContract", "签署失败");
        assertFalse(qr.isFinishing());
    }
}
