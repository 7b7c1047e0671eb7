/*
 * Runs one of two countdowns, chosen by the constructor. For WelcomeActivity it lasts 10 seconds
 * with 100 ms ticks, fills the activity's progress bar, then opens HomeActivity and finishes the
 * page. For FrontstagePopup it lasts 5 seconds with 1-second ticks and acts only at the end,
 * dismissing the popup unless showAd is set. owner is cast back according to type, so the two must
 * stay paired.
 */
package com.dravorio.game.box.game.dialog;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.http.EasyHttp;
import com.dravorio.game.box.game.page.home.HomeActivity;
import com.dravorio.game.box.game.page.welcome.WelcomeActivity;
import startup.WelcomeStartupHelper;

/**
 * 倒數計時: 啟動頁 10 秒後進入主畫面, 廣告頁 5 秒後關閉
 */
public final class WelcomeCountDownTimer extends CountDownTimer {

    /**
     * @param activity 啟動頁包含讀取
     */
    public WelcomeCountDownTimer(WelcomeActivity activity) {
        // Type 1 selects the welcome-page branch, which is the default case of both switches.
        super(10000L, 100L);
        type = 1;
        owner = activity;
    }

    /**
     * @param dialog 廣告畫面&頁面
     */
    public WelcomeCountDownTimer(FrontstagePopup dialog) {
        super(5000L, 1000L);
        type = 0;
        owner = dialog;
    }

    /*-------------------------Instance Variables-----------------------------*/

    /**
     * 0: 廣告頁, 其他: 啟動頁
     */
    public final int type;
    /**
     * 啟動頁或廣告頁
     */
    public final Object owner;

    /*-------------------------Override Methods-------------------------------*/

    @Override
    public void onTick(long millisUntilFinished) {
        switch (type) {
            case 0:
                break;
            // Progress is 100 minus the remaining tenths of a second: with 7300 ms left, 7300 /
            // 100 = 73, giving 27, and at 10000 ms it is 0.
            default: {
                // 進度 0 ~ 100
                long currentProgress = 100 - millisUntilFinished / 100;
                ((WelcomeActivity) owner).getBinding().progressBar.setProgress((int) currentProgress);
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (type) {
            case 0: {
                FrontstagePopup popup = (FrontstagePopup) owner;
                if (!popup.showAd) {
                    popup.dismiss();
                }
                return;
            }
            default: {
                WelcomeActivity activity = (WelcomeActivity) owner;
                LogUtils.e("============startHomePage.onFinish:false " + activity.isOpenShow);
                LogUtils.e("============startHomePage.isOpenShow:false " + activity.isOpenShow);
                // onOpenNotShown runs only when isOpenShow is false at finish.
                if (!activity.isOpenShow) {
                    WelcomeStartupHelper.onOpenNotShown();
                }
                activity.timer.cancel();
                LogUtils.e("=============welcome.startHomePage");
                // Requests tagged with the activity are cancelled before it is finished.
                EasyHttp.cancelByTag(activity);
                ActivityUtils.startActivity(HomeActivity.class);
                ActivityUtils.finishActivity(activity);
                return;
            }
        }
    }
}
