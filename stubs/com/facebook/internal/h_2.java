// Stand-in for a Facebook SDK internal under a shrunk name (an activity result callback merged into ComponentFactory).
package com.facebook.internal;

public interface h_2 {
}
