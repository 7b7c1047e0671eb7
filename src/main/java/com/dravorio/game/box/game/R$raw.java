package com.dravorio.game.box.game;

/**
 * This is the only raw resource ID in this class.
 */
public final class R$raw {
    public static int keep = 2131689473;
    private R$raw() {
    }
}
