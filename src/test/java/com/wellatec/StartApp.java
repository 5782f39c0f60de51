/*
 * Prints what a freshly started main screen shows, without asserting anything. For each of the six
 * rows it prints whether the row's notification switch is on, then its visible, non-empty text
 * views. It then prints the visible lines of each posted notification.
 */
package com.wellatec;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: Robolectric creates App from the manifest and starts ActivityMain, as Android
 * would; this prints what the screen shows and the notifications that are posted.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Each pair holds a view-name fragment and the label that is printed. The view ids are
        // built from the fragment.
        String[][] rows = {{"date_md", "Today's date"}, {"d", "Day"}, {"w", "Week"}, {"m", "Month"}, {"s", "Season"}, {"y", "Year"}};
        for (String[] row : rows) {
            System.out.println(row[1] + " [notification " + (((Switch) view(activity, "sh_" + row[0])).isChecked() ? "on" : "off") + "]");
            for (String part : new String[]{"t", "c", "c_1", "note"}) {
                View v = view(activity, "tv_" + row[0] + "_" + part);
                // The null check skips part names that have no matching view in the layout.
                if (v != null && v.isShown() && ((TextView) v).length() > 0)
                    System.out.println("  " + ((TextView) v).getText());
            }
        }
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification n : manager.getActiveNotifications()) {
            // Applying the notification's RemoteViews gives real views whose visibility and text
            // can be read.
            View shown = n.getNotification().contentView.apply(activity.getApplicationContext(), null);
            System.out.println("Notification " + n.getId() + ":");
            for (int id : new int[]{R.id.custom_noti_title, R.id.custom_noti_desc, R.id.custom_noti_desc_1})
                if (shown.findViewById(id).getVisibility() == View.VISIBLE)
                    System.out.println("  " + ((TextView) shown.findViewById(id)).getText());
        }
    }

    private static View view(ActivityMain activity, String name) {
        // Looks up the id by name at run time, since view ids are formed from the row and part
        // fragments.
        return activity.findViewById(activity.getResources().getIdentifier("activity_main_" + name, "id", activity.getPackageName()));
    }
}
