package com.dravorio.game.box.game;

public final class R$styleable {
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
    private R$styleable() {
    }
}
