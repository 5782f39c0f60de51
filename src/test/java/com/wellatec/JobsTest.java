/*
 * Drives each user-facing job of the app end to end under Robolectric. The jobs are the main
 * screen's rows, the notification switches, day notes, the menu items, the back dialog, the
 * settings screen, the boot and alarm broadcasts, the upgrade hook, the code writer and the log
 * helper. Each test changes stored settings through DataAccess or the UI. It then checks
 * preferences, views, toasts, dialogs and notifications by id. TestClock fixes the local time
 * wherever the expected text depends on it.
 */
package com.wellatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.wellatec.model.App;
import com.wellatec.model.AppVerTool;
import com.wellatec.model.DataAccess;
import com.wellatec.model.Tool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;

import tw.com.albert.publib.AppVerToolBase;

/**
 * One short test for each job of the app, through the app's own classes as Android joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends AppTestBase {
    @Test
    public void startShowsTheSixRows() {
        // At 12:00:30 the day is 50% through. Elapsed is 43230 s, which is 720 whole minutes.
        // Remaining is (86399 − 43230) / 60 + 1 = 720 minutes, so both halves read 12h 0m.
        TestClock.setLocalNow(TestClock.today(12, 0, 30));
        // Uses the same UTC date that TestClock uses, so the expected strings name the day the app
        // sees.
        LocalDate today = TestClock.today(0, 0, 0).toLocalDate();
        View main = start().getWindow().getDecorView();

        assertNotNull(App.getApp());
        assertEquals(today.getMonthValue() + "-" + today.getDayOfMonth(), text(main, R.id.activity_main_tv_date_md_t));
        assertEquals(today + " 12:00", text(main, R.id.activity_main_tv_date_md_c));
        assertEquals("50% (-50%)", text(main, R.id.activity_main_tv_d_t));
        assertEquals("12h 0m (-12h 0m)", text(main, R.id.activity_main_tv_d_c));
        assertEquals(today + " 00:00", text(main, R.id.activity_main_tv_d_c_1));
        // Week, month, season and year depend on the real date, so only their format is checked
        // here.
        for (int id : new int[]{R.id.activity_main_tv_w_t, R.id.activity_main_tv_m_t, R.id.activity_main_tv_s_t, R.id.activity_main_tv_y_t})
            assertTrue(text(main, id).matches("\\d+% \\(-\\d+%\\)"));
        assertTrue(text(main, R.id.activity_main_tv_y_c_1).matches(today.getYear() + "-01-01 00:00~" + today.getYear() + "-12-31 23:59"));
    }

    @Test
    public void notificationSwitchPostsAndCancels() {
        ActivityMain activity = start();
        Switch week = activity.findViewById(R.id.activity_main_sh_w);

        // Turning the week switch on stores the choice, posts notification id 1 and shows a toast.
        // While the stored help time has passed, it also opens the help prompt.
        week.performClick();
        idle();
        assertTrue(DataAccess.getConfig_IS_SHOW_WEEK(context));
        assertTrue(notificationText(1, R.id.custom_noti_title).matches("Week：\\d+% \\(-\\d+%\\)"));
        assertEquals("Notification: On", ShadowToast.getTextOfLatestToast());
        assertEquals("The notification is on. To read how the app works, open Help in the menu.", shadowOf(dialog()).getMessage());
        // Dismissing the prompt with the negative button pushes the next help reminder more than
        // 150 days ahead.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(DataAccess.getConfig_FIRST_RUN_SHOW_HELP(context) > System.currentTimeMillis() + Duration.ofDays(150).toMillis());

        week.performClick();
        idle();
        assertFalse(DataAccess.getConfig_IS_SHOW_WEEK(context));
        // Switching off cancels id 1. Across these tests, id 0 is the day, 1 the week, 2 the month
        // and 4 the year.
        assertNull(notification(1));
        assertEquals("Notification: Off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noteIsAddedShownAndDeleted() {
        TestClock.setLocalNow(TestClock.today(12, 0, 30));
        DataAccess.setConfig_IS_SHOW_DAY(context, true);
        ActivityMain activity = start();

        activity.findViewById(R.id.activity_main_iv_d_add_note).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText("  buy milk\n");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("buy milk", DataAccess.getConfig_NOTE_D(context));
        assertEquals("buy milk", text(activity.getWindow().getDecorView(), R.id.activity_main_tv_d_note));
        assertEquals(View.GONE, activity.findViewById(R.id.activity_main_iv_d_add_note).getVisibility());
        // The note takes the day notification's second line. After deletion, that line goes back
        // to the day's start time.
        assertEquals("buy milk", notificationText(0, R.id.custom_noti_desc_1));

        activity.findViewById(R.id.activity_main_iv_d_del_note).performClick();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("", DataAccess.getConfig_NOTE_D(context));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_main_iv_d_add_note).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_main_ll_d_note).getVisibility());
        assertEquals(TestClock.today(0, 0, 0).toLocalDate() + " 00:00", notificationText(0, R.id.custom_noti_desc_1));

        // Input made only of whitespace stores nothing, and the add button stays visible.
        activity.findViewById(R.id.activity_main_iv_d_add_note).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText(" \n ");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("", DataAccess.getConfig_NOTE_D(context));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_main_iv_d_add_note).getVisibility());
    }

    @Test
    public void menuRefreshSaysDone() {
        menuIntent(start(), R.id.menu_main_refresh);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuHelpPagesThroughFourPages() {
        menuIntent(start(), R.id.menu_main_help);
        // Each positive press moves forward one page until page 4.
        for (int page = 1; page < 4; page++) {
            assertEquals("Help...(" + page + "/4)", shadowOf(dialog()).getTitle());
            press(dialog(), DialogInterface.BUTTON_POSITIVE);
        }
        AlertDialog last = dialog();
        assertEquals("Help...(4/4)", shadowOf(last).getTitle());
        assertEquals("Close", last.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // On the last page the negative button steps back one page rather than closing.
        press(last, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Help...(3/4)", shadowOf(dialog()).getTitle());
    }

    @Test
    public void menuSettingsOpensTheSettingsScreen() {
        Intent intent = menuIntent(start(), R.id.menu_main_setting);
        assertEquals(ActivitySetting.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void menuThemesStoresRestartsAndReopens() {
        ActivityMain activity = start();
        menuIntent(activity, R.id.menu_main_app_theme);
        // Item 2 of the theme list is stored as theme 2, and the notification background changes
        // with it.
        shadowOf(dialog()).clickOnItem(2);
        idle();

        assertEquals(2, DataAccess.getConfig_APP_THEME(context));
        assertEquals(R.drawable.icon_bg_c, Tool.getNotiBgResId(context));
        // The activity finishes and asks to start itself again. That intent is built here so the
        // new theme takes effect.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        controller = Robolectric.buildActivity(ActivityMain.class, restart).setup();
        TypedValue primary = new TypedValue();
        ((ActivityMain) controller.get()).getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // This is the primary color that theme 2 resolves to in the reopened activity.
        assertEquals(0xFF212121, primary.data);
        // The reopened screen shows the theme list again only after a short delay, so the looper
        // is advanced 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Themes", shadowOf(dialog()).getTitle());
    }

    @Test
    public void menuFeedbackOpensTheStoreOrSaysItCannot() {
        ActivityMain activity = start();
        menuIntent(activity, R.id.menu_main_feedback);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // By default Robolectric lets any intent start, so the store link is opened.
        assertEquals("market://details?id=com.wellatec", shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on, nothing can handle the store link and the app shows a toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menuIntent(activity, R.id.menu_main_feedback);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Unable to process the request", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuPrivacyPolicyOpensTheDefaultPage() {
        // Without a locale qualifier the default policy page is used. RulesTest covers the two
        // Chinese variants.
        assertEquals("https://policy.example/app-privacy-policy/", menuIntent(start(), R.id.menu_main_privacy_policy).getDataString());
    }

    @Test
    public void menuMoreAppsOpensTheDeveloperPage() {
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", menuIntent(start(), R.id.menu_main_more_apps).getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        ActivityMain activity = start();
        // The negative button keeps the activity open and the positive one finishes it. Both
        // presses are counted, giving 2.
        activity.onBackPressed();
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(2, DataAccess.getConfigBackPressedCount(context));
    }

    @Test
    public void settingsScreenStoresEachChoice() {
        DataAccess.setConfig_IS_SHOW_DAY(context, true);
        DataAccess.setConfig_NOTI_ONGOING(context, true);
        controller = Robolectric.buildActivity(ActivitySetting.class).setup();
        ActivitySetting setting = (ActivitySetting) controller.get();
        Switch clearable = setting.findViewById(R.id.activity_setting_sh_noti_clearabled);
        // The clearable switch shows the inverse of the ongoing setting, so a stored ongoing true
        // leaves it unchecked.
        assertFalse(clearable.isChecked());

        clearable.performClick();
        assertFalse(DataAccess.getConfig_NOTI_ONGOING(context));
        // Toggling it reposts the day notification at once, without the ongoing flag.
        assertEquals(0, notification(0).flags & Notification.FLAG_ONGOING_EVENT);
        ((RadioButton) setting.findViewById(R.id.activity_setting_rb_mon)).performClick();
        assertEquals(1, DataAccess.getConfig_WEEK_START(context));
        ((RadioButton) setting.findViewById(R.id.activity_setting_rb_remtime)).performClick();
        assertEquals(1, DataAccess.getConfig_PERCENT_BY(context));
        Spinner refresh = setting.findViewById(R.id.activity_setting_spr_refresh_time);
        // The spinner has 15 entries. Position 4 stores a refresh time of 5, so each stored value
        // is its position plus one.
        assertEquals(15, refresh.getCount());
        refresh.setSelection(4);
        idle();
        assertEquals(5, DataAccess.getConfig_DEFAULT_NOTI_REFRESH_TIME(context));

        // Home in the action bar closes the settings screen.
        setting.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void bootRefreshesAndArmsTheAlarm() {
        DataAccess.setConfig_IS_SHOW_YEAR(context, true);
        // The boot broadcast, limited to the app's package, refreshes the year notification and
        // schedules the repeating alarm.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        idle();
        assertNotNull(notification(4));
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void alarmTicksAlarmReceiverEveryMinute() throws Exception {
        DataAccess.setConfig_IS_SHOW_MONTH(context, true);
        Tool.keepAlarmOn(context, true);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm repeats every 60000 ms on elapsed-realtime, independent of the wall clock that
        // TestClock moves.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertEquals(60 * 1000, alarm.getIntervalMs());

        // Firing the alarm's PendingIntent runs the tick, which posts the month notification.
        alarm.operation.send();
        idle();
        assertNotNull(notification(2));
        // The same AlarmReceiver is registered for the boot broadcast.
        ResolveInfo boot = context.getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()), 0).get(0);
        assertEquals(AlarmReceiver.class.getName(), boot.activityInfo.name);
    }

    @Test
    public void upgradeFromVersion15ResetsOldSettings() throws Exception {
        // The first check finds nothing stored and records version 15. The two settings are then
        // given non-default values.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionCode = 15;
        AppVerToolBase.setSingleton(new AppVerTool(App.getApp()));
        DataAccess.setConfig_REFRESH_MAX(context, 3);
        DataAccess.setConfig_USE_TIME_FROM_LAST_PAD(context, 5L);

        // Moving to 28 makes the stub call onAppUpdate with 15. That resets REFRESH_MAX to 15 and
        // USE_TIME_FROM_LAST_PAD to 0.
        info.versionCode = 28;
        AppVerToolBase.setSingleton(new AppVerTool(App.getApp()));
        assertEquals(15, DataAccess.getConfig_REFRESH_MAX(context));
        assertEquals(0L, DataAccess.getConfig_USE_TIME_FROM_LAST_PAD(context));
    }

    @Test
    public void versionNewsIsCheckedOnFirstResume() {
        start();
        // The first resume records version news "22" and shows no dialog for it.
        assertEquals("22", DataAccess.getConfig_VERSION_NEWS(context));
        assertNull(dialog());
    }

    @Test
    public void writeCodeAndNumberFormatLog() throws Exception {
        Tool.writeCode(context);
        String code = new String(Files.readAllBytes(new File(context.getFilesDir(), "temp_code.txt").toPath()));
        // The generated file holds 372 else-if branches, and the last one maps the final day of
        // the year to its drawable.
        assertEquals(372, code.split("else if").length - 1);
        assertTrue(code.endsWith("else if (m == 12 && d == 31) return R.drawable.ic_noti_md_12_31;"));

        Tool.test();
        // Tool.test logs a line under DefaultLogTag that ends with the locale's language, country
        // and display name.
        assertTrue(ShadowLog.getLogsForTag(Tool.DefaultLogTag).stream().anyMatch(log -> log.msg.endsWith("(en_US , US , United States)")));
    }
}
