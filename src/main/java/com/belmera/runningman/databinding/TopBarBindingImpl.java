/*
 * Makes the top bar binding concrete. The root, a text view without an id and the top bar fill
 * three slots, and a click on that text view calls login on the current LoginActivity.ClickProxy
 * if one is set. setVariable routes BR.item to setItem and BR.handler to setLoginHandler, which
 * stores the handler and raises bit 0x2. invalidateAll raises 0x4, the only bit executeBindings
 * acts on, and that bit attaches the click listener.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.R;
import com.belmera.runningman.ui.LoginActivity;

@SuppressWarnings("unchecked")
public class TopBarBindingImpl extends TopBarBinding implements com.belmera.runningman.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the top bar has an id here; slot 1, the text view, is found through its binding
        // tag.
        sViewsWithIds.put(R.id.mTopBarLayout, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public TopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = the root, the text view and the top bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velnono.base.widget.TopBarLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.belmera.runningman.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that attaches the listener; assigning it replaces any 0x2 set
                // earlier.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Both recognised ids return true, and a value of the wrong type throws
            // ClassCastException in the cast. Any other id returns false.
            if (com.belmera.runningman.BR.item == variableId) {
                setItem((com.belmera.runningman.viewmodel.FormViewModel) variable);
            }
            else if (com.belmera.runningman.BR.handler == variableId) {
                setLoginHandler((LoginActivity.ClickProxy) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable com.belmera.runningman.viewmodel.FormViewModel Item) {
    }

    public void setLoginHandler(@Nullable LoginActivity.ClickProxy LoginHandler) {
        this.loginHandler = LoginHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Raises only 0x2, which executeBindings does not test, so the listener stays as it is and
        // the new handler is used at the next click.
        notifyPropertyChanged(com.belmera.runningman.BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock; bits set during the pass wait for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginHandler
        com.belmera.runningman.ui.LoginActivity.ClickProxy loginHandler = this.loginHandler;
        // loginHandler != null
        boolean loginHandlerJavaLangObjectNull = false;



        // Tests the local copy, so the handler that was checked is the one called. With no
        // handler, the click is dropped; position is not used.
        loginHandlerJavaLangObjectNull = (loginHandler) != (null);
        if (loginHandlerJavaLangObjectNull) {
            loginHandler.login();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): loginHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
