package com.elritix.xm.analysis

/** The app's event logger under its older name. */
typealias AnalyticsTracker = analytics.Analytics
