package com.dravorio.game.box.game;

/**
 * Style and theme IDs, for use wherever a style resource is expected.
 */
public final class R$style {
    public static int CornerLabelView = 2131820836;
    public static int CornerLabelView_Banner = 2131820837;
    public static int CornerLabelView_Default = 2131820838;
    public static int InnerProgress = 2131820839;
    public static int RatingBar = 2131820875;
    public static int Theme_Game_V4 = 2131821104;
    private R$style() {
    }
}
