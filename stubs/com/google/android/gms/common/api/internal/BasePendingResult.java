// Stand-in for a Play services internal (a pending result merged into UserActionHelper): the member it calls.
package com.google.android.gms.common.api.internal;

public class BasePendingResult {
    public void v(com.google.android.gms.common.api.Status status) {
    }
}
