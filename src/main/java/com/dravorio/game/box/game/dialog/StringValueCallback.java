package com.dravorio.game.box.game.dialog;

import android.webkit.ValueCallback;

/**
 * 監聽器, 接收字串回傳值但不處理
 */
public final class StringValueCallback implements ValueCallback<String> {

    /*-------------------------Constructor-----------------------------*/

    /**
     * default constructor
     */
    public StringValueCallback() {
    }

    /*-------------------------Public Methods-------------------------------*/

    @Override
    public void onReceiveValue(String s) {
    }
}
