package com.qiyukf.nimlib.d.b

/** The same deferred-action runnable under the shrunk name some callers use. */
typealias j_2 = DispatchRunnable
