package com.elritix.data

import com.elritix.data.network.model.BindDeviceModel
import app.bookstore.model.BindDevice

internal object ReportAdid2 : Function1<BindDeviceModel, BindDevice> {
    /**
     * Copies the success flag and the status (as text) into the domain BindDevice.
     */
    override fun invoke(it: BindDeviceModel) = BindDevice(
        it.success, it.status.toString()
    )
}
