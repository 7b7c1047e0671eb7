package com.dravorio.game.box.game;

import java.util.ArrayList;

public abstract class BindingMapperHolder {
    /**
     * Built once when the class loads, then shared by every reader.
     */
    public static final NavBean mapper;

    static {
        new ArrayList<>();
        mapper = new NavBean();
    }
}
