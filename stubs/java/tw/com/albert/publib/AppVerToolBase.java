package tw.com.albert.publib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/**
 * Small working replacement of the library's version check: it keeps the last seen version code
 * and, when the singleton is set, tells the subclass about an update or a new install.
 */
public abstract class AppVerToolBase {
    private static final String SETTINGS = "PUBLIB_APP_VER";
    private final Application app;

    public AppVerToolBase(Application application) {
        app = application;
    }

    protected Application getApp() {
        return app;
    }

    /**
     * lastVersion is null when the app was updated from a version that stored none.
     */
    protected abstract void onAppUpdate(Integer lastVersion, int nowVersion);

    protected abstract void onAppNewInstall(int nowVersion);

    public static void setSingleton(AppVerToolBase tool) {
        tool.checkVersion();
    }

    private void checkVersion() {
        try {
            PackageInfo info = PubTool.getPackageInfo(app);
            int nowVersion = info.versionCode;
            SharedPreferences p = app.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
            if (p.contains("LAST_VERSION_CODE")) {
                int lastVersion = p.getInt("LAST_VERSION_CODE", nowVersion);
                if (lastVersion != nowVersion)
                    onAppUpdate(lastVersion, nowVersion);
            } else if (info.lastUpdateTime != info.firstInstallTime) {
                onAppUpdate(null, nowVersion);
            } else {
                onAppNewInstall(nowVersion);
            }
            p.edit().putInt("LAST_VERSION_CODE", nowVersion).commit();
        } catch (Exception e) {
            PubTool.handleException(e);
        }
    }
}
