package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding's ViewBinding (view binding runtime, not served): a binding
 * that hands out the root view of the layout it was made from.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
