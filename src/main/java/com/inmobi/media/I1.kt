package com.inmobi.media

import kotlin.jvm.internal.Lambda

class I1(j1: J1) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField
    val a: J1 = j1

    /**
     * Each invocation calls f() on the held J1 again; no result is cached.
     */
    override fun invoke(): Any? {
        return this.a.f()
    }
}
