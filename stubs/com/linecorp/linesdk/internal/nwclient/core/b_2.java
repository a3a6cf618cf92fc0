// Stand-in for the LINE SDK (not served by any registry): a response parser merged into MultiModeHandler.
package com.linecorp.linesdk.internal.nwclient.core;

public interface b_2<T> {
    T z(java.io.InputStream stream) throws java.io.IOException;
}
