/*
 * Dialog click listener that settles a WebView SSL error through the stored SslErrorHandler. The
 * type fixed at construction chooses proceed for 0, 2, 4 and 6 and cancel for every other value,
 * and the clicked button index is ignored. A null handler turns each click into a no-op.
 */
package com.dravorio.game.box.game.dialog;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * 監聽器, 使用者在 SSL 錯誤對話框中選擇繼續或取消
 */
public final class SslErrorClickListener implements DialogInterface.OnClickListener {

    /*-------------------------Instance Variables-----------------------------*/

    /**
     * 動作類型: 0, 2, 4, 6 繼續, 其他取消
     */
    public final int type;

    /**
     * Error Handler
     */
    public final SslErrorHandler handler;

    /*-------------------------Constructor-----------------------------*/

    /**
     * Set the error handler and the action type
     *
     * @param handler handler
     * @param type    action type
     */
    public SslErrorClickListener(SslErrorHandler handler, int type) {
        // Type and handler are final, so one listener always gives the same answer, and separate
        // instances are needed for a proceed button and a cancel button.
        this.type = type;
        this.handler = handler;
    }

    /*-------------------------Public Methods-------------------------------*/

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only type decides the action; which and dialog are unused.
        switch (type) {
            case 0:
                // Each branch checks handler for null before calling it.
                if (handler != null) {
                    handler.proceed();
                }
                return;
            case 1:
                if (handler != null) {
                    handler.cancel();
                }
                return;
            case 2:
                if (handler != null) {
                    handler.proceed();
                }
                return;
            case 3:
                if (handler != null) {
                    handler.cancel();
                }
                return;
            case 4:
                if (handler != null) {
                    handler.proceed();
                }
                return;
            case 5:
                if (handler != null) {
                    handler.cancel();
                }
                return;
            case 6:
                if (handler != null) {
                    handler.proceed();
                }
                return;
            // Negative values and anything above 6, such as 7 or -1, cancel.
            default:
                if (handler != null) {
                    handler.cancel();
                }
                return;
        }
    }
}
