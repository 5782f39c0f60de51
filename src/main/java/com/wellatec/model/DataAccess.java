/*
 * Persists the app's user settings as typed key/value pairs in one private SharedPreferences file
 * named by SETTINGS, through pairs of static getters and setters that keep no in-memory state
 * between calls. Each getter reopens the file and returns the stored value, or a hard-coded
 * fallback when the key is absent. Each setter writes one or two keys and calls commit, so the
 * value is on disk before the call returns. Several setters remove the key instead of writing it
 * when given the getter's fallback, which leaves later reads unchanged. The ongoing-notification
 * getter computes its fallback from the install time and the device manufacturer.
 */
package com.wellatec.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Date;

import tw.com.albert.publib.PubTool;

public class DataAccess {
    /**
     * Single file name passed to every getSharedPreferences call here; changing it would leave all
     * values saved under the old name unreachable.
     */
    private static final String SETTINGS ="SETTINGS";

    //版本新訊
    public static String getConfig_VERSION_NEWS(Context context) {
        // Returns an empty string until some version news has been saved.
        SharedPreferences p = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getString("VERSION_NEWS", "");
    }
    /**
     * Called back by the version-news tool so that the next read returns what was saved.
     */
    public static void setConfig_VERSION_NEWS(Context context, String versionNews) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putString("VERSION_NEWS", versionNews);
        // commit writes synchronously and returns a success flag that is ignored here, as in every
        // setter of this class.
        e.commit();
    }

    //日期短格式
    public static boolean getConfig_IS_SHOW_DATE_MD(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Unset means the short date format reads as off.
        return p.getBoolean("SHOW_DATE_MD", false);
    }
    public static void setConfig_IS_SHOW_DATE_MD(Context context, boolean isShowDateMd) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putBoolean("SHOW_DATE_MD", isShowDateMd);
        e.commit();
    }

    //顯示 星期
    public static boolean getConfig_IS_SHOW_DAY(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // This flag and the week, month, season and year flags below all read false until a value
        // is stored.
        return p.getBoolean("IS_SHOW_DAY", false);
    }
    public static void setConfig_IS_SHOW_DAY(Context context, boolean isShowDay) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putBoolean("IS_SHOW_DAY", isShowDay);
        e.commit();
    }

    //顯示 週
    public static boolean getConfig_IS_SHOW_WEEK(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getBoolean("IS_SHOW_WEEK", false);
    }
    public static void setConfig_IS_SHOW_WEEK(Context context, boolean isShowWeek) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putBoolean("IS_SHOW_WEEK", isShowWeek);
        e.commit();
    }

    //顯示 月
    public static boolean getConfig_IS_SHOW_MONTH(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getBoolean("IS_SHOW_MONTH", false);
    }
    public static void setConfig_IS_SHOW_MONTH(Context context, boolean isShowMonth) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putBoolean("IS_SHOW_MONTH", isShowMonth);
        e.commit();
    }

    //顯示 季
    public static boolean getConfig_IS_SHOW_SEASON(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getBoolean("IS_SHOW_SEASON", false);
    }
    public static void setConfig_IS_SHOW_SEASON(Context context, boolean isShowSeason) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putBoolean("IS_SHOW_SEASON", isShowSeason);
        e.commit();
    }

    //顯示 年
    public static boolean getConfig_IS_SHOW_YEAR(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getBoolean("IS_SHOW_YEAR", false);
    }
    public static void setConfig_IS_SHOW_YEAR(Context context, boolean isShowYear) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putBoolean("IS_SHOW_YEAR", isShowYear);
        e.commit();
    }

    //週起始日
    public static int getConfig_WEEK_START(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Reads 0 when unset; the setter stores whatever int it is given, with no range check.
        return p.getInt("WEEK_START", 0);
    }
    public static void setConfig_WEEK_START(Context context, int weekStart) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putInt("WEEK_START", weekStart);
        e.commit();
    }

    //計算%數依
    public static int getConfig_PERCENT_BY(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Same pattern: 0 when unset, no validation on write.
        return p.getInt("PERCENT_BY", 0);
    }
    public static void setConfig_PERCENT_BY(Context context, int percentBy) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putInt("PERCENT_BY", percentBy);
        e.commit();
    }

    //優先順序
    @Deprecated
    public static boolean getConfig_IS_PRIORITY_HIGH(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Reads true when the key is absent.
        return p.getBoolean("IS_PRIORITY_HIGH", true);
    }
    @Deprecated
    public static void setConfig_IS_PRIORITY_HIGH(Context context, boolean isPriorityHigh) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        // True removes the key instead of storing it; because the getter's fallback is also true,
        // reads see the same value either way and only false is kept on disk.
        if(isPriorityHigh)
            e.remove("IS_PRIORITY_HIGH");
        else
            e.putBoolean("IS_PRIORITY_HIGH", isPriorityHigh);
        e.commit();
    }

    //通知狀態，與更新時間
    public static class NOTI_STATUS {
        /**
         * Package-private, so only code in the same package can read the fields directly.
         */
        String status = "";
        /**
         * Milliseconds since the epoch of the last setConfig_NOTI_STATUS call, or 0 if it was
         * never called.
         */
        long updateTime = 0;
        public NOTI_STATUS(String status, long updateTime) {
            this.status = status;
            this.updateTime = updateTime;
        }
    }
    public static NOTI_STATUS getConfig_NOTI_STATUS(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Reads the two keys separately; absent keys give an empty status and time 0.
        return new NOTI_STATUS(p.getString("NOTI_STATUS", ""), p.getLong("NOTI_STATUS_UPDATE_TIME", 0));
    }
    public static void setConfig_NOTI_STATUS(Context context, String status) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putString("NOTI_STATUS", status);
        // The time is taken from the system clock, not from the caller, so each status write also
        // records when it happened; both puts land in the same commit.
        e.putLong("NOTI_STATUS_UPDATE_TIME", System.currentTimeMillis());
        e.commit();
    }


    //更新全時百分比到通知的時間
    @Deprecated
    public static Long getConfig_REFRESH_ALL_TIME_PERCENT_NOTI_TIME(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Reads 0 when unset; the long is boxed into the returned Long.
        return p.getLong("REFRESH_ALL_TIME_PERCENT_NOTI_TIME", 0);
    }
    @Deprecated
    public static void setConfig_REFRESH_ALL_TIME_PERCENT_NOTI_TIME(Context context, Long time) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        // A time of 0 deletes the key, matching the getter's 0 fallback; passing a null Long
        // throws NullPointerException when it is unboxed for the comparison.
        if(time == 0)
            e.remove("REFRESH_ALL_TIME_PERCENT_NOTI_TIME");
        else
            e.putLong("REFRESH_ALL_TIME_PERCENT_NOTI_TIME", time);
        e.commit();
    }

    public static Long getConfig_ALARMRECEIVER_TICK_REALLY_WORK_TIME(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Reads 0 when unset.
        return p.getLong("ALARMRECEIVER_TICK_REALLY_WORK_TIME", 0);
    }
    public static void setConfig_ALARMRECEIVER_TICK_REALLY_WORK_TIME(Context context, Long time) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
            // Unlike the removing setters, 0 is stored as is; a null Long throws
            // NullPointerException on unboxing.
            e.putLong("ALARMRECEIVER_TICK_REALLY_WORK_TIME", time);
        e.commit();
    }

    @Deprecated
    public static int getConfig_REFRESH_MAX(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Falls back to 15 when unset.
        return p.getInt("REFRESH_MAX", 15);
    }
    @Deprecated
    public static void setConfig_REFRESH_MAX(Context context, int refreshMax) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        // 15 equals the getter's fallback, so it is removed rather than stored. For example,
        // setting 15 deletes the key and a read gives 15, while setting 30 stores 30.
        if(refreshMax == 15)
            e.remove("REFRESH_MAX");
        else
            e.putInt("REFRESH_MAX", refreshMax);
        e.commit();
    }

    //通知預設更新頻率
    public static int getConfig_DEFAULT_NOTI_REFRESH_TIME(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Falls back to 1 when unset.
        return p.getInt("DEFAULT_NOTI_REFRESH_TIME", 1);
    }
    public static void setConfig_DEFAULT_NOTI_REFRESH_TIME(Context context, int newVal) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putInt("DEFAULT_NOTI_REFRESH_TIME", newVal);
        e.commit();
    }

    /**
     * This and each NOTE_ getter below read an empty string when unset, and each matching setter
     * stores the given string unchanged.
     */
    public static String getConfig_NOTE_MD(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getString("NOTE_MD", "");
    }
    public static void setConfig_NOTE_MD(Context context, String note) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putString("NOTE_MD", note);
        e.commit();
    }

    public static String getConfig_NOTE_D(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getString("NOTE_D", "");
    }
    public static void setConfig_NOTE_D(Context context, String note) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putString("NOTE_D", note);
        e.commit();
    }

    public static String getConfig_NOTE_W(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getString("NOTE_W", "");
    }
    public static void setConfig_NOTE_W(Context context, String note) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putString("NOTE_W", note);
        e.commit();
    }

    public static String getConfig_NOTE_M(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getString("NOTE_M", "");
    }
    public static void setConfig_NOTE_M(Context context, String note) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putString("NOTE_M", note);
        e.commit();
    }

    public static String getConfig_NOTE_S(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getString("NOTE_S", "");
    }
    public static void setConfig_NOTE_S(Context context, String note) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putString("NOTE_S", note);
        e.commit();
    }

    public static String getConfig_NOTE_Y(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getString("NOTE_Y", "");
    }
    public static void setConfig_NOTE_Y(Context context, String note) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putString("NOTE_Y", note);
        e.commit();
    }

    //常駐通知：預設值依安裝時間與手機廠牌而定
    public static boolean getConfig_NOTI_ONGOING(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // The install time is compared against the millisecond values of the two fixed dates
        // below.
        long appInstallTime = PubTool.getFirstInstallAppTime(context, 0L);
        Date fromDate = PubTool.createDateUsePool(2020,3,15);
        Date toDate = PubTool.createDateUsePool(2020,5,29);

        // Holds the fallback that applies only while NOTI_ONGOING has never been stored.
        boolean defForDefault = false;
        // Installs before fromDate default to on.
        if( appInstallTime < fromDate.getTime() ) {
            defForDefault = true;
        } else if ( fromDate.getTime() <= appInstallTime && appInstallTime < toDate.getTime() ) {
            // Installs from fromDate up to, but not including, toDate default to off.
            defForDefault = false;
        } else {
            // For later installs the flag is first set true for the four listed manufacturers and
            // then inverted below, so those devices default to off and all others to on.
            try {
                // trim and equalsIgnoreCase let a value with stray spaces or a different letter
                // case still match.
                String mf = Build.MANUFACTURER.trim();
                if( mf.equalsIgnoreCase("Oppo") || mf.equalsIgnoreCase("Huawei") || mf.equalsIgnoreCase("Vivo") || mf.equalsIgnoreCase("Xiaomi") ) {
                    defForDefault = true;
                }
            }
            catch (Exception x){
                // If reading the manufacturer throws, the flag stays false and the inversion makes
                // the default on.
                PubTool.handleException("SuperBear", x);
            }
            // Worked cases: a listed manufacturer goes from true to false, and any other device
            // goes from false to true.
            defForDefault = !defForDefault;
        }
        // A stored value always wins; the computed default is used only when the key is absent.
        return p.getBoolean("NOTI_ONGOING", defForDefault);
    }
    public static void setConfig_NOTI_ONGOING(Context context, boolean isOngoing) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putBoolean("NOTI_ONGOING", isOngoing);
        e.commit();
    }

    public static long getConfig_FIRST_RUN_SHOW_HELP(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // 0 means no time has been stored yet.
        return p.getLong("FIRST_RUN_SHOW_HELP", 0);
    }
    public static void putConfig_FIRST_RUN_SHOW_HELP(Context context, long time) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putLong("FIRST_RUN_SHOW_HELP", time);
        e.commit();
    }

    //上次使用時間（時間差）
    @Deprecated
    public static long getConfig_USE_TIME_FROM_LAST_PAD(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getLong("USE_TIME_FROM_LAST_PAD", 0);
    }
    @Deprecated
    public static void setConfig_USE_TIME_FROM_LAST_PAD(Context context, long newVal) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        // 0 removes the key, matching the getter's 0 fallback.
        if( newVal == 0)
            e.remove("USE_TIME_FROM_LAST_PAD");
        else
            e.putLong("USE_TIME_FROM_LAST_PAD", newVal);
        e.commit();
    }

    //啟始主題
    public static void setConfig_APP_THEME(Context context, int newVal) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        // Theme 0 deletes the key and the getter's fallback is 0, so any theme value kept on disk
        // is non-zero.
        if( newVal == 0)
            e.remove("APP_THEME");
        else
            e.putInt("APP_THEME", newVal);
        e.commit();
    }
    public static int getConfig_APP_THEME(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getInt("APP_THEME", 0);
    }

    //無廣告期限
    public static long getConfig_NO_AD_DEADLINE(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // When unset, the fallback comes from getDefVal_NO_AD_DEADLINE.
        return p.getLong("NO_AD_DEADLINE", getDefVal_NO_AD_DEADLINE(context));
    }
    public static void setConfig_NO_AD_DEADLINE(Context context, long newVal) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putLong("NO_AD_DEADLINE", newVal);
        e.commit();
    }
    /**
     * Ignores context and returns 0, so an unset deadline reads as 0.
     */
    private static long getDefVal_NO_AD_DEADLINE(Context context) {
        return 0;
    }

    //返回前 顯示意見回饋
    public static boolean getConfigShowFeedBackBeforeExit(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Reads true until false is stored.
        return p.getBoolean("SHOW_FEEDBACK_BEFORE_EXIT", true);
    }

    public static void setConfigShowFeedBackBeforeExit(Context context, boolean value) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putBoolean("SHOW_FEEDBACK_BEFORE_EXIT", value);
        e.commit();
    }

    //返回前統計點擊次數
    public static int getConfigBackPressedCount(Context context) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return p.getInt("BACK_PRESSED_COUNT", 0);
    }

    /**
     * Stores the given count as is; this class never increments it, so a caller must read, add and
     * write back.
     */
    public static void setConfigBackPressedCount(Context context, int count) {
        SharedPreferences p=context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e=p.edit();
        e.putInt("BACK_PRESSED_COUNT", count);
        e.commit();
    }
}
