/*
 * Maps a Boolean login outcome to a Success Resource.
 */
package com.evbetor.app.ui.authorization

import resource.Resource
import resource.ResourceState

internal class SocialLoginViewModelDoTwitterLoginDisposable1 : (Boolean) -> Resource<Pair<Boolean, String>> {
    /**
     * The Boolean passes through unchanged, paired with the fixed tag "twitter".
     */
    override fun invoke(result: Boolean) = Resource(ResourceState.Success, Pair(result, "twitter"))
}
