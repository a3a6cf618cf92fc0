// Stand-in for a Facebook SDK internal (share parameter providers merged into UserActionHelper): the members it overrides.
package com.facebook.internal;

public interface m_2 {
    android.os.Bundle d();
    android.os.Bundle getParameters();
}
