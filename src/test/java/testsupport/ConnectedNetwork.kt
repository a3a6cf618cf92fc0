package testsupport

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * A phone online: Robolectric's networks have no internet capability and are never validated, so
 * work that needs a connection (WorkManager's network constraint) would wait for ever. Here every
 * network reports that it reaches the internet, validated.
 */
@Implements(ConnectivityManager::class)
class ConnectedNetwork : ShadowConnectivityManager() {
    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? =
        super.getNetworkCapabilities(network)?.let {
            NetworkCapabilities.Builder(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build()
        }
}
