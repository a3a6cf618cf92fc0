// Stand-in for a Material components internal (a callback type that MultiModeHandler implements): it declares no member.
package com.google.android.material.internal;

public interface d_2 {
}
