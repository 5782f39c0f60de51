/*
 * Checks the calculations and decisions behind the jobs. These cover the period spans and
 * percents, when the notification status counts as changed, when an alarm tick refreshes, the
 * ongoing default, the upgrade threshold, the icon per percent mode and theme, the back prompts,
 * the help tips and the localized policy links. expectedRow rebuilds the three row strings on its
 * own so assertRow can compare them with Tool.getTitleContent. tick drives AlarmReceiver directly
 * after backdating its last-work stamp.
 */
package com.wellatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.wellatec.model.App;
import com.wellatec.model.AppVerTool;
import com.wellatec.model.DataAccess;
import com.wellatec.model.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.GregorianCalendar;

import tw.com.albert.publib.AppVerToolBase;

/**
 * The rules the jobs rest on: spans and percents, the notification status, the tick, defaults,
 * the upgrade reset, the back counter and the tips.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestBase {

    /**
     * {percent pair, span, elapsed and remaining time} as the screen shows a period that starts at
     * start and ends a second before next, when now lies on a whole minute and 30 s.
     */
    static String[] expectedRow(LocalDateTime start, LocalDateTime next, LocalDateTime now) {
        // The total is one second short because the period ends at 23:59:59 of its last day.
        long total = ChronoUnit.SECONDS.between(start, next) - 1, elapsed = ChronoUnit.SECONDS.between(start, now);
        // Integer division truncates the percent. For example, 43230 s into a 604799 s week gives
        // 7.
        int percent = (int) (elapsed * 100 / total);
        // Elapsed minutes drop the 30 s. Remaining minutes add one to count the partly used
        // minute.
        long ela = elapsed / 60, rem = (total - elapsed) / 60 + 1;
        // Minutes are split into days, hours and minutes with 1440 and 60.
        return new String[]{percent + "% (-" + (100 - percent) + "%)",
                start.toLocalDate() + " 00:00~" + next.toLocalDate().minusDays(1) + " 23:59",
                ela / 1440 + "d " + ela / 60 % 24 + "h " + ela % 60 + "m (-" + rem / 1440 + "d " + rem / 60 % 24 + "h " + rem % 60 + "m)"};
    }

    static void assertRow(String[] expected, String[] titleContent) {
        assertEquals(expected[0], titleContent[0]);
        assertEquals(expected[1], titleContent[1]);
        assertEquals(expected[2], titleContent[2]);
    }

    @Test
    public void monthSeasonAndYearSpans() {
        LocalDateTime now = TestClock.today(12, 0, 30);
        TestClock.setLocalNow(now);
        LocalDateTime month = now.toLocalDate().withDayOfMonth(1).atStartOfDay();
        // (month − 1) / 3 * 3 + 1 maps each month to 1, 4, 7 or 10. For example, May gives 4 / 3 *
        // 3 + 1 = 4.
        LocalDateTime season = month.withMonth((now.getMonthValue() - 1) / 3 * 3 + 1);
        LocalDateTime year = month.withMonth(1);

        assertRow(expectedRow(month, month.plusMonths(1), now), Tool.getTitleContent(context, 2));
        assertRow(expectedRow(season, season.plusMonths(3), now), Tool.getTitleContent(context, 3));
        assertRow(expectedRow(year, year.plusYears(1), now), Tool.getTitleContent(context, 4));
    }

    @Test
    public void weekStartsOnSundayOrMonday() {
        // This is the nearest Sunday on or after today, so the time set stays within six days of
        // now.
        LocalDateTime sunday = TestClock.today(12, 0, 30).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        TestClock.setLocalNow(sunday);
        // With the week starting Sunday, 12:00:30 gives 43230 * 100 / 604799 = 7%. It leaves
        // (604799 − 43230) / 60 + 1 = 9360 minutes, which is 6d 12h 0m.
        assertRow(new String[]{"7% (-93%)", sunday.toLocalDate() + " 00:00~" + sunday.toLocalDate().plusDays(6) + " 23:59",
                "0d 12h 0m (-6d 12h 0m)"}, Tool.getTitleContent(context, 1));

        // With Monday first, the same Sunday ends the week. Elapsed is 518400 + 43230 = 561630 s,
        // which gives 92% and 12h left.
        DataAccess.setConfig_WEEK_START(context, 1);
        assertRow(new String[]{"92% (-8%)", sunday.toLocalDate().minusDays(6) + " 00:00~" + sunday.toLocalDate() + " 23:59",
                "6d 12h 0m (-0d 12h 0m)"}, Tool.getTitleContent(context, 1));

        LocalDateTime monday = sunday.plusDays(1);
        TestClock.setLocalNow(monday);
        assertEquals(monday.toLocalDate() + " 00:00~" + monday.toLocalDate().plusDays(6) + " 23:59", Tool.getTitleContent(context, 1)[1]);
    }

    @Test
    public void notificationStatusCompare() {
        TestClock.setLocalNow(TestClock.today(10, 0, 5));
        DataAccess.setConfig_IS_SHOW_DAY(context, true);
        Tool.refreshAllTimePercentNoti(context);
        // Right after a refresh, the stored status and stamp match, so nothing counts as changed.
        assertFalse(Tool.checkNotiStatusChanged(context, 30));

        DataAccess.setConfig_NOTE_D(context, "new note");
        // A different note alone makes the status differ.
        assertTrue(Tool.checkNotiStatusChanged(context, 30));

        Tool.refreshAllTimePercentNoti(context);
        // The status is refreshed first so that only the stamp differs. A stamp more than 30
        // minutes old counts as changed, and so does a stamp in the future.
        setStatusTime(System.currentTimeMillis() - Duration.ofMinutes(31).toMillis());
        assertTrue(Tool.checkNotiStatusChanged(context, 30));
        setStatusTime(System.currentTimeMillis() + Duration.ofHours(1).toMillis());
        assertTrue(Tool.checkNotiStatusChanged(context, 30));
    }

    /**
     * Writes the status stamp straight into the SETTINGS preferences, without going through
     * DataAccess.
     */
    void setStatusTime(long time) {
        context.getSharedPreferences("SETTINGS", 0).edit().putLong("NOTI_STATUS_UPDATE_TIME", time).commit();
    }

    /**
     * Sends a minute tick with the last work stamped secondsAgo back; true when it refreshed.
     */
    boolean tick(long secondsAgo) {
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        // Notifications are cleared first, so a day notification seen afterwards proves this tick
        // reposted it.
        manager.cancelAll();
        DataAccess.setConfig_ALARMRECEIVER_TICK_REALLY_WORK_TIME(context, System.currentTimeMillis() - secondsAgo * 1000);
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        idle();
        return notification(0) != null;
    }

    @Test
    public void tickRefreshesOnlyWhenDue() {
        TestClock.setLocalNow(TestClock.today(10, 0, 5));
        DataAccess.setConfig_IS_SHOW_DAY(context, true);
        // With the default period, 61 s since the last work is due and 30 s is not. An unchanged
        // status blocks even a due tick.
        assertTrue("first tick, nothing stored", tick(61));
        assertFalse("period not passed", tick(30));
        assertFalse("status unchanged", tick(61));
        // The manual-clear action empties the stored status, so the next due tick refreshes.
        context.sendBroadcast(new Intent("com.wellatec.clear_noti_manually").setClass(context, AlarmReceiver.class));
        idle();
        assertEquals("", context.getSharedPreferences("SETTINGS", 0).getString("NOTI_STATUS", null));
        assertTrue("status cleared", tick(61));

        // Emptying the status isolates the timing checks. With a 5 minute period, 280 s is too
        // early and 291 s is accepted.
        DataAccess.setConfig_NOTI_STATUS(context, "");
        DataAccess.setConfig_DEFAULT_NOTI_REFRESH_TIME(context, 5);
        assertFalse("5 minutes not passed", tick(280));
        assertTrue("5 minutes less 10 s passed", tick(291));
        // A last-work stamp an hour in the future also lets the tick refresh.
        assertTrue("stamp in the future", tick(-3600));

        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // An update two minutes ago, on an app installed a day earlier, makes even a zero-second
        // tick refresh.
        info.firstInstallTime = System.currentTimeMillis() - Duration.ofDays(1).toMillis();
        info.lastUpdateTime = System.currentTimeMillis() - Duration.ofMinutes(2).toMillis();
        assertTrue("just updated", tick(0));
    }

    @Test
    public void ongoingDefaultsByInstallDateAndMaker() {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // With nothing stored, the earlier install time gives ongoing true and the later one
        // false.
        info.firstInstallTime = new GregorianCalendar(2020, 2, 1).getTimeInMillis();
        assertTrue(DataAccess.getConfig_NOTI_ONGOING(context));
        info.firstInstallTime = new GregorianCalendar(2020, 4, 1).getTimeInMillis();
        assertFalse(DataAccess.getConfig_NOTI_ONGOING(context));
        // For the newest install time, the result depends on the device maker: the first value set
        // gives false and the second gives true.
        info.firstInstallTime = new GregorianCalendar(2021, 0, 1).getTimeInMillis();
        ShadowBuild.setManufacturer("Xiaomi ");
        assertFalse(DataAccess.getConfig_NOTI_ONGOING(context));
        ShadowBuild.setManufacturer("Google");
        assertTrue(DataAccess.getConfig_NOTI_ONGOING(context));
        // A stored value overrides every default.
        DataAccess.setConfig_NOTI_ONGOING(context, false);
        assertFalse(DataAccess.getConfig_NOTI_ONGOING(context));
    }

    @Test
    public void upgradeResetsOnlyFromVersion15OrEarlier() {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // Going from 16 to 28 keeps REFRESH_MAX at 3, because the reset applies only when the
        // previous version is 15 or earlier.
        info.versionCode = 16;
        AppVerToolBase.setSingleton(new AppVerTool(App.getApp()));
        DataAccess.setConfig_REFRESH_MAX(context, 3);
        info.versionCode = 28;
        AppVerToolBase.setSingleton(new AppVerTool(App.getApp()));
        assertEquals(3, DataAccess.getConfig_REFRESH_MAX(context));

        // Clearing the stub's store while the update time differs from the install time makes it
        // call onAppUpdate with null. That also resets REFRESH_MAX.
        context.getSharedPreferences("PUBLIB_APP_VER", 0).edit().clear().commit();
        info.lastUpdateTime = info.firstInstallTime + 1;
        AppVerToolBase.setSingleton(new AppVerTool(App.getApp()));
        assertEquals(15, DataAccess.getConfig_REFRESH_MAX(context));
    }

    @Test
    public void iconFollowsPercentByAndTheme() {
        // At 06:00:30, 21630 * 100 / 86399 = 25, so the day icon is the 25% one. Theme 4 draws the
        // background from icon_bg_e.
        TestClock.setLocalNow(TestClock.today(6, 0, 30));
        DataAccess.setConfig_IS_SHOW_DAY(context, true);
        DataAccess.setConfig_APP_THEME(context, 4);
        Tool.refreshAllTimePercentNoti(context);
        assertEquals(R.drawable.ic_noti_d_25, notification(0).icon);
        ImageView image = notification(0).contentView.apply(context, null).findViewById(R.id.custom_noti_image);
        assertEquals(R.drawable.icon_bg_e, shadowOf(image.getBackground()).getCreatedFromResId());

        // Counting by remaining time, mode 1, gives 100 − 25 = 75.
        DataAccess.setConfig_PERCENT_BY(context, 1);
        Tool.refreshAllTimePercentNoti(context);
        assertEquals(R.drawable.ic_noti_d_75, notification(0).icon);
    }

    @Test
    public void everyFifthBackAsksForARating() {
        // A stored count of 4 makes this back press show the rating dialog instead of the leave
        // question.
        DataAccess.setConfigBackPressedCount(context, 4);
        ActivityMain activity = start();
        activity.onBackPressed();
        AlertDialog rating = dialog();
        assertEquals("Before you leave", shadowOf(rating).getTitle());
        // The negative button turns the rating prompt off and still finishes the activity.
        press(rating, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(DataAccess.getConfigShowFeedBackBeforeExit(context));
        assertTrue(activity.isFinishing());

        // With the prompt off, a new screen's back press asks the plain leave question and the
        // count reads 5.
        start().onBackPressed();
        assertEquals(5, DataAccess.getConfigBackPressedCount(context));
        assertEquals("Leave the app?", shadowOf(dialog()).getMessage());
    }

    @Test
    public void tipsProceedOrComeBackTomorrowOrStayAway() {
        ActivityMain activity = start();
        // While the stored help time has passed, turning a switch on first opens a tip dialog. Its
        // positive button opens help page 1 and pushes the time beyond 150 days.
        activity.findViewById(R.id.activity_main_sh_d).performClick();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Help...(1/4)", shadowOf(dialog()).getTitle());
        assertTrue(DataAccess.getConfig_FIRST_RUN_SHOW_HELP(context) > System.currentTimeMillis() + Duration.ofDays(150).toMillis());

        // Zero puts the help time in the past so the tip shows again.
        DataAccess.putConfig_FIRST_RUN_SHOW_HELP(context, 0);
        activity.findViewById(R.id.activity_main_sh_m).performClick();
        // The neutral button pushes the tip back by at most one day.
        press(dialog(), DialogInterface.BUTTON_NEUTRAL);
        long dayLater = DataAccess.getConfig_FIRST_RUN_SHOW_HELP(context) - System.currentTimeMillis();
        assertTrue(dayLater > Duration.ofHours(23).toMillis() && dayLater <= Duration.ofDays(1).toMillis());

        // While the help time still lies ahead, turning another switch on opens no new dialog.
        AlertDialog before = dialog();
        activity.findViewById(R.id.activity_main_sh_y).performClick();
        assertEquals(before, dialog());
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void privacyPolicyForTraditionalChinese() {
        // The zh-rTW qualifier selects the policy page ending in tw.
        assertEquals("https://policy.example/app-privacy-policy/tw", menuIntent(start(), R.id.menu_main_privacy_policy).getDataString());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void privacyPolicyForChinese() {
        // The zh-rCN qualifier selects the policy page ending in ch.
        assertEquals("https://policy.example/app-privacy-policy/ch", menuIntent(start(), R.id.menu_main_privacy_policy).getDataString());
    }
}
