package com.dravorio.game.box.game;

/**
 * String resource IDs. These are lookup keys, not text, so pass them to getString to get the text.
 */
public final class R$string {
    public static int app_name = 2131755036;
    public static int gcm_defaultSenderId = 2131755104;
    public static int go = 2131755105;
    public static int google_api_key = 2131755106;
    public static int google_app_id = 2131755107;
    public static int google_crash_reporting_api_key = 2131755108;
    public static int google_storage_bucket = 2131755109;
    public static int home_recommend_all = 2131755111;
    public static int home_recommend_title = 2131755112;
    public static int play = 2131755275;
    public static int project_id = 2131755276;
    private R$string() {
    }
}
