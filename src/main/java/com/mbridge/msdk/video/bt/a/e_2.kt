package com.mbridge.msdk.video.bt.a

import android.widget.RelativeLayout
import com.mbridge.msdk.foundation.tools.af
import com.reyun.solar.engine.Global
import com.reyun.solar.engine.log.Logger
import com.reyun.solar.engine.tracker.TrackEvent
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.ServiceConfigurationError
import kotlin.coroutines.j_2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.ReflectionFactory
import kotlinx.serialization.descriptors.g_2
import org.json.JSONException
import serialization.DescriptorFilter
import services.ServiceFactory
import services.ServiceProvider

abstract class e_2 {
    companion object {
        @JvmStatic
        fun a(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.addRule(rule)
            return layoutParams
        }

        @JvmStatic
        fun b(suffix: Char, prefix: String, middle: String?): String {
            return StringBuilder(prefix).append(middle).append(suffix).toString()
        }

        @JvmStatic
        fun c(suffix: String, number: Number): String {
            return number.javaClass.name + suffix
        }

        @JvmStatic
        fun d(
            locale: Locale?,
            localeExpression: String?,
            text: String,
            targetLocale: Locale,
            resultExpression: String?
        ): String {
            // Only locale is null-checked here. Lowercasing uses targetLocale, so the result does
            // not depend on the device default.
            Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
            val lowerCase = text.lowercase(targetLocale)
            // Throws with resultExpression in the message if the result is null.
            Intrinsics.checkNotNullExpressionValue(lowerCase, resultExpression)
            return lowerCase
        }

        @JvmStatic
        fun e(reflectionFactory: ReflectionFactory, type: Class<*>?, builder: StringBuilder): String {
            builder.append(reflectionFactory.b(type))
            return builder.toString()
        }

        // Single known provider, in place of a ServiceLoader lookup.
        @JvmStatic
        fun f(): Iterator<ServiceProvider> {
            try {
                return Arrays.asList(ServiceProvider()).iterator()
            } catch (th: Throwable) {
                throw ServiceConfigurationError(th.message, th)
            }
        }

        @JvmStatic
        fun g(firstValue: Int, map: HashMap<String?, Any?>, firstKey: String?, secondValue: Int, secondKey: String?) {
            // If both keys are equal, secondValue overwrites firstValue.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun h(trackEvent: TrackEvent, logger: Logger, tag: String?) {
            logger.logDebug(tag, trackEvent.trackEventData.toString())
        }

        @JvmStatic
        fun i(exception: Exception?) {
            Global.getInstance().logger.logError(exception)
        }

        @JvmStatic
        fun j(prefix: String, tag: String?, error: Throwable?) {
            // A null error appends "null" after the prefix.
            af.b(tag, StringBuilder(prefix).append(error).toString())
        }

        @JvmStatic
        fun k(error: Throwable, builder: StringBuilder, tag: String?) {
            // A null message appends "null" to the builder, which is also mutated for the caller.
            builder.append(error.message)
            af.a(tag, builder.toString())
        }

        @JvmStatic
        fun l(map: HashMap<String?, Any?>, firstKey: String?, firstValue: Int?, secondValue: Int, secondKey: String?) {
            // A null firstValue is stored as an explicit null mapping, not a removal. Equal keys
            // keep secondValue.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun m(value: j_2?) {
            // A non-null value cannot be cast, so it is rejected.
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun n(exception: JSONException?) {
            Global.getInstance().logger.logError(exception)
        }

        @JvmStatic
        fun o(
            filter: DescriptorFilter?,
            filterName: String?,
            descriptor: g_2?,
            descriptorName: String?,
            elementDescriptor: g_2?
        ): Boolean {
            // Each check throws with the given name in the message when its argument is null.
            // elementDescriptor goes to accepts unchecked.
            Intrinsics.checkNotNullParameter(filter, filterName)
            Intrinsics.checkNotNullParameter(descriptor, descriptorName)
            return filter!!.accepts(elementDescriptor)
        }

        // Single known provider, in place of a ServiceLoader lookup.
        @JvmStatic
        fun p(): Iterator<ServiceFactory> {
            try {
                return Arrays.asList(ServiceFactory()).iterator()
            } catch (th: Throwable) {
                throw ServiceConfigurationError(th.message, th)
            }
        }
    }
}
