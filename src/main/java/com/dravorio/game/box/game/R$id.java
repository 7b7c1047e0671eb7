package com.dravorio.game.box.game;

/**
 * View IDs for findViewById and view binding. Lookup is per inflated hierarchy, so findViewById
 * returns null when the ID exists here but not in the layout that was inflated. Fields are listed
 * by name, and their values rise in that same order. Keep that pairing when adding entries by
 * hand.
 */
public final class R$id {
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
    private R$id() {
    }
}
