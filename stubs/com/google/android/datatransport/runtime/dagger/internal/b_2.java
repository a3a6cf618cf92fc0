// Stand-in for a Firebase transport internal (a provider type merged into the switchboards): the member they override.
package com.google.android.datatransport.runtime.dagger.internal;

public interface b_2<T> {
    T get();
}
