package com.dravorio.game.box.game;

/**
 * Color resource IDs. Pass them to getColor; the numbers are not colors.
 */
public final class R$color {
    public static int black = 2131034152;
    public static int black1 = 2131034153;
    public static int play = 2131034956;
    public static int white = 2131034994;
    private R$color() {
    }
}
