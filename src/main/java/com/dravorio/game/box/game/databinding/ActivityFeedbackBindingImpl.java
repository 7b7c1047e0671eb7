/*
 * Supplies the feedback screen's binding. The constructor hands the views it receives straight to
 * ActivityFeedbackBinding, and the remaining methods track one dirty flag, since no variables or
 * observed fields are declared. invalidateAll sets the flag and asks for a rebind, and
 * executeBindings clears it.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravorio.game.box.game.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    /**
     * Maps the six layout ids to slots 1 through 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedbackReturnClick, 1);
        sViewsWithIds.put(R.id.feedbackSubmitClick, 2);
        sViewsWithIds.put(R.id.feedbackDescriptionLin, 3);
        sViewsWithIds.put(R.id.feedbackDescriptionEdit, 4);
        sViewsWithIds.put(R.id.feedbackContactsLin, 5);
        sViewsWithIds.put(R.id.feedbackContactsEdit, 6);
    }

    public ActivityFeedbackBindingImpl(Object o, View view, EditText text, LinearLayout layout, EditText text1,
            LinearLayout layout1, AppCompatImageView view1, AppCompatTextView view2) {
        super(o, view, text, layout, text1, layout1, view1, view2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass rather than running one here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // A new instance starts with the flag at 0 because the constructor does not call
        // invalidateAll, so this returns false until invalidateAll runs.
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
        // The reset takes the same lock as invalidateAll and hasPendingBindings, so none of them
        // sees a half-written long.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
