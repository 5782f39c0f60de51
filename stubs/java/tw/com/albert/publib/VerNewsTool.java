package tw.com.albert.publib;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Small working replacement of the library's version news: shows the news of a news version once.
 */
public abstract class VerNewsTool {
    private final Context context;
    private final int iconResId;
    private final PubTool.IMyOInterface<Integer> newsVersion;
    private final PubTool.IMyOInterface<String> getShownVersion;
    private final PubTool.IMyIInterface<String> setShownVersion;

    public VerNewsTool(Context context, int iconResId, PubTool.IMyOInterface<Integer> newsVersion,
                       PubTool.IMyOInterface<String> getShownVersion, PubTool.IMyIInterface<String> setShownVersion) {
        this.context = context;
        this.iconResId = iconResId;
        this.newsVersion = newsVersion;
        this.getShownVersion = getShownVersion;
        this.setShownVersion = setShownVersion;
    }

    protected abstract String onGetVersionNews(int versionCode);

    /**
     * When the stored value differs from the news version, shows that version's news unless it is
     * empty, and stores the news version.
     */
    public void checkThenTryShowVerNewsDiag() {
        String version = String.valueOf(newsVersion.runAndReturn());
        if (version.equals(getShownVersion.runAndReturn()))
            return;
        String news = PubTool.GetEmptyStrIfNullOrOri(onGetVersionNews(newsVersion.runAndReturn()));
        if (news.trim().length() > 0) {
            new AlertDialog.Builder(context)
                    .setIcon(iconResId)
                    .setTitle(R.string.publib_version_news)
                    .setMessage(news)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
        setShownVersion.runNoReturn(version);
    }
}
