/*
 * Binds the details layout by letting ViewDataBinding.mapBindings walk the root view into a
 * five-slot array, indexed by sViewsWithIds, and handing those slots to the base class. With no
 * variables or observed fields, a binding pass only clears the dirty flag that invalidateAll sets.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dravorio.game.box.game.R;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 holds the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsWeb, 1);
        sViewsWithIds.put(R.id.detailsPlayClick, 2);
        sViewsWithIds.put(R.id.returnCvClick, 3);
        sViewsWithIds.put(R.id.detailsReturnIconClick, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final FrameLayout rootLayout;

    public ActivityDetailsBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // 5 is the array length: the root in slot 0 plus the four mapped ids in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its expected widget type: slot 2 is the play text, 4 the icon, 1
        // the web view and 3 the card.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (WebView) bindings[1]
            , (CardView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, so it narrows the flags to 0x1
        // and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The reset takes the same lock that invalidateAll and hasPendingBindings use to read
            // and write this long.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
