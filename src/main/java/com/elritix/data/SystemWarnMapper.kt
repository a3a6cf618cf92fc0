/*
 * Wraps ActOperationMapper.toActOperation as a Function1, so it can be passed wherever a function
 * from ActOperationModel to ActOperation is expected.
 */
package com.elritix.data

import com.elritix.data.network.model.ActOperationModel
import com.elritix.domain.model.ActOperation
import app.dispatch.ActOperationMapper

object SystemWarnMapper : Function1<ActOperationModel, ActOperation> {
    override fun invoke(it: ActOperationModel): ActOperation {
        return ActOperationMapper.toActOperation(it)
    }
}
