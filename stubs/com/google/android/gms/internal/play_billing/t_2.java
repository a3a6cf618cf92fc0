// Stand-in for a protobuf internal under a shrunk name (the extension registry, merged into AppUtils).
package com.google.android.gms.internal.play_billing;

public class t_2 {
}
