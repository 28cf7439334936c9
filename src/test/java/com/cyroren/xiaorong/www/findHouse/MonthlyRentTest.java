/*
 * Exercises the monthly-rent flow: a house's QR code scanned into the application, then applying,
 * choosing a lease and a pay method, signing on the H5 page, and paying the first bill.
 * Alipay.setPaid decides whether that payment succeeds. Screens are chained by hand: the next
 * started intent is read and started as its class. Results go back through callOnActivityResult or
 * receiveResult. setPaid is reset to false after every test, so a successful payment cannot carry
 * into the next test.
 */
package com.cyroren.xiaorong.www.findHouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.Alipay;
import com.cyroren.xiaorong.www.AppTest;
import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.findHouse.ui.PayMethodActivity;
import com.cyroren.xiaorong.www.findHouse.ui.PayMonthlyActivity;
import com.cyroren.xiaorong.www.findHouse.ui.PayMonthlyResultActivity;
import com.cyroren.xiaorong.www.findHouse.ui.RentalInfoActivity;
import com.cyroren.xiaorong.www.home.ui.CaptureActivity;
import com.cyroren.xiaorong.www.home.ui.WebViewActivity;
import com.cyroren.xiaorong.www.mine.ui.CouponsListActivity;
import com.cyroren.xiaorong.www.mine.ui.PayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import server.Backend;

public class MonthlyRentTest extends AppTest {

    @After
    public void unpaid() {
        Alipay.setPaid(false);
    }

    /**
     * Takes the next intent started from the given activity, asserts that it targets the class to,
     * and starts it as that class.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent intent = next(from);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return start(intent, to);
    }

    /** Signs on the H5 page: the page calls the server, then hands the answer to the app's bridge. */
    private JsonObject signOnThePage(WebViewActivity page) {
        // The contract id is carried only in the URL the page was loaded with, so it is cut from
        // the query string. For example, …&payWay=1&contractId=42 gives 42. If no
        // contractId=digits is present, replaceAll returns the whole query unchanged and the
        // server call receives that.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        String query = url.substring(url.indexOf('?') + 1);
        String contractId = query.replaceAll(".*contractId=(\\d+).*", "$1");
        JsonObject answer = Backend.call(server, sp().getString("token"), "h5api/signContract", "contractId", contractId)
                .getAsJsonObject("result");
        // CallBack is the bridge entry the page would call. Passing it the server's answer makes
        // the app act as after a real signing, and the page then finishes.
        page.CallBack("signContract", answer.toString());
        return answer;
    }

    @Test
    public void scanningAHousesCodeFillsTheApplication() throws Exception {
        long house = Backend.listedHouse(server, Backend.landlord(server, "13900000001"), "望京花园", 2000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        PayMonthlyActivity apply = start(PayMonthlyActivity.class);
        click(apply, R.id.toolbar_right1);
        IntentForResult scan = shadowOf(apply).getNextStartedActivityForResult();
        // The scan screen is started for a result with frompage 1, and it in turn starts the
        // system camera for a result.
        assertEquals(1, scan.intent.getIntExtra("frompage", 0));
        CaptureActivity capture = start(scan.intent, CaptureActivity.class);
        IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // the camera's picture of the house's QR code
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(String.valueOf(house), com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        // The 200×200 matrix is painted black on white, pixel by pixel, so the capture screen
        // decodes a real bitmap that holds the house id.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // The picture is returned in the "data" extra, where ACTION_IMAGE_CAPTURE puts its
        // thumbnail. The capture screen decodes it, finishes, and returns the id under "id".
        shadowOf(capture).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertTrue(capture.isFinishing());
        assertEquals(String.valueOf(house), shadowOf(capture).getResultIntent().getStringExtra("id"));
        // Feeding the capture result to the application fills in the id, and the lookup that
        // follows shows the price 2000.
        shadowOf(apply).callOnActivityResult(scan.requestCode, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitFor(() -> "2000".equals(((TextView) apply.findViewById(R.id.price)).getText().toString()));

        // another ID finds no house: submitting applies for none
        type(apply, R.id.id, house + "9");
        // Appending the digit 9 turns the id into one that no house has, so 5 would become 59.
        waitForToast("房源不存在");
        // Clearing the queue first means the null below proves the submit started nothing.
        shadowOf(apply).clearNextStartedActivities();
        click(apply, R.id.submit);
        assertEquals(null, next(apply));
    }

    @Test
    public void applySignAndPayTheFirstRentWhileTheBillingServiceAnswersUnpaid() {
        String landlord = Backend.landlord(server, "13900000001");
        long house = Backend.listedHouse(server, landlord, "望京花园", 2000);
        register("13800000001", "secret1");

        // The house id arrives as a String extra, the same form the scan result hands over.
        PayMonthlyActivity apply = start(new Intent(RuntimeEnvironment.getApplication(), PayMonthlyActivity.class)
                .putExtra("id", String.valueOf(house)), PayMonthlyActivity.class);
        waitFor(() -> "2000".equals(((TextView) apply.findViewById(R.id.price)).getText().toString()));
        click(apply, R.id.submit);
        RentalInfoActivity rental = follow(apply, RentalInfoActivity.class);
        click(rental, R.id.submit);
        assertEquals("请选择租赁方式!", toast());
        // layout1 picks the first lease option, which the signing URL later carries as rentType=1.
        click(rental, R.id.layout1);
        click(rental, R.id.submit);
        PayMethodActivity method = follow(rental, PayMethodActivity.class);
        click(method, R.id.submit);
        assertEquals("请选择支付方式!", toast());
        RecyclerView ways = method.findViewById(R.id.recycler);
        ways.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ways.layout(0, 0, 480, 800);
        // Picking the first pay way raises the shown rent from 2000 to 2100, the figure the result
        // screen later shows per month.
        ways.getChildAt(0).findViewById(R.id.method).performClick();
        assertEquals("2100", ((TextView) method.findViewById(R.id.price)).getText().toString());
        click(method, R.id.submit);
        Intent[] sign = new Intent[1];
        // The signing page may be started later than the click, so the wait only peeks at the
        // queue. peek leaves the entry in place for the get on the next line.
        waitFor(() -> shadowOf(method).peekNextStartedActivityForResult() != null);
        sign[0] = shadowOf(method).getNextStartedActivityForResult().intent;
        WebViewActivity page = start(sign[0], WebViewActivity.class);
        String loaded = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page URL sits under the local test server's /h5/ path. The member's token comes
        // first, followed by house, lease type, pay way and the new contract id.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:" + server.port() + "/h5/signContract?apptoken="));
        assertTrue(loaded, loaded.contains("&publishId=" + house + "&rentType=1&payWay=1&contractId="));
        JsonObject signed = signOnThePage(page);
        assertTrue(page.isFinishing());
        // receiveResult matches the pending request by the intent that started the page, so the
        // original signing intent is handed back.
        shadowOf(method).receiveResult(sign[0], Activity.RESULT_OK, shadowOf(page).getResultIntent());

        PayMonthlyResultActivity result = follow(method, PayMonthlyResultActivity.class);
        assertEquals("2100元/月", ((TextView) result.findViewById(R.id.rent)).getText().toString());
        click(result, R.id.pay);
        Intent payIntent = shadowOf(result).getNextStartedActivityForResult().intent;
        // The bill to pay is the one the signing answer named.
        assertEquals(signed.get("billId").getAsString(), payIntent.getStringExtra("billId"));

        PayActivity pay = start(payIntent, PayActivity.class);
        // The total shows 4300.00 before any coupon. Picking the first coupon lowers it by 50 to
        // 4250.00, and dropping the coupon restores 4300.00.
        waitFor(() -> "4300.00".equals(((TextView) pay.findViewById(R.id.total)).getText().toString()));
        // the welcome coupon is picked, then dropped again with 不使用优惠券
        click(pay, R.id.coupon_layout);
        IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
        CouponsListActivity coupons = start(pick.intent, CouponsListActivity.class);
        waitFor(() -> ((RecyclerView) coupons.findViewById(R.id.recycler)).getAdapter() != null);
        RecyclerView list = coupons.findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // The coupon screen's result code and intent are delivered unchanged as the pay screen's
        // activity result.
        shadowOf(pay).callOnActivityResult(pick.requestCode, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("4250.00", ((TextView) pay.findViewById(R.id.total)).getText().toString());
        CouponsListActivity none = start(pick.intent, CouponsListActivity.class);
        // A second coupon screen opened from the same pick intent returns through its history
        // button without a coupon.
        click(none, R.id.history);
        shadowOf(pay).callOnActivityResult(pick.requestCode, shadowOf(none).getResultCode(), shadowOf(none).getResultIntent());
        assertEquals("4300.00", ((TextView) pay.findViewById(R.id.total)).getText().toString());
        click(pay, R.id.pay);
        // While setPaid is false, paying only toasts 支付失败 and the server lists no paid bill. After
        // setPaid(true) the same button finishes the pay screen with RESULT_OK, and one bill is
        // listed.
        waitForToast("支付失败");
        assertEquals(0, Backend.call(server, sp().getString("token"), "order/payBillList", "pageNo", "1")
                .getAsJsonObject("result").getAsJsonArray("billList").size());

        Alipay.setPaid(true);
        click(pay, R.id.pay);
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(1, Backend.call(server, sp().getString("token"), "order/payBillList", "pageNo", "1")
                .getAsJsonObject("result").getAsJsonArray("billList").size());
    }
}
