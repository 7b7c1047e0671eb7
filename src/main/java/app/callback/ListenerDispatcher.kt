package app.callback

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import app.core.AppInstance
import app.heartbeat.HeartbeatConsumer
import app.heartbeat.HeartbeatReporter
import app.platform.UserAgentProvider

import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.hjq.http.model.CallProxy
import com.hjq.http.request.DownloadRequest
import com.hjq.http.request.HttpRequest
import com.dravorio.game.box.game.ads.google.NativeAdManager
import com.dravorio.game.box.game.page.welcome.WelcomeActivity
import com.vungle.ads.internal.platform.AndroidPlatform

import java.util.concurrent.Executor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * Each callback method casts owner to the one type it needs, and type picks the branch where a
 * method has several. An instance therefore only works for the callback it was built for, and any
 * other call throws ClassCastException.
 */
class ListenerDispatcher(val owner: Any, val type: Int) :
    ComponentFactory, Interpolator, InputConnectionCompat.OnCommitContentListener,
    AccessibilityViewCommand, CanvasCompat.CanvasOperation, CallProxy.Factory,
    NativeAd.OnNativeAdLoadedListener,
    OnSuccessListener<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener,  EventListener.Factory {

    /**
     * owner must be a WelcomeActivity. The log line records both consent flags before ads
     * initialization is started on an IO coroutine.
     */
    fun gatherConsent() {
        val activity=owner as WelcomeActivity
        LogUtils.e("==========gatherConsent:" +activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()+"\n "+(activity.googleMobileAdsConsentManager.consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED))

        if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            CoroutineScope(Dispatchers.IO).launch {
                activity.initMobileAds()
            }
        }else{
            CoroutineScope(Dispatchers.IO).launch {
                activity.initMobileAds()
            }
        }
        // When privacy options are required, the options menu is invalidated so it is rebuilt with
        // the current consent status.
        if (activity.googleMobileAdsConsentManager.consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            activity.invalidateOptionsMenu()
        }

    }

    /**
     * A failed consent update still goes on to gatherConsent. Here owner must be another
     * ListenerDispatcher whose own owner is the WelcomeActivity.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {

        (owner as ListenerDispatcher).gatherConsent()
    }

    /**
     * Type 6 expects a DownloadRequest owner, and every other type expects an HttpRequest.
     */
    override fun create(): CallProxy= when(type){
        6->DownloadRequest.f(owner as DownloadRequest)
        else->HttpRequest.c(owner as HttpRequest)
    }

    /**
     * Type 0 hands back owner as a ready-made instance. Otherwise owner is the DependencyKey of
     * the Executor, and each container lookup throws DependencyException if that dependency was
     * not declared.
     */
    override fun create(container: VideoCacheManager): Any?= when(type){
        0->owner
        else-> HeartbeatReporter((container.get(Context::class.java) as Context), (container.get(AppInstance::class.java) as AppInstance).getKey(), container.setOf(DependencyKey.of(HeartbeatConsumer::class.java)),container.getProvider(UserAgentProvider::class.java),container.get(owner as DependencyKey<*>) as Executor)
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.d(owner as String,fraction)
    }

    override fun onCommitContent(content: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(owner as View,content,flags,opts)
    }

    override fun perform(view: View?, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(owner as BottomSheetDragHandleView,view,arguments)
    }

    override fun run(canvas: Canvas) {
        when(type){
            4-> MaskableFrameLayout.b(owner as MaskableFrameLayout,canvas)
            else->NavigationView.a(owner as NavigationView,canvas)
        }
    }

    /**
     * The paid-event listener is attached before the ad is stored, so it is in place before the
     * manager can show the ad. Handler 17 records the currency from the first paid event.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val manager = owner as NativeAdManager
        ad.setOnPaidEventListener(AdEventHandler(17))
        manager.nativeAd = ad
    }

    /**
     * result must be an AppSetIdInfo, or this throws ClassCastException.
     */
    override fun onSuccess(result: Any?) {
        AndroidPlatform.b(owner as AndroidPlatform, result as AppSetIdInfo)
    }

    override fun create(call: Call): EventListener= Util.b(owner as EventListener,call)

}
