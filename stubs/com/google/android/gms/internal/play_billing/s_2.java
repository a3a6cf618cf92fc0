// Stand-in for a protobuf internal under a shrunk name (the extension registry loader, merged into AppUtils).
package com.google.android.gms.internal.play_billing;

public class s_2 {
}
