// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): the device-login dialog (never shown here).
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
}
