/*
 * Fetches a package's signatures from the package manager to serve the base helper's h() hook.
 */
package compat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureProvider extends app.dispatch.MultiRoleHelper {

    @Override
    public final Signature[] h(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES; without that flag the signatures field is left
        // unfilled.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
        return packageInfo.signatures;
    }

    public SignatureProvider(int i) {
        super(i);
    }
}
