package com.dravorio.game.box.game;

/**
 * Drawable resource IDs. Each value must match the compiled resource table. A stale number makes a
 * drawable lookup throw Resources.NotFoundException, or quietly resolve to a different image.
 */
public final class R$drawable {
    public static int ad_native_shape = 2131165304;
    public static int arrow_right_icon = 2131165308;
    public static int btn_go_shape = 2131165315;
    public static int closed = 2131165320;
    public static int drawer_icon = 2131165346;
    public static int feedback_edit_bg = 2131165347;
    public static int feedback_icon = 2131165348;
    public static int home_more_bg = 2131165351;
    public static int home_more_img = 2131165352;
    public static int home_random_game_bg_shape = 2131165353;
    public static int home_recommend_bg_shape = 2131165354;
    public static int ic_launcher_background = 2131165365;
    public static int ic_launcher_foreground = 2131165366;
    public static int left_arrow_icon = 2131165387;
    public static int logo = 2131165388;
    public static int native_ad_shape = 2131165600;
    public static int native_bg_shape = 2131165601;
    public static int no_network_icon = 2131165603;
    public static int placeholder_h_icon = 2131165619;
    public static int placeholder_icon = 2131165620;
    public static int popup_privacy_bg_shape = 2131165621;
    public static int privacy_icon = 2131165622;
    public static int random_game_icon = 2131165623;
    public static int recommend_title_icon = 2131165624;
    public static int shape_inner_progressbar = 2131165625;
    public static int task_progress = 2131165626;
    public static int terms_icon = 2131165627;
    public static int welcome_bg = 2131165728;
    private R$drawable() {
    }
}
