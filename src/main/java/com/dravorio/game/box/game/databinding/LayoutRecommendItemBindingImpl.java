/*
 * Builds a recommend list item binding from an inflated view tree and keeps it in step with two
 * included layouts. The public constructor maps the tree into an eleven-slot array. The private
 * one takes the root, content and popup entries, registers both included bindings as contained,
 * clears layout tags and calls invalidateAll. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on the popup and the
 * LayoutRecommendNullBinding.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravorio.game.box.game.R;

public class LayoutRecommendItemBindingImpl extends LayoutRecommendItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the include of popup_nonetwork, bound into slot 3, and slot 2 holds
        // layout_recommend_null, bound into slot 4; the size 11 matches the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"popup_nonetwork"},
            new int[] {3},
            new int[] {R.layout.popup_nonetwork});
        sIncludes.setIncludes(2, 
            new String[] {"layout_recommend_null"},
            new int[] {4},
            new int[] {R.layout.layout_recommend_null});
        sViewsWithIds = new SparseIntArray();
        // Plain views go to slots 5 to 10; slot 0 is the root, slots 1 and 2 are the layouts
        // holding the includes, and 3 and 4 are the included bindings.
        sViewsWithIds.put(R.id.layoutRecommendItemImgBg, 5);
        sViewsWithIds.put(R.id.layoutRecommendItemImg, 6);
        sViewsWithIds.put(R.id.layoutRecommendItemName, 7);
        sViewsWithIds.put(R.id.layoutRecommendItemRb, 8);
        sViewsWithIds.put(R.id.layoutRecommendItemAd, 9);
        sViewsWithIds.put(R.id.recommendItemPlayClick, 10);
    }
    public final LayoutRecommendNullBinding recommendNullBinding;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Takes the root before the component, the reverse of the private constructor; mapBindings
     * fills the eleven slots that the private one then casts.
     */
    public LayoutRecommendItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to itemRoot and itemContent in that order, matching the base
        // constructor; if a layout's view at a slot has another type, construction fails with a
        // ClassCastException.
        super(bindingComponent, root
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (PopupNonetworkBinding) bindings[3]
            );
        // the remaining views are only type-checked, no field keeps them
        RelativeLayout itemAd = (RelativeLayout) bindings[9];
        AppCompatImageView itemImage = (AppCompatImageView) bindings[6];
        AppCompatImageView itemImageBg = (AppCompatImageView) bindings[5];
        TextView itemName = (TextView) bindings[7];
        RatingBar itemRating = (RatingBar) bindings[8];
        Button playButton = (Button) bindings[10];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.recommendNullBinding = (LayoutRecommendNullBinding) bindings[4];
        setContainedBinding(this.recommendNullBinding);
        this.itemRoot.setTag(null);
        this.itemContent.setTag(null);
        setContainedBinding(this.popupNonetwork);
        setRootTag(root);
        // invalidateAll calls into both included bindings, so it must stay after both are
        // assigned; it also replaces the field's initial -1 with 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; 0x1 is left for the popup binding's change reports in
                // onFieldChange.
                mDirtyFlags = 0x2L;
        }
        popupNonetwork.invalidateAll();
        recommendNullBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a parent pass is still needed
        // when only a child is dirty.
        if (popupNonetwork.hasPendingBindings()) {
            return true;
        }
        if (recommendNullBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        popupNonetwork.setLifecycleOwner(lifecycleOwner);
        recommendNullBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                PopupNonetworkBinding changedPopup = (PopupNonetworkBinding) object;
                // field id 0 means every property of the included binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                            // Local field 0 is the popup binding. Example: from 0 this gives 0x1,
                            // so hasPendingBindings returns true until executeBindings resets it;
                            // any other fieldId leaves the flags unchanged and returns false.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending pass after this binding's flags are cleared,
        // popup first.
        executeBindingsOn(popupNonetwork);
        executeBindingsOn(recommendNullBinding);
    }
}
