package tw.com.albert.publib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Small working replacement of the library's PubTool, written from what the app calls: date maths
 * on java.util.Calendar, text helpers, install times and exception logging. Months are counted
 * from 0, as Calendar counts them. The ad banner (setAD) is a plain stand-in that shows no ad.
 */
public class PubTool {
    public static final String DefaultLogTag = "PubLib";
    public static Application currentRefApp;

    public interface IMyOInterface<O> {
        O runAndReturn();
    }

    public interface IMyIInterface<I> {
        void runNoReturn(I i);
    }

    public static void handleException(Exception e) {
        handleException(DefaultLogTag, e);
    }

    public static void handleException(String tag, Exception e) {
        Log.e(tag, "exception", e);
    }

    public static String GetEmptyStrIfNullOrOri(String s) {
        return s == null ? "" : s;
    }

    public static String getColon() {
        return ": ";
    }

    /**
     * Format code 20 is the date with hours and minutes, e.g. 2026-12-17 14:05.
     */
    public static String getDateTimeString(Context context, Date date, int formatCode) {
        if (formatCode != 20)
            throw new IllegalArgumentException("no such format: " + formatCode);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    public static long getFirstInstallAppTime(Context context, long defaultTime) {
        try {
            return getPackageInfo(context).firstInstallTime;
        } catch (Exception e) {
            handleException(e);
            return defaultTime;
        }
    }

    /**
     * True when the app was installed as an update (its last update is not its first install)
     * and that update lies no more than the given minutes back.
     */
    public static boolean isInstallFromUpdateAndInstTimeWithin(Context context, int minutes) {
        try {
            PackageInfo info = getPackageInfo(context);
            return info.lastUpdateTime != info.firstInstallTime
                    && System.currentTimeMillis() - info.lastUpdateTime <= minutes * 60 * 1000L;
        } catch (Exception e) {
            handleException(e);
            return false;
        }
    }

    static PackageInfo getPackageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * Stand-in for the ad banner: there is no ad service here, so the container stays empty.
     */
    public static void setAD(Activity activity, float heightRate, ViewGroup container, long noAdDeadline, boolean show) {
    }

    private static Calendar calendarOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static Date startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * The last whole second before the given start of a span.
     */
    private static Date secondBefore(Calendar start) {
        start.add(Calendar.SECOND, -1);
        return start.getTime();
    }

    public static Date getTodayNoTimeUsePool() {
        return startOfDay(Calendar.getInstance());
    }

    /**
     * 23:59:59 of the given date's day.
     */
    public static Date getLastSecUsePool(Date date) {
        Calendar c = calendarOf(date);
        startOfDay(c);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return secondBefore(c);
    }

    public static Date getThisWeekSunUsePool(int weekOffset) {
        Calendar c = Calendar.getInstance();
        startOfDay(c);
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK) + 7 * weekOffset);
        return c.getTime();
    }

    public static Date getThisWeekSatEndSecUsePool(int weekOffset) {
        Calendar c = calendarOf(getThisWeekSunUsePool(weekOffset));
        c.add(Calendar.DAY_OF_MONTH, 7);
        return secondBefore(c);
    }

    public static Date getMonthStartUsePool(int monthOffset) {
        Calendar c = Calendar.getInstance();
        startOfDay(c);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset);
        return c.getTime();
    }

    public static Date getMonthEndSecUsePool(int monthOffset) {
        return secondBefore(calendarOf(getMonthStartUsePool(monthOffset + 1)));
    }

    public static Date getYearStartUsePool(int yearOffset) {
        Calendar c = calendarOf(getMonthStartUsePool(0));
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.add(Calendar.YEAR, yearOffset);
        return c.getTime();
    }

    public static Date getYearEndSecUsePool(int yearOffset) {
        return secondBefore(calendarOf(getYearStartUsePool(yearOffset + 1)));
    }

    public static Date addDaysUsePool(Date date, int days) {
        Calendar c = calendarOf(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static Date addMonthsUsePool(Date date, int months) {
        Calendar c = calendarOf(date);
        c.add(Calendar.MONTH, months);
        return c.getTime();
    }

    /**
     * {year, month counted from 0, day of month}.
     */
    public static int[] getYearMonthDayUsePool(Date date) {
        Calendar c = calendarOf(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 00:00 of the given day; the month is counted from 0.
     */
    public static Date createDateUsePool(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }

    /**
     * Whether date lies within start and end, both included.
     */
    public static boolean isBetweenDays(Date date, Date start, Date end) {
        return !date.before(start) && !date.after(end);
    }
}
