/*
 * Turns a Throwable into an error Resource, with ErrorResolver's code and description and null
 * data, and emits it on deleteResultSubject.
 */
package com.dalravik.app.collectlog

import errors.ErrorResolver as z_2
import resource.Resource
import resource.ResourceState

internal class AudioCollectLogViewModelDeleteFromLibrarySubscribe2(private val function: AudioCollectLogViewModel) : (Throwable) -> Unit {

    override operator fun invoke(errorite: Throwable) {
        function.deleteResultSubject.onNext(Resource(ResourceState.Error(z_2.resolve(errorite).code, z_2.resolve(errorite).desc), null))
    }
}
