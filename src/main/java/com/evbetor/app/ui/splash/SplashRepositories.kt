package com.evbetor.app.ui.splash

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository

/**
 * Bundles the user and system repositories for the splash screen.
 */
class SplashRepositories(
    val userRepo: UserDataRepository,
    val systemRepo: SystemDataRepository
) : a_2(5)
