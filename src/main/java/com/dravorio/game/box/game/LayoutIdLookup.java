/*
 * Builds, once at class load, a static map from a layout key string to its generated layout
 * resource id. Each key is "layout/" plus the layout's file name plus "_0", and each value is the
 * matching R.layout constant boxed as an Integer. A get for any key not listed returns null.
 */
package com.dravorio.game.box.game;

import java.util.HashMap;

public abstract class LayoutIdLookup {
    /**
     * The map is raw: every stored key is a String and every value an Integer, so readers must
     * cast what they get.
     */
    public static final HashMap layoutIds;

    static {
        // A capacity of 23 rounds up to a 32-slot table, whose resize threshold at the default
        // 0.75 load factor is 24, so all 23 entries below fit without rehashing.
        HashMap hashMap = new HashMap<>(23);
        layoutIds = hashMap;
        hashMap.put("layout/activity_details_0", Integer.valueOf(R.layout.activity_details));
        hashMap.put("layout/activity_feedback_0", Integer.valueOf(R.layout.activity_feedback));
        hashMap.put("layout/activity_game_0", Integer.valueOf(R.layout.activity_game));
        hashMap.put("layout/activity_game_url_0", Integer.valueOf(R.layout.activity_game_url));
        hashMap.put("layout/activity_home_0", Integer.valueOf(R.layout.activity_home));
        hashMap.put("layout/activity_nav_0", Integer.valueOf(R.layout.activity_nav));
        hashMap.put("layout/activity_privacy_0", Integer.valueOf(R.layout.activity_privacy));
        hashMap.put("layout/activity_recommend_0", Integer.valueOf(R.layout.activity_recommend));
        hashMap.put("layout/activity_welcome_0", Integer.valueOf(R.layout.activity_welcome));
        hashMap.put("layout/ads_recommend_native_0", Integer.valueOf(R.layout.ads_recommend_native));
        hashMap.put("layout/float_return_0", Integer.valueOf(R.layout.float_return));
        hashMap.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
        hashMap.put("layout/layout_drawer_0", Integer.valueOf(R.layout.layout_drawer));
        hashMap.put("layout/layout_home_recommend_0", Integer.valueOf(R.layout.layout_home_recommend));
        hashMap.put("layout/layout_home_recommend_ads_0", Integer.valueOf(R.layout.layout_home_recommend_ads));
        hashMap.put("layout/layout_recommend_item_0", Integer.valueOf(R.layout.layout_recommend_item));
        hashMap.put("layout/layout_recommend_null_0", Integer.valueOf(R.layout.layout_recommend_null));
        hashMap.put("layout/layout_testguide_0", Integer.valueOf(R.layout.layout_testguide));
        hashMap.put("layout/layout_toolbar_0", Integer.valueOf(R.layout.layout_toolbar));
        hashMap.put("layout/popup_custom_inter_ad_0", Integer.valueOf(R.layout.popup_custom_inter_ad));
        hashMap.put("layout/popup_frontstage_0", Integer.valueOf(R.layout.popup_frontstage));
        hashMap.put("layout/popup_nonetwork_0", Integer.valueOf(R.layout.popup_nonetwork));
        hashMap.put("layout/popup_privacy_0", Integer.valueOf(R.layout.popup_privacy));
    }
}
