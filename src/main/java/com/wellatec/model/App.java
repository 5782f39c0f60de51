/*
 * Application subclass that sets up shared services once per process, then steers themes and page
 * ads for each activity through lifecycle callbacks. onCreate records the instance for getApp(),
 * installs the AppVerTool singleton, starts MobileAds, registers the callbacks and finally builds
 * the PageAdShowHelp_new helper used by those callbacks and by tryShowPageAdDuringActivity. When
 * an activity is created, a theme is chosen from stored config if its package starts with the
 * app's or the publib library's package. Resumes and pauses are forwarded to the ad helper, and
 * failures on these paths go to PubTool.handleException instead of being thrown.
 */
package com.wellatec.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.wellatec.ActivityMain;
import com.wellatec.R;

import javax.annotation.Nullable;

import tw.com.albert.publib.AppVerToolBase;
import tw.com.albert.publib.ChkAppNetworkOrExit;
import tw.com.albert.publib.PageAdShowHelp_new;
import tw.com.albert.publib.PubTool;

public class App extends MultiDexApplication {

    /**
     * Set in onCreate; getApp() returns null before that.
     */
    private static App app;
    public int needRestartAppForThemeChange = 0;
    private PageAdShowHelp_new pageAdShowHelp;

    private Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Runs inside the activity's own super.onCreate, ahead of its setContentView, so the
            // chosen theme applies to the views it inflates.
            setForCustomActivityTheme(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            try {
                // The returned boolean decides ad display: the helper is told ads may show only
                // when it is false. The no-ad deadline is supplied as a lambda, so the current
                // stored value is read on each resume.
                final boolean adExpired = ChkAppNetworkOrExit.getInst().doOnActivityResume(activity, ActivityMain.class, 1616230800000L, () -> DataAccess.getConfig_NO_AD_DEADLINE(activity), null);
                pageAdShowHelp.doOnActivityResumed(activity, () -> !adExpired);
            } catch (Exception e) {
                PubTool.handleException("MainTag", e);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            try {
                pageAdShowHelp.doOnActivityPaused(activity);
            } catch (Exception e) {
                PubTool.handleException("MainTag", e);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        PubTool.currentRefApp = this;
        AppVerToolBase.setSingleton(new AppVerTool(app));

        MobileAds.initialize(this, initializationStatus -> {
        });

        registerActivityLifecycleCallbacks(callback);
        // Built after the callbacks are registered and passed the same isMyOwnClass test used for
        // themes; a callback reaching it while still null would throw into the surrounding catch.
        pageAdShowHelp = new PageAdShowHelp_new(this, 180000L, () -> DataAccess.getConfig_NO_AD_DEADLINE(this), activity -> isMyOwnClass(activity));
    }

    public static App getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Example: stored theme 3 selects AppTheme_3, while 0 or any value outside 1 to 4 keeps
     * AppTheme. Activities failing isMyOwnClass keep their declared theme.
     */
    private void setForCustomActivityTheme(final Activity activity) {
        try {
            if (isMyOwnClass(activity)) {
                int theme = DataAccess.getConfig_APP_THEME(activity);
                int stid = R.style.AppTheme;
                if (theme == 0) {

                } else if (theme == 1) {
                    stid = R.style.AppTheme_1;
                } else if (theme == 2) {
                    stid = R.style.AppTheme_2;

                } else if (theme == 3) {
                    stid = R.style.AppTheme_3;
                } else if (theme == 4) {
                    stid = R.style.AppTheme_4;
                }

                activity.setTheme(stid);
            }
        } catch (Exception e) {
            PubTool.handleException("MainTag", e);
        }
    }

    /**
     * A plain prefix test on package names: com.wellatec.model classes match com.wellatec, so
     * subpackages count as the app's own.
     */
    private static boolean isMyOwnClass(Activity activity) {
        final String activityPackageName = activity.getClass().getPackage().getName();
        final String appPackageName = R.class.getPackage().getName();
        final String libPackageName = tw.com.albert.publib.R.class.getPackage().getName();
        return activityPackageName.startsWith(appPackageName) || activityPackageName.startsWith(libPackageName);
    }

    /**
     * 嘗試在activity執行期間顯示頁面廣告
     *
     * @param activity
     * @param pendingCommand 可為null
     */
    public void tryShowPageAdDuringActivity(final Activity activity, @Nullable final Runnable pendingCommand) {
        // Exceptions from the helper are reported and swallowed, so callers such as the settings
        // listeners carry on after a failed ad attempt.
        try {
            pageAdShowHelp.tryShowPageAdDuringActivity(activity, pendingCommand);
        } catch (Exception e) {
            PubTool.handleException("MainTag", e);
        }
    }
}
