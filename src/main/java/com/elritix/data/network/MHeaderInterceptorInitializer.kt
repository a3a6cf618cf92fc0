/*
 * Returns a new HeaderInterceptor on every call, so any sharing depends on the caller keeping the
 * result.
 */
package com.elritix.data.network

import com.elritix.common.network.HeaderInterceptor

object MHeaderInterceptorInitializer : () -> HeaderInterceptor {

    override fun invoke(): HeaderInterceptor {
        return HeaderInterceptor()
    }
}
