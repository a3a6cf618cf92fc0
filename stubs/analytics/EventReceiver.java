// Stand-in for a Firebase analytics internal (an analytics event receiver, merged into the switchboards): the member they override.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle bundle, String name);
}
