package tw.com.albert.publib;

import android.app.Activity;

/**
 * Stand-in for the library's ad network check: there is no ad service here, so it checks nothing,
 * never ends an activity and reports the ads as not expired.
 */
public class ChkAppNetworkOrExit {
    private static final ChkAppNetworkOrExit inst = new ChkAppNetworkOrExit();

    public static ChkAppNetworkOrExit getInst() {
        return inst;
    }

    public boolean doOnActivityResume(Activity activity, Class<?> mainActivityClass, long adDeadline,
                                      PubTool.IMyOInterface<Long> noAdDeadline, Runnable onExit) {
        return false;
    }
}
