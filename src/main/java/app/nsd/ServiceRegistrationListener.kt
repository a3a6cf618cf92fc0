package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

internal class ServiceRegistrationListener(
    private val serviceName: String,
    private val callbackMessage: String,
) : NsdManager.RegistrationListener {

    /**
     * Callback being notified on network service registered
     */
    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        // Check the returned serviceName is equal to initial one
        if (this.serviceName != serviceInfo.serviceName) {
            NsdEvents.report(callbackMessage)
        }
    }

    /**
     * Callback being notified on network service registration failure
     */
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        NsdEvents.report(callbackMessage)
    }

    /**
     * Callback being notified on network service unregistered
     */
    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
        // nothing
    }

    /**
     * Callback being notified on network service unregistration failure
     */
    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        // nothing
    }
}
