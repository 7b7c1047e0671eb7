package com.dravorio.game.box.game;

/**
 * Launcher icon IDs. drawer_icon also exists in R$drawable with a different value, so pick the
 * class that matches the resource folder.
 */
public final class R$mipmap {
    public static int drawer_icon = 2131558400;
    public static int ic_launcher = 2131558401;
    public static int ic_launcher_foreground = 2131558402;
    public static int ic_launcher_round = 2131558403;
    private R$mipmap() {
    }
}
