package com.dravorio.game.box.game;

/**
 * Layout IDs. LayoutIdLookup stores each one under a "layout/<field name>_0" key. Renaming a field
 * here needs the matching key changed there, or that lookup returns null.
 */
public final class R$layout {
    public static int activity_details = 2131427373;
    public static int activity_feedback = 2131427374;
    public static int activity_game = 2131427375;
    public static int activity_game_url = 2131427376;
    public static int activity_home = 2131427377;
    public static int activity_nav = 2131427378;
    public static int activity_privacy = 2131427379;
    public static int activity_recommend = 2131427380;
    public static int activity_welcome = 2131427381;
    public static int ads_recommend_native = 2131427383;
    public static int float_return = 2131427402;
    public static int fragment_home = 2131427403;
    public static int layout_drawer = 2131427406;
    public static int layout_home_recommend = 2131427407;
    public static int layout_home_recommend_ads = 2131427408;
    public static int layout_recommend_item = 2131427409;
    public static int layout_recommend_null = 2131427410;
    public static int layout_testguide = 2131427411;
    public static int layout_toolbar = 2131427412;
    public static int popup_custom_inter_ad = 2131427519;
    public static int popup_frontstage = 2131427520;
    public static int popup_nonetwork = 2131427521;
    public static int popup_privacy = 2131427522;
    private R$layout() {
    }
}
