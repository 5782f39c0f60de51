package tw.com.albert.publib;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Small working replacement of the library's exit confirmation: OK and Cancel call OnOkClick and
 * OnCancelClick.
 */
public class DialogCheckExit extends AlertDialog {
    public DialogCheckExit(Context context, int iconResId) {
        super(context);
        setIcon(iconResId);
        setMessage(context.getString(R.string.publib_exit_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> OnOkClick());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> OnCancelClick());
    }

    protected void OnOkClick() {
        dismiss();
    }

    protected void OnCancelClick() {
        dismiss();
    }
}
