package com.evbetor.app.injection

import com.elritix.data.RankDataRepository

/** The ranking repository over the app's core store. */
fun factoryRank(): RankDataRepository = RankDataRepository(AppInjector.coreStore)
