package tw.com.albert.publib;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * Small working replacement of the library's text input dialog: a title and a text field holding
 * the given text; OK hands the entered text to OnTextInputDone. The library also shows an ad in
 * it; that part is a stand-in that shows none.
 */
public class DialogInputText extends AlertDialog {
    private final EditText editText;

    public DialogInputText(Context context, String title, String text, boolean multiLine, boolean showAd, long noAdDeadline) {
        super(context);
        editText = new EditText(context);
        editText.setText(text);
        if (multiLine)
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setTitle(title);
        setView(editText);
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> OnTextInputDone(editText.getText().toString()));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> dismiss());
    }

    protected void OnTextInputDone(String s) {
        dismiss();
    }
}
