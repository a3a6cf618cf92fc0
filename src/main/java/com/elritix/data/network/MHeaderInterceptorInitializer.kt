package com.elritix.data.network

object MHeaderInterceptorInitializer : () -> HeaderInterceptor {

    override fun invoke(): HeaderInterceptor {
        // Each call returns a new HeaderInterceptor instance.
        return HeaderInterceptor()
    }
}
