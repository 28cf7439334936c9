/*
 * Robolectric tests of the member's order screens: own listings by state, rent bills and payments,
 * closed orders, viewings, and how the list adapters rebind recycled rows. Houses, leases and
 * payments are created directly on the backend through Backend.call. lease signs a contract and
 * returns its first bill, and pay settles that bill the way a successful Alipay reply would. The
 * screens are then refreshed and their rows checked. row and listOf reuse MineTest.layout and wait
 * for fragment views, so that RecyclerView children can be read.
 */
package com.cyroren.xiaorong.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyroren.xiaorong.www.AppTest;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.mine.adapter.RentAdapter;
import com.cyroren.xiaorong.www.mine.adapter.VisaAdapter;
import com.cyroren.xiaorong.www.mine.bean.MonthApplayBean;
import com.cyroren.xiaorong.www.mine.bean.ReleaseBean;
import com.cyroren.xiaorong.www.mine.ui.CloseOrderActivity;
import com.cyroren.xiaorong.www.mine.ui.ErrorInfoActivity;
import com.cyroren.xiaorong.www.mine.ui.FuturePayActivity;
import com.cyroren.xiaorong.www.mine.ui.MonthApplyActivity;
import com.cyroren.xiaorong.www.mine.ui.PayActivity;
import com.cyroren.xiaorong.www.mine.ui.PayHistoryActivity;
import com.cyroren.xiaorong.www.mine.ui.PayRentActivity;
import com.cyroren.xiaorong.www.mine.ui.PublishActivity;
import com.cyroren.xiaorong.www.mine.ui.ReserveActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import server.Backend;

public class OrdersTest extends AppTest {

    /** A tenant's signed lease on the house, paid every payWay months: returns the first bill's id. */
    private String lease(String tenant, long house, String payWay) {
        // Two backend steps: initRentContract creates the contract for the house and payWay, and
        // signContract signs it and returns the first bill's id.
        String contractId = Backend.call(server, tenant, "contract/initRentContract", "publishId", String.valueOf(house),
                "payWay", payWay, "rentType", "1").getAsJsonObject("result").get("contractId").getAsString();
        return Backend.call(server, tenant, "h5api/signContract", "contractId", contractId)
                .getAsJsonObject("result").get("billId").getAsString();
    }

    /** Pays a bill the way the app does once Alipay says 9000. */
    private void pay(String tenant, String billId, double total) {
        // The amount is sent with two decimals, e.g. 4200 * 2 + 100 = 8500 becomes "8500.00". The
        // returned order string is then wrapped in a result whose resultStatus is 9000 and posted
        // to getPayResult.
        String order = Backend.call(server, tenant, "alipay/getPayRequestBody", "billId", billId, "couponId", "",
                "totalAmount", String.format("%.2f", total)).get("result").getAsString();
        JsonObject result = new JsonObject();
        result.addProperty("resultStatus", "9000");
        result.addProperty("result", order);
        Backend.call(server, tenant, "alipay/getPayResult", "requestBody", result.toString());
    }

    /**
     * Lays the list out first so that getChildAt(index) returns a bound row.
     */
    private static View row(View list, int index) {
        MineTest.layout(list);
        return ((RecyclerView) list).getChildAt(index);
    }

    /**
     * A ViewPager page's view can still be null right after instantiateItem, so this waits before
     * looking up its recycler.
     */
    private static RecyclerView listOf(android.support.v4.app.Fragment page) {
        waitFor(() -> page.getView() != null);
        return page.getView().findViewById(R.id.recycler);
    }

    @Test
    public void myListingsByStateWithReasonsAndContracts() {
        register("13800000001", "secret1");
        String owner = sp().getString("token");
        PublishActivity publish = start(PublishActivity.class);
        ViewPager pager = publish.findViewById(R.id.viewpager);
        android.support.v4.app.Fragment unrentedPage = (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView unrented = listOf(unrentedPage);
        View empty = ((com.cyroren.xiaorong.www.base.BaseFragment) unrentedPage).emptyView;
        // Before any house exists, the unrented page shows its empty view.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // Three houses end in different states: one is rejected by review with a reason, one is
        // listed, and one is leased and paid by a second account. That gives 2 unrented rows and 1
        // rented row.
        long rejected = Backend.publishedHouse(server, owner, "望京花园", 2000);
        long listed = Backend.listedHouse(server, owner, "望京新城", 3000);
        long waiting = Backend.listedHouse(server, owner, "望京小区", 4000);
        Backend.call(server, null, "admin/review", "publishId", String.valueOf(rejected), "pass", "0", "reason", "照片不清晰");
        String tenant = Backend.landlord(server, "13900000009");
        pay(tenant, lease(tenant, waiting, "1"), 4200 * 2 + 100);

        // The recycler's parent is the view being pulled, so the refresh re-queries the backend.
        pull((View) unrented.getParent());
        waitFor(() -> unrented.getAdapter() != null && unrented.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
        // Row 1 is the rejected house. Its button opens ErrorInfoActivity carrying the review
        // reason.
        View reject = row(unrented, 1);
        assertEquals("审核未通过", ((TextView) reject.findViewById(R.id.house_status)).getText().toString());
        tap(reject.findViewById(R.id.house_button));
        Intent reason = next(publish);
        assertEquals(ErrorInfoActivity.class.getName(), reason.getComponent().getClassName());
        assertEquals("照片不清晰", reason.getStringExtra("reason"));
        // Row 0 is the listed house. Its button asks for a "qrcode" page with the publish id as
        // id1.
        tap(row(unrented, 0).findViewById(R.id.house_button));
        Intent qr = next(publish);
        assertEquals("qrcode", qr.getStringExtra("type"));
        assertEquals(String.valueOf(listed), qr.getStringExtra("id1"));

        pager.setCurrentItem(1);
        android.support.v4.app.Fragment rentedPage = (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView rented = listOf(rentedPage);
        pull((View) rented.getParent());
        waitFor(() -> rented.getAdapter() != null && rented.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, ((com.cyroren.xiaorong.www.base.BaseFragment) rentedPage).emptyView.getVisibility());
        // On the rented page, the row's button opens the owner's contract in the web view.
        tap(row(rented, 0).findViewById(R.id.house_button));
        Intent contract = next(publish);
        assertEquals(WebViewActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("viewOwnerContract", contract.getStringExtra("type"));
    }

    @Test
    public void rentOrdersBillsPaymentsAndHistory() {
        String landlord = Backend.landlord(server, "13900000001");
        long house = Backend.listedHouse(server, landlord, "望京花园", 2000);
        register("13800000001", "secret1");
        String tenant = sp().getString("token");
        String first = lease(tenant, house, "1");

        PayRentActivity orders = start(PayRentActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler);
        waitFor(() -> MineTest.rows(orders) == 1);
        // The unpaid bill's button starts PayActivity for a result with the bill id.
        tap(row(list, 0).findViewById(R.id.button));
        Intent pay = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(first, pay.getStringExtra("billId"));

        MonthApplyActivity signed = start(MonthApplyActivity.class);
        waitFor(() -> MineTest.rows(signed) == 1);
        tap(row(signed.findViewById(R.id.recycler), 0).findViewById(R.id.house_button));
        assertEquals(first, next(signed).getStringExtra("billId"));

        // Paying the first bill leaves one row in the unpaid list. That row now shows the "未来账单"
        // link to the remaining bills (10 rows).
        pay(tenant, first, 2100 * 2 + 100);
        PayRentActivity unpaid = start(PayRentActivity.class);
        waitFor(() -> MineTest.rows(unpaid) == 1);
        TextView upcoming = row(unpaid.findViewById(R.id.recycler), 0).findViewById(R.id.future);
        assertEquals(View.VISIBLE, upcoming.getVisibility());
        assertEquals("未来账单", upcoming.getText().toString());
        tap(upcoming);
        FuturePayActivity future = start(next(unpaid), FuturePayActivity.class);
        waitFor(() -> MineTest.rows(future) == 10);
        PayHistoryActivity history = start(PayHistoryActivity.class);
        waitFor(() -> MineTest.rows(history) == 1);
        assertEquals("望京花园", ((TextView) row(history.findViewById(R.id.recycler), 0).findViewById(R.id.house_name)).getText().toString());
        CloseOrderActivity closed = start(CloseOrderActivity.class);
        waitFor(() -> closed.emptyView.getVisibility() == View.VISIBLE);

        long yearly = Backend.listedHouse(server, landlord, "望京新城", 2000);
        // A lease paid every 12 months that is settled in full is expected to appear under closed
        // orders, with its term shown as 12 months.
        pay(tenant, lease(tenant, yearly, "12"), 2000 * 12 + 2000 + 100);
        pull(closed.findViewById(R.id.refreshLayout));
        waitFor(() -> MineTest.rows(closed) == 1);
        assertEquals(View.GONE, closed.emptyView.getVisibility());
        assertEquals("房租期限 12个月", ((TextView) row(closed.findViewById(R.id.recycler), 0).findViewById(R.id.house_term))
                .getText().toString());

        // a reply that fails ends the pull, so the next one can start
        sp().clearData();
        MonthApplyActivity guest = start(MonthApplyActivity.class);
        waitForToast("请先登录");
        // autoRefresh returns true here only because the guest's failed load ended the earlier
        // refresh.
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) guest.findViewById(R.id.refreshLayout)).autoRefresh());
    }

    /** A row's view, bound before to another state (or rebound after a null entry), shows its own. */
    @Test
    public void aRecycledRowShowsItsOwnState() {
        // The adapters are driven directly against a plain activity, so no backend is involved.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.widget.LinearLayout parent = new android.widget.LinearLayout(activity);
        Gson gson = new Gson();
        RentAdapter houses = new RentAdapter(new ArrayList<>(Arrays.asList(
                gson.fromJson("{status:9,statusName:'已出租',monthRent:2000}", ReleaseBean.ReleaseListBean.class),
                gson.fromJson("{status:7,statusName:'已上架',views:5}", ReleaseBean.ReleaseListBean.class),
                gson.fromJson("{status:1,statusName:'待审核'}", ReleaseBean.ReleaseListBean.class))), activity);
        // The same holder is bound to positions 0, 1 and 2 in turn. The later states must
        // overwrite what the earlier binds set.
        RentAdapter.ViewHolder house = houses.createViewHolder(parent, 0);
        houses.bindViewHolder(house, 0);
        houses.bindViewHolder(house, 1);
        // After a rented row, a listed row must still show its views label.
        assertEquals("浏览次数：", ((TextView) house.itemView.findViewById(R.id.house_look_label)).getText().toString());
        houses.bindViewHolder(house, 2);
        // A pending row hides the views line with INVISIBLE.
        assertEquals(View.INVISIBLE, house.itemView.findViewById(R.id.house_look_numLine).getVisibility());

        VisaAdapter applies = new VisaAdapter(new ArrayList<>(Arrays.asList(
                gson.fromJson("{status:1,statusName:'待支付首笔房租'}", MonthApplayBean.ApplyListBean.class),
                gson.fromJson("{status:3,statusName:'已取消'}", MonthApplayBean.ApplyListBean.class), null)), activity);
        VisaAdapter.ViewHolder apply = applies.createViewHolder(parent, 0);
        applies.bindViewHolder(apply, 0);
        applies.bindViewHolder(apply, 1);
        assertEquals("已取消", ((TextView) apply.itemView.findViewById(R.id.house_status)).getText().toString());
        // After a "to pay" row, a cancelled row's button text is cleared.
        assertEquals("", ((TextView) apply.itemView.findViewById(R.id.house_button)).getText().toString());
        // Binding the null third entry must not throw.
        applies.bindViewHolder(apply, 2);
    }

    @Test
    public void viewingsCancelTheOpenOneAndDeleteItWhenFinished() {
        String landlord = Backend.landlord(server, "13900000001");
        long house = Backend.listedHouse(server, landlord, "望京花园", 2000);
        register("13800000001", "secret1");
        // The viewing is booked far in the future, so it starts on the open tab.
        Backend.call(server, sp().getString("token"), "appointmentHouse/create", "publishId", String.valueOf(house),
                "reserveTime", "2099-01-01 10:00:00", "comments", "");

        ReserveActivity reserve = start(ReserveActivity.class);
        ViewPager pager = reserve.findViewById(R.id.viewpager);
        RecyclerView open = listOf((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0));
        waitFor(() -> open.getAdapter() != null && open.getAdapter().getItemCount() == 1);
        // Cancelling and confirming removes the viewing from the open list.
        tap(row(open, 0).findViewById(R.id.reserve_cancel));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> open.getAdapter().getItemCount() == 0);

        pager.setCurrentItem(1);
        RecyclerView done = listOf((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1));
        // A one-slot array holds the adapter because the lambda can only assign to a final holder.
        // The adapter seen by the wait is reused to count after the delete.
        RecyclerView.Adapter[] adapter = new RecyclerView.Adapter[1];
        pull(((View) done.getParent()));
        waitFor(() -> (adapter[0] = done.getAdapter()) != null && adapter[0].getItemCount() == 1);
        // On the finished tab the same button deletes the viewing. After that, the backend list
        // with status 2 is empty.
        tap(row(done, 0).findViewById(R.id.reserve_cancel));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> adapter[0].getItemCount() == 0);
        assertEquals(0, Backend.call(server, sp().getString("token"), "appointmentHouse/list", "pageNum", "1", "status", "2")
                .getAsJsonObject("result").getAsJsonArray("data").size());
        assertTrue(true);
    }
}
