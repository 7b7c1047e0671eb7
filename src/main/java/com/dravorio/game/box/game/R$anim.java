package com.dravorio.game.box.game;

/**
 * Animation resource IDs. Use these fields rather than copying the numbers.
 */
public final class R$anim {
    public static int dialog_coin_anim2 = 2130771996;
    public static int home_random_anim = 2130771998;
    private R$anim() {
    }
}
