/*
 * Turns rewarded-ad show events into calls on an AdCallback, and records in a shared BooleanRef
 * whether a reward was earned so the close event can pass it on as onRewardClosed. The constructor
 * argument order picks the kind, and both kinds forward events the same way apart from their log
 * text. Showing an ad clears AdSessionState.rewardPending, and onRewardChanged, onEnabledChanged
 * and onRewardClosed are ignored.
 */
package com.dravorio.game.box.game.ads.google.manager

import adlisteners.AdCallback
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Ref
import session.AdSessionState

/**
 * Rewarded ad listener; kind 0 serves the reward-first flow,
 * kind 1 the interstitial-first flow.
 */
class RewardAdListener(
    private val listener: AdCallback,
    private val rewarded: Ref.BooleanRef
) : AdCallback{

    private var kind:Int = 0
    /**
     * (listener, rewarded) gives kind 0 and (rewarded, listener) gives kind 1; only the parameter
     * order tells them apart.
     */
    constructor(rewarded: Ref.BooleanRef,listener: AdCallback) : this(listener, rewarded){
        kind = 1
    }
    override fun onRewardChanged(b: Boolean) {
    }

    override fun onEnabledChanged(b: Boolean) {
    }

    /**
     * The flag is only ever set here and never reset, so a ref reused for a later show starts out
     * true.
     */
    override fun onAward() {
        when(kind){
            0->{
                LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.onAward：" + rewarded.element)
                rewarded.element = true
            }
            else->{
                rewarded.element = true
                LogUtils.e("==========先走插页再走激励.RewardedGoogleUtils.onAward")
            }
        }
    }

    /**
     * The incoming errorMsg is dropped and an empty string is passed on.
     */
    override fun onShowFailed(errorMsg: String?) {
        when(kind){
            0->{
                LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.onShowFailed")
                listener.onShowFailed("")
            }
            else->{
                LogUtils.e("==========先走插页再走激励.RewardedGoogleUtils.onShowFailed")
                listener?.onShowFailed("")
            }
        }

    }

    /**
     * The wrapped ad's own close-with-reward event is ignored; the result is reported from
     * onClosed.
     */
    override fun onRewardClosed(b: Boolean) {
        when(kind){
            0->{

            }
            else->{

            }
        }
    }

    override fun onClicked() {
        when(kind){
            0->{
                LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.onClicked")
                listener.onClicked()
            }
            else->{
                LogUtils.e("==========先走插页再走激励.RewardedGoogleUtils.onClicked")
                listener?.onClicked()
            }
        }

    }

    /**
     * Closing after onAward reports onRewardClosed(true); closing before any award reports false.
     */
    override fun onClosed() {
        when(kind){
            0->{
                LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.onClosed：" + rewarded.element)
                listener.onRewardClosed(rewarded.element)
            }
            else->{
                LogUtils.e("==========先走插页再走激励.RewardedGoogleUtils.onClosed")
                listener?.onRewardClosed(rewarded.element)
            }
        }
    }

    override fun onShowed() {
        when(kind){
            0->{
                if(AdSessionState.rewardPending){
                    AdSessionState.rewardPending = false
                }
                listener.onShowed()
                LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.onShowed")
            }
            else->{
                if(AdSessionState.rewardPending){
                    AdSessionState.rewardPending = false
                }
                LogUtils.e("==========先走插页再走激励.RewardedGoogleUtils.onShowed")
                listener?.onShowed()
            }
        }
    }
}
