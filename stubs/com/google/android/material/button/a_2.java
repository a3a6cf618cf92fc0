// Stand-in for a Material components internal (a callback type that MultiListener implements): it declares no member.
package com.google.android.material.button;

public interface a_2 {
}
