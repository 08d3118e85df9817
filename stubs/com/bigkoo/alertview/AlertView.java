// Stand-in for AlertView (com.bigkoo.alertview, dialog library, served by no registry): an alert with a title,
// a message, a cancel button and the destructive then other buttons, shown as an android.app.AlertDialog;
// a press tells the listener the button's index, or CANCELPOSITION for cancel.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style {
        Alert
    }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> notify(onItemClickListener, CANCELPOSITION));
        }
        // An alert holds two buttons beside cancel: the first and second of destructive then others.
        if (buttons.size() > 0) {
            builder.setPositiveButton(buttons.get(0), (d, which) -> notify(onItemClickListener, 0));
        }
        // Buttons past the second are dropped in this stub, unlike AlertView, which in Alert style
        // shows every destructive and other button.
        if (buttons.size() > 1) {
            builder.setNeutralButton(buttons.get(1), (d, which) -> notify(onItemClickListener, 1));
        }
        dialog = builder.create();
    }

    private void notify(OnItemClickListener listener, int position) {
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    public void show() {
        dialog.show();
    }
}
