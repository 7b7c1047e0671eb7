/*
 * Base binding for the home screen. The generated implementation inflates the layout, resolves
 * each view and passes it to the protected constructor, which stores it in a public final field.
 * Arguments are matched by position, so adding or moving a view means changing this signature, the
 * assignments and the implementation's call together. Two fields carry names other than their ids,
 * and homeDrawerContent is a child binding rather than a view.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;

/**
 * Views of activity_home. Constructor order is the field order, the order ActivityHomeBindingImpl
 * receives the views from the mapper. The 1 passed to super is the one observed local field, the
 * included drawer, seen as local field 0 by the implementation.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /** Holds the banner ad (id bannerAdContainer). */
    public final RelativeLayout homeAdBanner;
    /** Holds the native ad; its height follows the ad's load and show events. */
    public final RelativeLayout homeAdNativeContainer;
    /** The "More" card on the banner game. */
    public final CardView homeBannerClick;
    /** The banner game's picture. */
    public final AppCompatImageView homeBannerImg;
    /** The text on the "More" card (id homeBannerTv). */
    public final TextView homeBannerText;
    /** The root view. */
    public final DrawerLayout homeDrawer;
    /** Opens the drawer. */
    public final AppCompatImageView homeDrawerClick;
    /** The included layout_drawer: privacy, terms and feedback links. */
    public final LayoutDrawerBinding homeDrawerContent;
    /**
     * The random game icon, stored under the same name as its id.
     */
    public final AppCompatImageView homeRandomGameIcon;
    /** Opens RecommendActivity. */
    public final LinearLayout homeRecommendAllClick;
    /** The game grid. */
    public final RecyclerView homeRecommendRv;
    /** Loading / empty / content state around the grid. */
    public final StateLayout homeRecommendRvState;

    protected ActivityHomeBinding(Object bindingComponent, View root, RelativeLayout homeAdBanner,
            RelativeLayout homeAdNativeContainer, CardView homeBannerClick,
            AppCompatImageView homeBannerImg, TextView homeBannerText, DrawerLayout homeDrawer,
            AppCompatImageView homeDrawerClick, LayoutDrawerBinding homeDrawerContent,
            AppCompatImageView homeRandomGameIcon, LinearLayout homeRecommendAllClick,
            RecyclerView homeRecommendRv, StateLayout homeRecommendRvState) {
        // root is the inflated layout's root, passed on to ViewDataBinding together with
        // bindingComponent.
        super(bindingComponent, root, 1);
        // homeAdBanner receives the view with id bannerAdContainer; only the field name differs.
        this.homeAdBanner = homeAdBanner;
        this.homeAdNativeContainer = homeAdNativeContainer;
        this.homeBannerClick = homeBannerClick;
        this.homeBannerImg = homeBannerImg;
        this.homeBannerText = homeBannerText;
        this.homeDrawer = homeDrawer;
        this.homeDrawerClick = homeDrawerClick;
        // Kept as the included layout's own binding, so its views are reached through that object
        // rather than through fields here.
        this.homeDrawerContent = homeDrawerContent;
        this.homeRandomGameIcon = homeRandomGameIcon;
        this.homeRecommendAllClick = homeRecommendAllClick;
        this.homeRecommendRv = homeRecommendRv;
        this.homeRecommendRvState = homeRecommendRvState;
    }
}
