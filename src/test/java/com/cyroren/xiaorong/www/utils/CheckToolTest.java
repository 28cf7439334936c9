/*
 * Calls CheckTool's static helpers directly under Robolectric. It covers release comparison
 * against the app's version name, half-hour booking slots, Chinese date and weekday strings,
 * phone, ID card, mobile-format and emoji checks, and the renter and landlord gates. The gates
 * read flags the test writes through SpTools. gate turns each outcome into one string, so a single
 * assertion covers both passing and the screen the user was sent to.
 */
package com.cyroren.xiaorong.www.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cyroren.xiaorong.www.home.ui.BindBankCardActivity;
import com.cyroren.xiaorong.www.home.ui.IdentityAuthActivity;
import com.cyroren.xiaorong.www.home.ui.RealNameAuthActivity;
import com.cyroren.xiaorong.www.ready.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CheckToolTest {

    @Test
    public void aReleaseIsNewerOnlyWhenADottedNumberIsGreater() {
        Application app = RuntimeEnvironment.getApplication();
        // The test build's version name is 2.0.0. A release is newer only when it is greater part
        // by part as numbers: 10.0 wins although "10" sorts before "2" as text. 2.0, equal or
        // lower versions, text and null are not newer.
        assertEquals("2.0.0", CheckTool.apkVisonName(app));
        assertTrue(CheckTool.updateApk(app, "2.0.1"));
        assertTrue(CheckTool.updateApk(app, "10.0"));
        assertFalse(CheckTool.updateApk(app, "2.0.0"));
        assertFalse(CheckTool.updateApk(app, "2.0"));
        assertFalse(CheckTool.updateApk(app, "1.9.9"));
        assertFalse(CheckTool.updateApk(app, "beta"));
        assertFalse(CheckTool.updateApk(app, null));
    }

    @Test
    public void bookingSlotsAreHalfHoursWithBothEnds() {
        // Nine to twenty-one is twelve hours, 24 half-hour steps, and both ends count, giving 25;
        // hours are zero-padded, so 9:00 comes back as 09:00.
        List<String> day = CheckTool.getListDate("9:00", "21:00");
        assertEquals(25, day.size());
        assertEquals("09:00", day.get(0));
        assertEquals("09:30", day.get(1));
        assertEquals("21:00", day.get(24));
        assertEquals(2, CheckTool.getListDate("20:30", "21:00").size());
    }

    @Test
    public void datesAreChineseDaysAndSundayCarriesNoDayCharacter() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(tomorrow.getTime()), CheckTool.getDate(1));
        // 20 December 2026 is a Sunday and 17 December 2026 a Thursday.
        assertEquals("周天", CheckTool.getWeekOfDate("2026年12月20日"));
        assertEquals("周四", CheckTool.getWeekOfDate("2026年12月17日"));
        // the booking label is split on 日: the weekday must survive it
        String label = "12月20日(" + CheckTool.getWeekOfDate("2026年12月20日") + ")";
        assertEquals("(周天)", label.split("日")[1]);
    }

    @Test
    public void phoneAndIdNumbersAreChecked() {
        // A 12 prefix and a ten-digit number fail. An 18-character ID with the right final
        // character passes, while a different last character or 16 characters fail.
        assertTrue(CheckTool.checkPhoneNum("13800000001"));
        assertFalse(CheckTool.checkPhoneNum("12800000001"));
        assertFalse(CheckTool.checkPhoneNum("1380000000"));
        assertTrue(CheckTool.checkIdCard("11010519491231002X"));
        assertTrue(CheckTool.checkIdCard("110105194912310029".substring(0, 17) + "X"));
        assertFalse(CheckTool.checkIdCard("110105194912310021"));
        assertFalse(CheckTool.checkIdCard("1101051949123100"));
        // formatMobile groups eleven digits 3-4-4 with the separator and returns short input as it
        // is; a surrogate-pair emoji is detected.
        assertEquals("138 0000 0001", CheckTool.formatMobile("13800000001", " "));
        assertEquals("0", CheckTool.formatMobile("0", " "));
        assertTrue(CheckTool.isHasEmoji("好\uD83D\uDE00"));
        assertFalse(CheckTool.isHasEmoji("好房子"));
    }

    /**
     * Runs one gate on a fresh activity and returns "passed", or the started activity's class name
     * plus ":" and its tag extra when one is set.
     */
    private static String gate(boolean rent) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean passed = rent ? CheckTool.userStatusRent(activity) : CheckTool.userStatusPublish(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return passed ? "passed" : next.getComponent().getClassName() + (next.hasExtra("tag") ? ":" + next.getStringExtra("tag") : "");
    }

    @Test
    public void renterAndLandlordGatesSendEachUserToWhatIsMissing() {
        SpTools sp = SpTools.getInstance(RuntimeEnvironment.getApplication());
        sp.clearData();
        // With no member both gates send to login. With memberId but no flags, the renter goes to
        // identity upload and the landlord to real-name auth. With both flags the renter passes,
        // while the landlord still goes to the bank card screen tagged home until isBindCard is
        // set.
        assertEquals(LoginActivity.class.getName(), gate(true));
        assertEquals(LoginActivity.class.getName(), gate(false));
        sp.putLong("memberId", 7);
        assertEquals(IdentityAuthActivity.class.getName(), gate(true));
        assertEquals(RealNameAuthActivity.class.getName(), gate(false));
        sp.putInt("isIdcardUpload", 1);
        sp.putInt("isRealnameAuth", 1);
        assertEquals("passed", gate(true));
        assertEquals(BindBankCardActivity.class.getName() + ":home", gate(false));
        sp.putInt("isBindCard", 1);
        assertEquals("passed", gate(false));
    }
}
