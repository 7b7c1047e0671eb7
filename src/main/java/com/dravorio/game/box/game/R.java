package com.dravorio.game.box.game;

public final class R {
/**
 * Animation resource IDs. Use these fields rather than copying the numbers.
 */
public static final class anim {
    public static int dialog_coin_anim2 = 2130771996;
    public static int home_random_anim = 2130771998;
    private anim() {
    }
}

/**
 * Attribute IDs for the custom views. The R$styleable arrays repeat these exact values, so a
 * change here must also be made there.
 */
public static final class attr {
    public static int buttonColor = 2130903187;
    public static int clvFillColor = 2130903278;
    public static int clvFlags = 2130903279;
    public static int clvPaddingBottom = 2130903280;
    public static int clvPaddingCenter = 2130903281;
    public static int clvPaddingTop = 2130903282;
    public static int clvText1 = 2130903283;
    public static int clvText1Color = 2130903284;
    public static int clvText1Height = 2130903285;
    public static int clvText2 = 2130903286;
    public static int clvText2Color = 2130903287;
    public static int clvText2Height = 2130903288;
    public static int cornerRadius = 2130903397;
    public static int maxProgress = 2130903882;
    public static int minProgress = 2130903903;
    public static int progress = 2130904024;
    public static int progressBackColor = 2130904025;
    public static int progressColor = 2130904028;
    public static int progressMargin = 2130904029;
    private attr() {
    }
}

/**
 * Color resource IDs. Pass them to getColor; the numbers are not colors.
 */
public static final class color {
    public static int black = 2131034152;
    public static int black1 = 2131034153;
    public static int play = 2131034956;
    public static int white = 2131034994;
    private color() {
    }
}

/**
 * Drawable resource IDs. Each value must match the compiled resource table. A stale number makes a
 * drawable lookup throw Resources.NotFoundException, or quietly resolve to a different image.
 */
public static final class drawable {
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
    private drawable() {
    }
}

/**
 * View IDs for findViewById and view binding. Lookup is per inflated hierarchy, so findViewById
 * returns null when the ID exists here but not in the layout that was inflated. Fields are listed
 * by name, and their values rise in that same order. Keep that pairing when adding entries by
 * hand.
 */
public static final class id {
    /**
     * The fields are public and not final. Any runtime reassignment changes which view every later
     * lookup finds.
     */
    public static int Rel2 = 2131230730;
    public static int ad_notification_view = 2131230797;
    public static int background = 2131230819;
    public static int bannerAdContainer = 2131230820;
    public static int bannerAdContainerRel = 2131230821;
    public static int body_lin = 2131230828;
    public static int customInterAdClosedCvClick = 2131230884;
    public static int customInterAdClosedTvClick = 2131230885;
    public static int customInterAdWeb = 2131230886;
    public static int customLoading = 2131230887;
    public static int customLoadingProgress = 2131230888;
    public static int customLoadingProgressLin = 2131230889;
    public static int detailsPlayClick = 2131230906;
    public static int detailsReturnIconClick = 2131230907;
    public static int detailsWeb = 2131230908;
    /**
     * The ding_* and dinwei_body IDs stand as named. Match them to the layout XML, not to their
     * spelling.
     */
    public static int ding_body = 2131230911;
    public static int ding_cta = 2131230912;
    public static int ding_cta_cv = 2131230913;
    public static int ding_icon = 2131230914;
    public static int ding_media_view = 2131230915;
    public static int ding_primary = 2131230916;
    public static int dinwei_body = 2131230917;
    public static int drawerFeedbackClick = 2131230934;
    public static int drawerPrivacyClick = 2131230936;
    public static int drawerTermsClick = 2131230937;
    public static int feedbackContactsEdit = 2131230959;
    public static int feedbackContactsLin = 2131230960;
    public static int feedbackDescriptionEdit = 2131230961;
    public static int feedbackDescriptionLin = 2131230962;
    public static int feedbackReturnClick = 2131230963;
    public static int feedbackSubmitClick = 2131230964;
    public static int gameRv = 2131230982;
    public static int gameToolbar = 2131230983;
    public static int gameUrlWeb = 2131230984;
    public static int gameWeb = 2131230985;
    public static int homeAdNativeContainer = 2131231000;
    public static int homeBannerClick = 2131231002;
    public static int homeBannerGameRel = 2131231003;
    public static int homeBannerImg = 2131231004;
    public static int homeBannerImgCv = 2131231005;
    public static int homeBannerTv = 2131231006;
    public static int homeDrawer = 2131231007;
    public static int homeDrawerClick = 2131231008;
    public static int homeDrawerNav = 2131231009;
    public static int homeDrawerNavLayout = 2131231010;
    public static int homeNavGameRel2 = 2131231011;
    public static int homeNsv = 2131231012;
    public static int homeRandomGameIcon = 2131231013;
    public static int homeRecommendAllClick = 2131231014;
    public static int homeRecommendLin = 2131231015;
    public static int homeRecommendRv = 2131231016;
    public static int homeRecommendRvState = 2131231017;
    public static int layoutBannerClv = 2131231045;
    public static int layoutHomeRecommendAdsCv = 2131231046;
    public static int layoutHomeRecommendAdsRel = 2131231047;
    public static int layoutHomeRecommendClv = 2131231048;
    public static int layoutHomeRecommendCv = 2131231049;
    public static int layoutHomeRecommendImg = 2131231050;
    public static int layoutHomeRecommendName = 2131231051;
    public static int layoutHomeRecommendNameBg = 2131231052;
    public static int layoutHomeRecommendRel = 2131231053;
    public static int layoutHomeRecommendRel2 = 2131231054;
    public static int layoutRecommendItemAd = 2131231055;
    public static int layoutRecommendItemImg = 2131231056;
    public static int layoutRecommendItemImgBg = 2131231057;
    public static int layoutRecommendItemName = 2131231058;
    public static int layoutRecommendItemRb = 2131231059;
    public static int native_ad_view = 2131231317;
    public static int navBannerAdContainer = 2131231318;
    public static int navBottomNav = 2131231319;
    public static int navDrawer = 2131231320;
    public static int navDrawerNavLayout = 2131231321;
    public static int navFragmentContainer = 2131231322;
    public static int noNetWorkClosedClick = 2131231333;
    public static int noNetWorkReloadClick = 2131231334;
    public static int popupPrivacyAcceptBtn = 2131231383;
    public static int popupPrivacyBtn = 2131231384;
    public static int popupPrivacyClosed = 2131231385;
    public static int popupPrivacyContent = 2131231386;
    public static int popupPrivacyTermsBtn = 2131231387;
    public static int privacAdNativeContainer = 2131231392;
    public static int privacyWeb = 2131231393;
    public static int recommendAdBannerEndContainer = 2131231398;
    public static int recommendAdNativeTopContainer = 2131231399;
    public static int recommendBannerTopContainer = 2131231400;
    public static int recommendBannerTopImg = 2131231401;
    public static int recommendError = 2131231402;
    public static int recommendItemPlayClick = 2131231403;
    public static int recommendLoading = 2131231404;
    public static int recommendNetWork = 2131231405;
    public static int recommendReturnIconClick = 2131231406;
    public static int recommendReturnIconClickContainer = 2131231407;
    public static int recommendRv = 2131231408;
    public static int recommendRvState = 2131231409;
    public static int returnBtn = 2131231414;
    public static int returnCvClick = 2131231415;
    public static int toolbarBg = 2131231529;
    public static int toolbarMenu = 2131231530;
    public static int toolbarReturnClick = 2131231531;
    public static int toolbarReturnRel = 2131231532;
    public static int toolbarTitle = 2131231533;
    public static int welcomePlanetAnim = 2131231575;
    public static int welcomeProgress = 2131231576;
    public static int welcomeView = 2131231577;
    public static int welcomeWeb = 2131231578;
    private id() {
    }
}

/**
 * Layout IDs. LayoutIdLookup stores each one under a "layout/<field name>_0" key. Renaming a field
 * here needs the matching key changed there, or that lookup returns null.
 */
public static final class layout {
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
    private layout() {
    }
}

/**
 * Launcher icon IDs. drawer_icon also exists in R$drawable with a different value, so pick the
 * class that matches the resource folder.
 */
public static final class mipmap {
    public static int drawer_icon = 2131558400;
    public static int ic_launcher = 2131558401;
    public static int ic_launcher_foreground = 2131558402;
    public static int ic_launcher_round = 2131558403;
    private mipmap() {
    }
}

/**
 * This is the only raw resource ID in this class.
 */
public static final class raw {
    public static int keep = 2131689473;
    private raw() {
    }
}

/**
 * String resource IDs. These are lookup keys, not text, so pass them to getString to get the text.
 */
public static final class string {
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
    private string() {
    }
}

/**
 * Style and theme IDs, for use wherever a style resource is expected.
 */
public static final class style {
    public static int CornerLabelView = 2131820836;
    public static int CornerLabelView_Banner = 2131820837;
    public static int CornerLabelView_Default = 2131820838;
    public static int InnerProgress = 2131820839;
    public static int RatingBar = 2131820875;
    public static int Theme_Game_V4 = 2131821104;
    private style() {
    }
}

public static final class styleable {
    /**
     * Each CornerLabelView_* index is a position in this array. For example, index 5 (clvText1)
     * holds 2130903283, which equals R$attr.clvText1. Reordering the array without the indices
     * reads the wrong attribute.
     */
    public static int[] CornerLabelView = {2130903278, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903286, 2130903287, 2130903288};
    public static int CornerLabelView_clvFillColor = 0;
    public static int CornerLabelView_clvFlags = 1;
    public static int CornerLabelView_clvPaddingBottom = 2;
    public static int CornerLabelView_clvPaddingCenter = 3;
    public static int CornerLabelView_clvPaddingTop = 4;
    public static int CornerLabelView_clvText1 = 5;
    public static int CornerLabelView_clvText1Color = 6;
    public static int CornerLabelView_clvText1Height = 7;
    public static int CornerLabelView_clvText2 = 8;
    public static int CornerLabelView_clvText2Color = 9;
    public static int CornerLabelView_clvText2Height = 10;
    /**
     * Same rule as above. ProgressButton_progress is 4, and element 4 is 2130904024, which equals
     * R$attr.progress.
     */
    public static int[] ProgressButton = {2130903187, 2130903397, 2130903882, 2130903903, 2130904024, 2130904025, 2130904028, 2130904029};
    public static int ProgressButton_buttonColor = 0;
    public static int ProgressButton_cornerRadius = 1;
    public static int ProgressButton_maxProgress = 2;
    public static int ProgressButton_minProgress = 3;
    public static int ProgressButton_progress = 4;
    public static int ProgressButton_progressBackColor = 5;
    public static int ProgressButton_progressColor = 6;
    public static int ProgressButton_progressMargin = 7;
    private styleable() {
    }
}

public static final class xml {
    public static int backup_rules = 2131951616;
    public static int data_extraction_rules = 2131951617;
    public static int network_security_config = 2131951621;
    private xml() {
    }
}
}
