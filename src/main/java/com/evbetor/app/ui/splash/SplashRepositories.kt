/*
 * Bundles the user and system data repositories used by splash code, with DisposableViewModel
 * given 5.
 */
package com.evbetor.app.ui.splash

import com.evbetor.app.DisposableViewModel
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository

class SplashRepositories(
    val userRepo: UserDataRepository,
    val systemRepo: SystemDataRepository
) : DisposableViewModel(5)
