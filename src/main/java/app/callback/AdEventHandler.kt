package app.callback

import android.content.Context
import android.os.Build
import android.text.Editable

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import app.concurrent.MainThreadExecutor
import app.platform.LibraryVersion
import app.platform.UserAgentProvider
import app.platform.VersionRegistry
import app.startup.WelcomeStartupHelper
import app.state.AdSessionState

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.dravorio.game.box.game.ads.google.AdsManager
import com.reyun.solar.engine.OnInitializationCallback
import com.vungle.ads.internal.util.FileUtility

import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.concurrent.ScheduledExecutorService

/**
 * One handler type serves many callbacks. type selects the behaviour inside each method, and
 * values outside the listed cases fall to that method's else branch.
 */
class AdEventHandler(val type:Int) :
    Interpolator, ComponentFactory, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, OnUserEarnedRewardListener,
    OnPaidEventListener, OnInitializationCallback,
    FileUtility.ObjectInputStreamProvider {
    /**
     * Types 8, 9 and 10 return the three shared scheduled executors, 11 the main-thread executor
     * and 24 the installations component. Any other type builds a UserAgentProvider.
     */
    override fun create(container: VideoCacheManager): Any? =
        when (type) {
            8 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            9 -> ExecutorsRegistrar.c_3.get() as ScheduledExecutorService
            10 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            11 -> {
                val lazyExecutor = ExecutorsRegistrar.a
                MainThreadExecutor.INSTANCE
            }
            24 -> FirebaseInstallationsRegistrar.a(container)
            else -> {
                val set = container.setOf(
                    DependencyKey.of(
                        LibraryVersion::class.java
                    )
                )
                // The shared VersionRegistry is created with double-checked locking. The second
                // read inside the lock stops two threads that both saw null from creating two
                // registries.
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                UserAgentProvider(set, registry)
            }
        }

    override fun countLength(editable: Editable): Int {
        return TextInputLayout.b(editable)
    }

    /**
     * Types 1 to 6 map to distinct Transition functions, while 0 and every other value use
     * Transition.b.
     */
    override fun getInterpolation(value: Float): Float {

        val mType = type
        return when (mType) {
            1 -> {
                Transition.a(value)
            }

            2 -> {
                Transition.h(value)
            }

            3 -> {
                Transition.f(value)
            }

            4 -> {
                Transition.e(value)
            }

            5 -> {
                Transition.c(value)
            }

            6 -> {
                Transition.g(value)
            }

            else -> {
                Transition.b(value)
            }
        }
    }

    /**
     * Status 0 means success. Only the key's presence is checked, not its value, so
     * welcome_page_first is reported once until app data is cleared and welcome_page on every
     * later success. A failed init leaves the flag untouched.
     */
    override fun onInitializationCompleted(status: Int) {
        if (status == 0) {
            LogUtils.e("================初始化成功")
            if (!SPUtils.getInstance().contains("isFirstWelcome")) {
                SPUtils.getInstance().put("isFirstWelcome", true);
                com.google.common.util.concurrent.d.J("welcome_page_first")
            } else {
                com.google.common.util.concurrent.d.J("welcome_page")
            }
        } else {
            LogUtils.e("================初始化失败")
        }
    }
    override fun apply(cornerSize: CornerSize): CornerSize {
        return MaskableFrameLayout.a(cornerSize)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        AdsManager.rewardedManager.rewardListener?.onRewarded()
    }

    /**
     * Types 14, 15 and 17 to 19 keep only the first currency code seen. Once
     * AdSessionState.currency is set, later events neither overwrite it nor call
     * onCurrencyAvailable again.
     */
    override fun onPaidEvent(value: AdValue) {
        when(type) {
            14 -> {
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }

            15 -> {
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }

            // Revenue is stored as a decimal string of whole currency units, so valueMicros
            // 1250000 gives "1.25". Each event replaces the previous value.
            16 -> {
                value.currencyCode
                AdsManager.interstitialManager.revenue=(value.valueMicros / 1000000.0).toString()
            }

            17 -> {
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }

            18 -> {
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }

            19 -> {
                if (AdSessionState.currency == "") {
                    AdSessionState.currency = value.currencyCode
                    WelcomeStartupHelper.onCurrencyAvailable()
                }
            }
            else -> {
                value.currencyCode
                // Any other type, 0 included, writes the rewarded manager's revenue the same way,
                // replacing the previous value.
                val rewardedManager = AdsManager.rewardedManager
                rewardedManager.revenue=(value.valueMicros / 1000000.0).toString()
                LogUtils.e("=======valueMicros444:"+rewardedManager.revenue+" "+value.valueMicros)
            }
        }
    }

    /**
     * Returns "" when a value cannot be determined, never null.
     */
    fun getEnvironmentValue(context: Context): String {
        return when (type) {
            26 -> {
                if (context.applicationInfo != null) context.applicationInfo.targetSdkVersion.toString() else ""
            }

            27 -> {
                if (context.applicationInfo != null) context.applicationInfo.minSdkVersion.toString() else ""
            }

            // Checks run in order and the first matching feature wins. Embedded is only checked
            // from API 26, and everything else, phones included, yields "".
            28 -> {
                // Get SDK version
                val sdkVersion = Build.VERSION.SDK_INT

                when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    sdkVersion >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }

            else -> {
                getAppStoreNameFromManifest(context)
            }
        }
    }

    /**
     * An app with no known installer, such as one installed through adb, yields "" instead of
     * null.
     */
    private fun getAppStoreNameFromManifest(context: Context): String {
        return context.packageManager.getInstallerPackageName(context.packageName)
            ?.let { FirebaseCommonRegistrar.a(it) }
            ?: ""
    }
    /**
     * An IOException from FileUtility.a propagates to the caller.
     */
    @Throws(IOException::class)
    override fun provideObjectInputStream(input: InputStream): ObjectInputStream {
        return FileUtility.a(input)
    }


}
