package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for the data binding adapters' TextViewBindingAdapter (not served): sets a bound text
 * on a TextView, leaving the view alone when the text is the same (so the cursor and selection of
 * an edited field stay where they are).
 */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && !(oldText instanceof Spanned) && TextUtils.equals(text, oldText)) {
            return;
        }
        // Unlike the library, equal plain text is set again over Spanned old text, as an EditText
        // holds.
        view.setText(text);
    }
}
