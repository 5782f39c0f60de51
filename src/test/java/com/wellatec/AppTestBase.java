/*
 * Shared Robolectric helpers for the app's tests. They build and resume the main activity, run
 * queued main-looper work, take the newest alert dialog and click its buttons, read text from
 * views and posted notifications, and fire menu items. controller keeps the last activity built so
 * tearDown can pause it.
 */
package com.wellatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the tests share: starting the main screen, dialogs, notifications and menu items.
 */
abstract class AppTestBase {
    final Context context = RuntimeEnvironment.getApplication();
    ActivityController<?> controller;

    @After
    public void tearDown() {
        // Restores the default time zone that TestClock may have moved, so later tests read the
        // real clock.
        TestClock.reset();
        if (controller != null)
            controller.pause();
    }

    ActivityMain start() {
        // setup() drives create, start and resume, so the rows are filled before the caller reads
        // them.
        controller = Robolectric.buildActivity(ActivityMain.class).setup();
        return (ActivityMain) controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work the click posted to the main looper, such as a follow-up dialog,
        // before the caller checks results.
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    Notification notification(int id) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    String notificationText(int id, int viewId) {
        // Inflates the notification's RemoteViews into a view tree so its text can be read like
        // the screen's.
        return text(notification(id).contentView.apply(context, null), viewId);
    }

    Intent menuIntent(ActivityMain activity, int itemId) {
        activity.onOptionsItemSelected(new RoboMenuItem(itemId));
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

}
