/*
 * Binds the home screen, which includes the drawer layout through its own binding,
 * homeDrawerContent. The two bindings are kept in step: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the included binding. A change reported
 * by the included binding sets flag 0x1 here and returns true, so the host is rebound along with
 * it. All views arrive ready-made through the constructor and are forwarded to
 * ActivityHomeBinding.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.dravorio.game.box.game.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * Sized for 18 binding slots; the layout_drawer include sits at slot 1 under the root at slot
     * 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0
              , new String[] {"layout_drawer"}
              , new int[] {1}
              , new int[] {R.layout.layout_drawer});
        // Mapped views take slots 2 through 17, after the root at 0 and the drawer include at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeNsv, 2);
        sViewsWithIds.put(R.id.homeBannerGameRel, 3);
        sViewsWithIds.put(R.id.homeDrawerClick, 4);
        sViewsWithIds.put(R.id.homeBannerImgCv, 5);
        sViewsWithIds.put(R.id.homeBannerImg, 6);
        sViewsWithIds.put(R.id.layoutBannerClv, 7);
        sViewsWithIds.put(R.id.homeBannerClick, 8);
        sViewsWithIds.put(R.id.homeBannerTv, 9);
        sViewsWithIds.put(R.id.homeNavGameRel2, 10);
        sViewsWithIds.put(R.id.homeAdNativeContainer, 11);
        sViewsWithIds.put(R.id.homeRecommendAllClick, 12);
        sViewsWithIds.put(R.id.homeRecommendRvState, 13);
        sViewsWithIds.put(R.id.homeRecommendRv, 14);
        sViewsWithIds.put(R.id.homeRandomGameIcon, 15);
        sViewsWithIds.put(R.id.bannerAdContainerRel, 16);
        sViewsWithIds.put(R.id.bannerAdContainer, 17);
    }

    /**
     * Argument order must match ActivityHomeBinding's constructor, since every value is forwarded
     * in place.
     */
    public ActivityHomeBindingImpl(Object o, View view, RelativeLayout layout1, RelativeLayout layout2, CardView view1,
            AppCompatImageView view2, TextView view3, DrawerLayout layout3, AppCompatImageView view4,
            LayoutDrawerBinding binding, AppCompatImageView view5, LinearLayout layout4, RecyclerView view6,
            StateLayout layout5) {
        super(o, view, layout1, layout2, view1, view2, view3, layout3, view4, binding, view5, layout4, view6, layout5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is reserved for homeDrawerContent changes, so a full invalidation uses 0x2.
                // The included binding keeps its own flags and is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated before the host's rebind request, so both have flags
        // set when the next pass runs.
        homeDrawerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The host counts as pending while the included binding has unexecuted changes, even when
        // its own flags are 0.
        if (homeDrawerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe lifecycle-aware data with the
        // same owner as the host.
        homeDrawerContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is homeDrawerContent. Any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDrawer((LayoutDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDrawer(LayoutDrawerBinding binding, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any full-invalidation bit already set; for example, flags of 0x2
                    // become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that this binding is dirty and needs a rebind.
            return true;
        }
        // Any other field id leaves the flags unchanged and requests nothing.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included pass runs, so a change raised during that pass
            // leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass during the host's pass rather than in a
        // separate frame.
        executeBindingsOn(homeDrawerContent);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): homeDrawerContent
    flag mapping end*/
}
