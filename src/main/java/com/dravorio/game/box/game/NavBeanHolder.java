/*
 * Gives the whole app one NavBean, created when the class is first initialized.
 */
package com.dravorio.game.box.game;

public abstract class NavBeanHolder {
    /**
     * Built once when the class loads, then shared by every reader.
     */
    public static final NavBean navBean;

    static {
        navBean = new NavBean();
    }
}
