package tw.com.albert.publib;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the library's page ads: there is no ad service here, so no ad shows and a pending
 * command runs at once.
 */
public class PageAdShowHelp_new {
    public interface IActivityFilter {
        boolean accept(Activity activity);
    }

    public PageAdShowHelp_new(Application application, long intervalMs, PubTool.IMyOInterface<Long> noAdDeadline, IActivityFilter filter) {
    }

    public void doOnActivityResumed(Activity activity, PubTool.IMyOInterface<Boolean> mayShowAd) {
    }

    public void doOnActivityPaused(Activity activity) {
    }

    public void tryShowPageAdDuringActivity(Activity activity, Runnable pendingCommand) {
        if (pendingCommand != null)
            pendingCommand.run();
    }
}
