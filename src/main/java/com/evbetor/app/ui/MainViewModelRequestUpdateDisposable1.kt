/*
 * Maps each received UpdateInfo to a Resource with Success status that carries the info as its
 * data.
 */
package com.evbetor.app.ui

import app.bookstore.model.UpdateInfo
import resource.Resource
import resource.Status

internal object MainViewModelRequestUpdateDisposable1 : Function1<UpdateInfo, Resource<UpdateInfo>> {
    override fun invoke(it: UpdateInfo): Resource<UpdateInfo> = Resource(Status.Success, it)
}
