/*
 * Turns an Android layout resource id and an inflated root view into the data-binding object for
 * one of 23 layouts in this package. A static SparseIntArray maps each R.layout id to an internal
 * code from 1 to 23. getDataBinder switches on that code and requires the root view's tag to name
 * exactly that layout. It then maps the tagged views with ViewDataBinding.mapBindings, builds the
 * binding, marks it fully dirty, attaches it to the root and asks for a full rebind. getLayoutId
 * and convertBrIdToString answer lookups through the LayoutIdLookup and BrLookup tables, and
 * collectDependencies supplies two more mappers.
 */
package com.dravorio.game.box.game;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.drake.statelayout.StateLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dravorio.game.box.game.databinding.ActivityDetailsBindingImpl;
import com.dravorio.game.box.game.databinding.ActivityFeedbackBindingImpl;
import com.dravorio.game.box.game.databinding.ActivityGameBindingImpl;
import com.dravorio.game.box.game.databinding.ActivityGameUrlBindingImpl;
import com.dravorio.game.box.game.databinding.ActivityHomeBindingImpl;
import com.dravorio.game.box.game.databinding.ActivityNavBindingImpl;
import com.dravorio.game.box.game.databinding.ActivityPrivacyBindingImpl;
import com.dravorio.game.box.game.databinding.ActivityRecommendBindingImpl;
import com.dravorio.game.box.game.databinding.ActivityWelcomeBindingImpl;
import com.dravorio.game.box.game.databinding.AdsRecommendNativeBindingImpl;
import com.dravorio.game.box.game.databinding.FloatReturnBindingImpl;
import com.dravorio.game.box.game.databinding.FragmentHomeBindingImpl;
import com.dravorio.game.box.game.databinding.LayoutDrawerBinding;
import com.dravorio.game.box.game.databinding.LayoutDrawerBindingImpl;
import com.dravorio.game.box.game.databinding.LayoutHomeRecommendAdsBindingImpl;
import com.dravorio.game.box.game.databinding.LayoutHomeRecommendBindingImpl;
import com.dravorio.game.box.game.databinding.LayoutRecommendItemBindingImpl;
import com.dravorio.game.box.game.databinding.LayoutRecommendNullBindingImpl;
import com.dravorio.game.box.game.databinding.LayoutTestguideBindingImpl;
import com.dravorio.game.box.game.databinding.LayoutToolbarBindingImpl;
import com.dravorio.game.box.game.databinding.PopupCustomInterAdBindingImpl;
import com.dravorio.game.box.game.databinding.PopupFrontstageBindingImpl;
import com.dravorio.game.box.game.databinding.PopupNonetworkBindingImpl;
import com.dravorio.game.box.game.databinding.PopupPrivacyBindingImpl;
import com.dravorio.game.box.game.widgets.CornerLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: the table and the codes are static, and each getDataBinder call builds
 * a new binding, so one mapper can serve every inflation. Adding a layout takes three matching
 * edits: a code constant, a put into the lookup table, and a case in the single-view switch. If
 * any one is missing, that layout returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 to 23 with no gaps and never use 0, because SparseIntArray.get returns 0 for
   * a missing key. A code of 0 therefore means "not one of these layouts", which is why
   * getDataBinder only proceeds when the code is greater than 0. Each code must stay unique, since
   * the switch dispatches on it.
   */
  private static final int LAYOUT_ACTIVITYDETAILS = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYGAME = 3;

  private static final int LAYOUT_ACTIVITYGAMEURL = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYNAV = 6;

  private static final int LAYOUT_ACTIVITYPRIVACY = 7;

  private static final int LAYOUT_ACTIVITYRECOMMEND = 8;

  private static final int LAYOUT_ACTIVITYWELCOME = 9;

  private static final int LAYOUT_ADSRECOMMENDNATIVE = 10;

  private static final int LAYOUT_FLOATRETURN = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_LAYOUTDRAWER = 13;

  private static final int LAYOUT_LAYOUTHOMERECOMMEND = 14;

  private static final int LAYOUT_LAYOUTHOMERECOMMENDADS = 15;

  private static final int LAYOUT_LAYOUTRECOMMENDITEM = 16;

  private static final int LAYOUT_LAYOUTRECOMMENDNULL = 17;

  private static final int LAYOUT_LAYOUTTESTGUIDE = 18;

  private static final int LAYOUT_LAYOUTTOOLBAR = 19;

  private static final int LAYOUT_POPUPCUSTOMINTERAD = 20;

  private static final int LAYOUT_POPUPFRONTSTAGE = 21;

  private static final int LAYOUT_POPUPNONETWORK = 22;

  private static final int LAYOUT_POPUPPRIVACY = 23;

  /**
   * Sized for 23 entries, one per code constant, so the static block fills it without the array
   * having to grow. Keys are resource ids and values are the internal codes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // For example, R.layout.activity_feedback maps to 2, so getDataBinder with that id takes the
    // LAYOUT_ACTIVITYFEEDBACK case. All entries are written once during class initialisation,
    // before any lookup on this class can run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.activity_game_url, LAYOUT_ACTIVITYGAMEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.activity_nav, LAYOUT_ACTIVITYNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.activity_recommend, LAYOUT_ACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.ads_recommend_native, LAYOUT_ADSRECOMMENDNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.float_return, LAYOUT_FLOATRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.layout_drawer, LAYOUT_LAYOUTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.layout_home_recommend, LAYOUT_LAYOUTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.layout_home_recommend_ads, LAYOUT_LAYOUTHOMERECOMMENDADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.layout_recommend_item, LAYOUT_LAYOUTRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.layout_recommend_null, LAYOUT_LAYOUTRECOMMENDNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.layout_testguide, LAYOUT_LAYOUTTESTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.popup_custom_inter_ad, LAYOUT_POPUPCUSTOMINTERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.popup_frontstage, LAYOUT_POPUPFRONTSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.popup_nonetwork, LAYOUT_POPUPNONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravorio.game.box.game.R.layout.popup_privacy, LAYOUT_POPUPPRIVACY);
  }

  /**
   * Builds the binding for one root view. The layoutId chooses the case, and the view's tag must
   * then name the same layout, so a view inflated from one layout cannot be bound with another
   * layout's id. Only an id absent from the table yields null; for every known id the switch
   * either returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put in the table, such as a layout from another module, get returns
    // 0, and control skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so an unknown layout whose root
      // has no tag still returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without this check, a null tag would fail the equals test in its case and raise
        // IllegalArgumentException with "Received: null". This check raises a plain
        // RuntimeException instead.
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 23 has a case, and each case ends in a return or a throw, so control
      // never leaves the switch by falling out of it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILS: {
          // Only this exact tag string is accepted; any other non-null tag, including one naming a
          // different layout, throws IllegalArgumentException with the received tag. This case and
          // layout_recommend_item hand the view and component to the binding's two-argument
          // constructor. Neither runs a mapBindings call, dirty-flag setup or root-tag step here.
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            // mapBindings walks the view tree and fills an array of 7 slots, with slot 0 holding
            // the root; sViewsWithIds places the views that are known by id. Every cast below
            // runs, so a layout edit that changes a view's type shows up here as a
            // ClassCastException.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                ActivityFeedbackBindingImpl.sViewsWithIds);
            EditText editText6 = (EditText) bindings[6];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            EditText editText4 = (EditText) bindings[4];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            AppCompatTextView textView = (AppCompatTextView) bindings[2];
            // Arguments follow the constructor's parameter order, not slot order. For example,
            // editText6 from slot 6 is passed first, and imageView from slot 1 is passed fifth.
            ActivityFeedbackBindingImpl binding = new ActivityFeedbackBindingImpl(component, view, editText6,
                linearLayout5, editText4, linearLayout3, imageView, textView);
            // -1L sets all 64 bits of the long, so every tracked expression counts as changed and
            // the first rebind evaluates all of them.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // The root's layout tag is cleared just before this line, only after mapBindings has
            // finished reading tags from the tree. setRootTag then records the binding on the root
            // view, so the binding can later be found from that view.
            binding.setRootTag(view);
            // invalidateAll asks the binding to re-evaluate every expression, so the returned
            // binding shows current values once pending bindings run.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAME: {
          if ("layout/activity_game_0".equals(tag)) {
            // activity_game maps 7 slots with a RelativeLayout root in slot 0. The constructor
            // takes relativeLayout6, the WebView from slot 5 and imageView2, in that order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                ActivityGameBindingImpl.sViewsWithIds);
            RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            WebView webView = (WebView) bindings[5];
            AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
            AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
            AppCompatTextView textView = (AppCompatTextView) bindings[3];
            ActivityGameBindingImpl binding = new ActivityGameBindingImpl(component, view, relativeLayout6, webView,
                imageView2);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEURL: {
          if ("layout/activity_game_url_0".equals(tag)) {
            // activity_game_url maps 9 slots. Besides the component and root, the constructor
            // takes only the WebView from slot 4.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
                ActivityGameUrlBindingImpl.sViewsWithIds);
            AppCompatImageView imageView6 = (AppCompatImageView) bindings[6];
            ProgressBar progressBar = (ProgressBar) bindings[7];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
            RecyclerView recyclerView = (RecyclerView) bindings[8];
            WebView webView = (WebView) bindings[4];
            AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            AppCompatTextView textView = (AppCompatTextView) bindings[2];
            ActivityGameUrlBindingImpl binding = new ActivityGameUrlBindingImpl(component, view, webView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_game_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            // activity_home passes sIncludes so mapBindings knows which slots hold included
            // layouts. Slot 1 therefore comes back as a LayoutDrawerBinding object rather than a
            // View, and is cast to that binding type. Slot 0 is the DrawerLayout root, and 18
            // slots are mapped in all.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, ActivityHomeBindingImpl.sIncludes,
                ActivityHomeBindingImpl.sViewsWithIds);
            RelativeLayout relativeLayout17 = (RelativeLayout) bindings[17];
            RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
            RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
            CardView cardView8 = (CardView) bindings[8];
            RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
            AppCompatImageView imageView6 = (AppCompatImageView) bindings[6];
            CardView cardView5 = (CardView) bindings[5];
            TextView textView = (TextView) bindings[9];
            DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
            AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
            LayoutDrawerBinding drawerBinding = (LayoutDrawerBinding) bindings[1];
            LinearLayout linearLayout10 = (LinearLayout) bindings[10];
            NestedScrollView scrollView = (NestedScrollView) bindings[2];
            AppCompatImageView imageView15 = (AppCompatImageView) bindings[15];
            LinearLayout linearLayout12 = (LinearLayout) bindings[12];
            RecyclerView recyclerView = (RecyclerView) bindings[14];
            StateLayout stateLayout = (StateLayout) bindings[13];
            CornerLabelView cornerLabelView = (CornerLabelView) bindings[7];
            ActivityHomeBindingImpl binding = new ActivityHomeBindingImpl(component, view, relativeLayout17,
                relativeLayout11, cardView8, imageView6, textView, drawerLayout, imageView4, drawerBinding,
                imageView15, linearLayout12, recyclerView, stateLayout);
            binding.mDirtyFlags = -1L;
            // The root tag is cleared here through the binding's homeDrawer field instead of
            // through slot 0 of the array.
            binding.homeDrawer.setTag(null);
            // setContainedBinding registers the included drawer binding with this parent, so the
            // parent treats it as part of itself. The call reads a field of the finished binding,
            // so it must come after construction.
            binding.setContainedBinding(binding.homeDrawerContent);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAV: {
          if ("layout/activity_nav_0".equals(tag)) {
            // activity_nav maps 5 slots using its own sIncludes: slot 1 is the included drawer
            // binding and slot 0 the DrawerLayout root. The same contained-binding step follows,
            // this time through the layoutDrawer field.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, ActivityNavBindingImpl.sIncludes,
                ActivityNavBindingImpl.sViewsWithIds);
            RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
            BottomNavigationView bottomNavigationView = (BottomNavigationView) bindings[3];
            DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
            LayoutDrawerBinding drawerBinding = (LayoutDrawerBinding) bindings[1];
            FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
            ActivityNavBindingImpl binding = new ActivityNavBindingImpl(component, view, relativeLayout,
                drawerLayout, drawerBinding, fragmentContainerView);
            binding.mDirtyFlags = -1L;
            binding.drawerLayout.setTag(null);
            binding.setContainedBinding(binding.layoutDrawer);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            // activity_privacy maps 6 slots with a RelativeLayout root. The constructor takes
            // relativeLayout5, the WebView from slot 4 and the image view from slot 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                ActivityPrivacyBindingImpl.sViewsWithIds);
            RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
            WebView webView = (WebView) bindings[4];
            AppCompatImageView imageView = (AppCompatImageView) bindings[2];
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            AppCompatTextView textView = (AppCompatTextView) bindings[3];
            ActivityPrivacyBindingImpl binding = new ActivityPrivacyBindingImpl(component, view, relativeLayout5,
                webView, imageView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMEND: {
          if ("layout/activity_recommend_0".equals(tag)) {
            // activity_recommend maps 11 slots. Constructor order again differs from slot order:
            // cardView3 comes first, and stateLayout from slot 6 comes last.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
                ActivityRecommendBindingImpl.sViewsWithIds);
            CardView cardView3 = (CardView) bindings[3];
            TextView textView = (TextView) bindings[4];
            RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
            RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
            CardView cardView1 = (CardView) bindings[1];
            AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
            AppCompatImageView imageView9 = (AppCompatImageView) bindings[9];
            RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
            RecyclerView recyclerView = (RecyclerView) bindings[7];
            StateLayout stateLayout = (StateLayout) bindings[6];
            ActivityRecommendBindingImpl binding = new ActivityRecommendBindingImpl(component, view, cardView3,
                relativeLayout10, relativeLayout5, cardView1, imageView2, imageView9, recyclerView, stateLayout);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            // activity_welcome maps 5 slots with a RelativeLayout root. The constructor takes the
            // ProgressBar from slot 4 before the WebView from slot 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                ActivityWelcomeBindingImpl.sViewsWithIds);
            LottieAnimationView animationView = (LottieAnimationView) bindings[3];
            ProgressBar progressBar = (ProgressBar) bindings[4];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
            WebView webView = (WebView) bindings[1];
            ActivityWelcomeBindingImpl binding = new ActivityWelcomeBindingImpl(component, view, progressBar,
                webView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSRECOMMENDNATIVE: {
          if ("layout/ads_recommend_native_0".equals(tag)) {
            // ads_recommend_native maps 12 slots, and its root in slot 0 is a NativeAdView from
            // the Google Mobile Ads SDK. The constructor receives that root, and its tag is then
            // cleared through binding.nativeAdView. Slot 3 holds the ad MediaView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null,
                AdsRecommendNativeBindingImpl.sViewsWithIds);
            RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            TextView textView9 = (TextView) bindings[9];
            TextView textView11 = (TextView) bindings[11];
            CardView cardView = (CardView) bindings[10];
            ImageView imageView = (ImageView) bindings[6];
            MediaView mediaView = (MediaView) bindings[3];
            TextView textView8 = (TextView) bindings[8];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            NativeAdView nativeAdView = (NativeAdView) bindings[0];
            AdsRecommendNativeBindingImpl binding = new AdsRecommendNativeBindingImpl(component, view,
                nativeAdView);
            binding.mDirtyFlags = -1L;
            binding.nativeAdView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for ads_recommend_native is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATRETURN: {
          if ("layout/float_return_0".equals(tag)) {
            // float_return maps a single slot with no include or id tables, so only the root is
            // found. That root is the Button itself, taken straight from index 0 of the returned
            // array.
            Button button = (Button) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            FloatReturnBindingImpl binding = new FloatReturnBindingImpl(component, view, button);
            binding.mDirtyFlags = -1L;
            binding.returnButton.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for float_return is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home maps 9 slots, and its root is a CoordinatorLayout, whose tag is
            // cleared via slot 0. The constructor takes imageView3 and the RecyclerView from slot
            // 8.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
                FragmentHomeBindingImpl.sViewsWithIds);
            CardView cardView5 = (CardView) bindings[5];
            AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
            CardView cardView2 = (CardView) bindings[2];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            RecyclerView recyclerView = (RecyclerView) bindings[8];
            CornerLabelView cornerLabelView = (CornerLabelView) bindings[4];
            FragmentHomeBindingImpl binding = new FragmentHomeBindingImpl(component, view, imageView3,
                recyclerView);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAWER: {
          if ("layout/layout_drawer_0".equals(tag)) {
            // layout_drawer maps 4 slots, and its root is a LinearLayout. That root is passed to
            // the constructor and later cleared through binding.rootLayout. This case applies when
            // the layout's root view reaches this method directly, not as the included slot 1 of
            // activity_home or activity_nav.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                LayoutDrawerBindingImpl.sViewsWithIds);
            RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            LayoutDrawerBindingImpl binding = new LayoutDrawerBindingImpl(component, view, relativeLayout3,
                relativeLayout1, relativeLayout2, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMERECOMMEND: {
          if ("layout/layout_home_recommend_0".equals(tag)) {
            // layout_home_recommend maps 7 slots. Its CardView root in slot 0 is also a
            // constructor argument, so its tag is cleared through binding.cardView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                LayoutHomeRecommendBindingImpl.sViewsWithIds);
            CornerLabelView cornerLabelView = (CornerLabelView) bindings[6];
            CardView cardView = (CardView) bindings[0];
            AppCompatImageView imageView = (AppCompatImageView) bindings[3];
            TextView textView = (TextView) bindings[5];
            RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
            LayoutHomeRecommendBindingImpl binding = new LayoutHomeRecommendBindingImpl(component, view,
                cornerLabelView, cardView, imageView, textView, relativeLayout4, relativeLayout2);
            binding.mDirtyFlags = -1L;
            binding.cardView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMERECOMMENDADS: {
          if ("layout/layout_home_recommend_ads_0".equals(tag)) {
            // layout_home_recommend_ads maps just 2 slots: the CardView root and one
            // RelativeLayout. Only the root goes to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                LayoutHomeRecommendAdsBindingImpl.sViewsWithIds);
            CardView cardView = (CardView) bindings[0];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
            LayoutHomeRecommendAdsBindingImpl binding = new LayoutHomeRecommendAdsBindingImpl(component, view,
                cardView);
            binding.mDirtyFlags = -1L;
            binding.cardView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_home_recommend_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDITEM: {
          if ("layout/layout_recommend_item_0".equals(tag)) {
            return new LayoutRecommendItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDNULL: {
          if ("layout/layout_recommend_null_0".equals(tag)) {
            // layout_recommend_null maps one slot with no tables, so only the RelativeLayout root
            // is reached. The constructor receives the int 0 instead of any views.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
            LayoutRecommendNullBindingImpl binding = new LayoutRecommendNullBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_recommend_null is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTESTGUIDE: {
          if ("layout/layout_testguide_0".equals(tag)) {
            // layout_testguide follows the same one-slot pattern, but its root is a CardView
            // rather than a RelativeLayout.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
            LayoutTestguideBindingImpl binding = new LayoutTestguideBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_testguide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            // layout_toolbar maps 4 slots. The RelativeLayout root in slot 0 is the constructor's
            // only view argument, and it is cleared through binding.toolbarLayout.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                LayoutToolbarBindingImpl.sViewsWithIds);
            RelativeLayout toolbarLayout = (RelativeLayout) bindings[0];
            AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            AppCompatTextView textView = (AppCompatTextView) bindings[2];
            LayoutToolbarBindingImpl binding = new LayoutToolbarBindingImpl(component, view, toolbarLayout);
            binding.mDirtyFlags = -1L;
            binding.toolbarLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCUSTOMINTERAD: {
          if ("layout/popup_custom_inter_ad_0".equals(tag)) {
            // popup_custom_inter_ad maps 4 slots with a RelativeLayout root. The constructor takes
            // only the WebView from slot 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                PopupCustomInterAdBindingImpl.sViewsWithIds);
            CardView cardView = (CardView) bindings[2];
            AppCompatTextView textView = (AppCompatTextView) bindings[3];
            WebView webView = (WebView) bindings[1];
            PopupCustomInterAdBindingImpl binding = new PopupCustomInterAdBindingImpl(component, view, webView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for popup_custom_inter_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPFRONTSTAGE: {
          if ("layout/popup_frontstage_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
            // popup_frontstage uses the same one-slot, zero-argument pattern as
            // layout_recommend_null, with a RelativeLayout root.
            PopupFrontstageBindingImpl binding = new PopupFrontstageBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for popup_frontstage is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNONETWORK: {
          if ("layout/popup_nonetwork_0".equals(tag)) {
            // popup_nonetwork maps 3 slots with a LinearLayout root, yet its constructor, like the
            // one-slot layouts, receives the int 0 and no views.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                PopupNonetworkBindingImpl.sViewsWithIds);
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            CardView cardView = (CardView) bindings[2];
            PopupNonetworkBindingImpl binding = new PopupNonetworkBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for popup_nonetwork is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRIVACY: {
          if ("layout/popup_privacy_0".equals(tag)) {
            // popup_privacy maps 6 slots with a RelativeLayout root, and its constructor also
            // receives 0 rather than views.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                PopupPrivacyBindingImpl.sViewsWithIds);
            CardView cardView = (CardView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            PopupPrivacyBindingImpl binding = new PopupPrivacyBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for popup_privacy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, since every positive code in the table has a case that
    // returns or throws. For example, an id that was never put in the table gives 0 and ends here
    // with null.
    return null;
  }

  /**
   * Overload for a layout delivered as several root views. It applies the same table lookup and
   * tag requirement as the single-view form, but only to the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null, whether or not the layout id was found
    // in the table.
    return null;
  }

  /**
   * This does the reverse of the tag check above: it maps a layout tag string to a layout id. Both
   * a null tag and a tag not found in LayoutIdLookup.layoutIds yield 0, the same "unknown" value
   * used by the SparseIntArray lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The cast assumes layoutIds stores Integer values. The ternary then unboxes a found value,
    // and a miss gives 0.
    Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This maps a local binding-variable id to its name through BrLookup.brNames. The result is
   * returned unchanged with no fallback, unlike getLayoutId, which substitutes 0 when a key is
   * missing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The cast assumes brNames stores String values, and the localId is used directly as the key.
    String tmpVal = (String) BrLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers of two other libraries: the androidx base-adapters mapper and the one in
   * com.drake.brv. Each call builds a fresh list with new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, and the list keeps the order in which they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }
}
