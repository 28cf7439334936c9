/*
 * Drives the house-finding screens against the test server: the find tab's rent filter and the
 * home page's shared-rent shortcut, loading a further page by pushing at the list's end, search
 * suggestions and history, the detail screen's favourite toggle and map link, and booking a
 * viewing. Each test starts real activities and fragments through the AppTest helpers. It checks
 * both what the screen shows and, through Backend calls, what the server stored. Before each test
 * one landlord lists two houses at rents 2000 and 6000, so a rent range can hold one house and
 * exclude the other.
 */
package com.cyroren.xiaorong.www.findHouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyroren.xiaorong.www.AppTest;
import com.cyroren.xiaorong.www.MainActivity;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.findHouse.bean.HouseDetailBean;
import com.cyroren.xiaorong.www.findHouse.ui.AppointmentLookHouseActivity;
import com.cyroren.xiaorong.www.findHouse.ui.GaoDeFullMapActivity;
import com.cyroren.xiaorong.www.findHouse.ui.HouseDetailsActivity;
import com.cyroren.xiaorong.www.findHouse.ui.SearchActivity;
import com.cyroren.xiaorong.www.ready.RegisterActivity;
import com.cyroren.xiaorong.www.widget.ExpandTabView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

public class FindHouseTest extends AppTest {
    /**
     * Publish ids of the two houses listed before each test: cheap at rent 2000, dear at 6000.
     */
    private long cheap;
    private long dear;

    @Before
    public void twoListedHouses() {
        String landlord = Backend.landlord(server, "13900000001");
        // 2000 lies inside the 1500-3000 option used below and 6000 lies outside it, so that
        // filter leaves exactly one row.
        cheap = Backend.listedHouse(server, landlord, "望京花园", 2000);
        dear = Backend.listedHouse(server, landlord, "望京新城", 6000);
    }

    /**
     * Returns the first TextView, searched depth-first, whose text equals the given text exactly,
     * or null if none does. A caller that chains performClick on a missing label fails with a
     * NullPointerException, not an assertion. Unlike StartApp.printTexts, it also searches
     * invisible views.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns -1 while the recycler has no adapter, so a wait for a row count, zero included,
     * cannot pass before the fragment has set one.
     */
    private static int rows(View fragmentView) {
        RecyclerView.Adapter adapter = ((RecyclerView) fragmentView.findViewById(R.id.recycler)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void theListFiltersByRentAndTheWholeRentShortcutApplies() {
        MainActivity main = start(MainActivity.class);
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tab 1 is the fragment tagged 找房. Its view exists only once the tab switch has been
        // carried out, hence the wait.
        tabs.setCurrentTab(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("找房").getView() != null);
        View find = main.getSupportFragmentManager().findFragmentByTag("找房").getView();
        ExpandTabView bar = find.findViewById(R.id.expandtabview);
        // The filter bar's four tabs must exist before tab 1, the rent filter, is clicked below.
        waitFor(() -> bar.getChildCount() == 4);
        pull(find.findViewById(R.id.refreshLayout));
        // Waiting for 2 rows after the pull makes sure both houses are shown before the filter
        // narrows the list.
        waitFor(() -> rows(find) == 2);

        bar.getChildAt(1).performClick();
        // The rent options open in a PopupWindow, which the application shadow records as its
        // latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        withText(popup.getContentView(), "1500-3000元").performClick();
        // Only cheap (2000) survives 1500-3000, and the bar's tab 1 takes the picked label as its
        // title.
        waitFor(() -> rows(find) == 1);
        assertEquals("1500-3000元", bar.getTitle(1));
        RecyclerView list = find.findViewById(R.id.recycler);
        // RecyclerView creates rows only during layout. Measuring and laying it out at exactly
        // 480×800 makes row 0 exist so it can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent detail = next(main);
        assertEquals(HouseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the publish id as an int extra, so the long id is narrowed
        // before the comparison.
        assertEquals((int) cheap, detail.getIntExtra("publishid", 0));

        // 合租 from home: no house is shared, so the list empties
        tabs.setCurrentTab(0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("首页").getView() != null);
        View home = main.getSupportFragmentManager().findFragmentByTag("首页").getView();
        // The shortcut brings the find tab back, and its reload replaces the one filtered row with
        // zero rows. The result is 0, not -1, because the adapter stays in place.
        home.findViewById(R.id.hezu).performClick();
        waitForToast("没有匹配的房源！");
        assertEquals(1, tabs.getCurrentTab());
        assertEquals(0, rows(find));
    }

    @Test
    public void pushingAtTheEndLoadsTheNextPage() {
        // Nine houses at 2500 join the two from setup, eleven in all. The first load shows 10 of
        // them, so one is left for the next page.
        String landlord = Backend.landlord(server, "13900000002");
        for (int i = 0; i < 9; i++) {
            Backend.listedHouse(server, landlord, "望京" + i + "号院", 2500);
        }
        MainActivity main = start(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("找房").getView() != null);
        View find = main.getSupportFragmentManager().findFragmentByTag("找房").getView();
        pull(find.findViewById(R.id.refreshLayout));
        waitFor(() -> rows(find) == 10);
        RecyclerView list = find.findViewById(R.id.recycler);
        // Scrolling to row 9 and waiting until the list can no longer scroll down puts it at its
        // end, where a push asks for more.
        list.scrollToPosition(9);
        waitFor(() -> !list.canScrollVertically(1));
        View refresh = find.findViewById(R.id.refreshLayout);
        // the first push finds no network: the next push asks for the same page again
        online(false);
        push(refresh);
        waitForToast("网络连接失败");
        online(true);
        // Eleven rows after the retry show that the failed request neither added rows nor skipped
        // the second page.
        push(refresh);
        waitFor(() -> rows(find) == 11);
    }

    @Test
    public void searchSuggestsKeepsHistoryAndPickingATermFiltersTheList() {
        SearchActivity search = start(SearchActivity.class);
        // Of the two houses only 望京新城 contains 新城, hence the single suggestion.
        type(search, R.id.keyword, "新城");
        RecyclerView suggestions = search.findViewById(R.id.recycler);
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 1);
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        suggestions.layout(0, 0, 480, 800);
        assertEquals("望京新城", ((TextView) suggestions.getChildAt(0)).getText().toString());
        suggestions.getChildAt(0).performClick();
        // Picking a suggestion stores it in the static SearchActivity.value. The last part of this
        // test shows the find list filtering by it.
        assertEquals("望京新城", SearchActivity.value);

        SearchActivity again = start(SearchActivity.class);
        ViewGroup history = again.findViewById(R.id.history);
        // History keeps the typed term 新城, not the picked suggestion. The hot terms appear later,
        // hence the wait before deleting.
        assertEquals("新城", ((TextView) history.getChildAt(0)).getText().toString());
        waitFor(() -> ((ViewGroup) again.findViewById(R.id.hot)).getChildCount() > 0);
        click(again, R.id.delete_search);
        assertEquals("删除成功", toast());
        assertEquals(0, history.getChildCount());

        MainActivity main = start(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("找房").getView() != null);
        View find = main.getSupportFragmentManager().findFragmentByTag("找房").getView();
        // No pull here: the list loads on its own with the stored keyword, shows only 望京新城, and
        // afterwards value is back to empty.
        waitFor(() -> rows(find) == 1);
        assertEquals("", SearchActivity.value);
    }

    /**
     * Starts the detail screen for a publish id and waits until its title, which begins with the
     * community name, has loaded. Both houses in these tests start with 望京.
     */
    private HouseDetailsActivity details(long publishId) {
        HouseDetailsActivity details = start(new Intent(RuntimeEnvironment.getApplication(), HouseDetailsActivity.class)
                .putExtra("publishid", (int) publishId), HouseDetailsActivity.class);
        waitFor(() -> ((TextView) details.findViewById(R.id.id)).getText().toString().startsWith("望京"));
        return details;
    }

    @Test
    public void detailsShowTheHouseAndAMemberTogglesTheFavourite() {
        HouseDetailsActivity guest = details(dear);
        assertEquals("望京新城 (房源编号:" + dear + ")", ((TextView) guest.findViewById(R.id.id)).getText().toString());
        assertEquals(1, ((RecyclerView) guest.findViewById(R.id.recycler2)).getAdapter().getItemCount());
        // For a guest the favourite button leads to registration instead of a server call.
        click(guest, R.id.toolbar_right1);
        assertEquals(RegisterActivity.class.getName(), next(guest).getComponent().getClassName());
        tap(guest.findViewById(R.id.map));
        Intent map = next(guest);
        assertEquals(GaoDeFullMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("望京新城", map.getStringExtra("community"));
        assertEquals("地图详情", ((TextView) start(map, GaoDeFullMapActivity.class).findViewById(R.id.toolbar_title)).getText().toString());

        // As a member, the same button adds a favourite: the icon becomes collect and the server
        // lists one favourite. A second click turns the icon back to cancel_collect.
        register("13800000001", "secret1");
        HouseDetailsActivity member = details(dear);
        click(member, R.id.toolbar_right1);
        // The background's source resource id is the toggle's only visible state, so the wait
        // compares it rather than a text.
        waitFor(() -> shadowOf(member.rightTv1.getBackground()).getCreatedFromResId() == R.mipmap.collect);
        assertEquals(1, Backend.call(server, sp().getString("token"), "favorite/list", "pageNo", "1")
                .getAsJsonObject("result").getAsJsonArray("favoriteList").size());
        click(member, R.id.toolbar_right1);
        waitFor(() -> shadowOf(member.rightTv1.getBackground()).getCreatedFromResId() == R.mipmap.cancel_collect);
    }

    @Test
    public void bookAViewingAtAChosenSlot() {
        register("13800000001", "secret1");
        sp().putInt("isIdcardUpload", 1);
        // with no details (no network), 我要月付 does nothing
        online(false);
        HouseDetailsActivity none = start(new Intent(RuntimeEnvironment.getApplication(), HouseDetailsActivity.class)
                .putExtra("publishid", (int) cheap), HouseDetailsActivity.class);
        waitForToast("网络连接失败");
        online(true);
        // Clearing the queue first means the null from next() below proves the payMonth click
        // started nothing.
        shadowOf(none).clearNextStartedActivities();
        click(none, R.id.payMonth);
        assertEquals(null, next(none));
        HouseDetailsActivity details = details(cheap);
        click(details, R.id.lookhouse);
        Intent booking = next(details);
        // The booking screen receives the whole detail model as a Parcelable, with the publish id
        // inside it.
        HouseDetailBean.HourseDetailBean model = booking.getParcelableExtra("model");
        assertEquals(cheap, model.getPublishId());
        AppointmentLookHouseActivity activity = start(booking, AppointmentLookHouseActivity.class);
        click(activity, R.id.submit);
        // Submitting before a slot is chosen only toasts. The picker dialog's confirm then accepts
        // its default slot, whose text contains 日.
        assertEquals("请选择约看时间!", toast());

        click(activity, R.id.date);
        ShadowDialog.getLatestDialog().findViewById(R.id.check_affirmance).performClick();
        assertTrue(((TextView) activity.findViewById(R.id.date)).getText().toString().contains("日"));
        online(false);
        click(activity, R.id.submit);
        waitForToast("网络连接失败");
        online(true);
        // A submit that failed for lack of network leaves the button enabled, so the retry after
        // going back online can book. The server then lists one appointment when asked for status
        // 1.
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
        click(activity, R.id.submit);
        waitForToast("预约成功!");
        assertEquals(1, Backend.call(server, sp().getString("token"), "appointmentHouse/list", "pageNum", "1", "status", "1")
                .getAsJsonObject("result").getAsJsonArray("data").size());
    }
}
