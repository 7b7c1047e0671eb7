package com.dravorio.game.box.game;

/**
 * Attribute IDs for the custom views. The R$styleable arrays repeat these exact values, so a
 * change here must also be made there.
 */
public final class R$attr {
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
    private R$attr() {
    }
}
