/*
 * Base binding for the screen that lists all games. The generated implementation inflates the
 * layout, resolves its eight views and passes them by position to the constructor, which stores
 * each in a public final field. Two fields here, recommendBannerTopContainer and homeBannerClick,
 * lead to the banner game.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;

/**
 * Views of activity_recommend, each named after its id. Constructor order is the field order, the
 * order ActivityRecommendBindingImpl receives the views from the mapper. 0 local fields are
 * observed.
 */
public abstract class ActivityRecommendBinding extends ViewDataBinding {
    /** The "More" card on the top banner (second way to open the banner game). */
    public final CardView homeBannerClick;
    /** Holds the banner ad at the bottom of the screen. */
    public final RelativeLayout recommendAdBannerEndContainer;
    /** Holds the native ad at the top; its height follows the ad's load and show events. */
    public final RelativeLayout recommendAdNativeTopContainer;
    /** The top banner card (first way to open the banner game). */
    public final CardView recommendBannerTopContainer;
    /** The banner game's picture. */
    public final AppCompatImageView recommendBannerTopImg;
    /**
     * The return icon, stored under the same name as its id.
     */
    public final AppCompatImageView recommendReturnIconClick;
    /** The grid of all games. */
    public final RecyclerView recommendRv;
    /** Loading / empty / content state around the grid. */
    public final StateLayout recommendRvState;

    /**
     * homeBannerClick uses the same id as on the home screen. findViewById searches only the
     * inflated hierarchy, so the two layouts do not clash.
     */
    protected ActivityRecommendBinding(Object bindingComponent, View root, CardView homeBannerClick,
            RelativeLayout recommendAdBannerEndContainer, RelativeLayout recommendAdNativeTopContainer,
            CardView recommendBannerTopContainer, AppCompatImageView recommendBannerTopImg,
            AppCompatImageView recommendReturnIconClick, RecyclerView recommendRv,
            StateLayout recommendRvState) {
        // bindingComponent and root go to ViewDataBinding unchanged.
        super(bindingComponent, root, 0);
        this.homeBannerClick = homeBannerClick;
        this.recommendAdBannerEndContainer = recommendAdBannerEndContainer;
        this.recommendAdNativeTopContainer = recommendAdNativeTopContainer;
        this.recommendBannerTopContainer = recommendBannerTopContainer;
        this.recommendBannerTopImg = recommendBannerTopImg;
        this.recommendReturnIconClick = recommendReturnIconClick;
        this.recommendRv = recommendRv;
        this.recommendRvState = recommendRvState;
    }
}
