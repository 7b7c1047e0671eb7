package com.dravorio.game.box.game;

public abstract class BindingMapperHolder {
    /**
     * Built once when the class loads, then shared by every reader.
     */
    public static final NavBean mapper;

    static {
        mapper = new NavBean();
    }
}
