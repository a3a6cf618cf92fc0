// Stand-in for a Material components internal (a text drawable helper merged into the switchboards): the members they call.
package com.google.android.material.internal;

public class b_2 {
    public boolean o(android.graphics.Typeface typeface) {
        return false;
    }
    public boolean m(android.graphics.Typeface typeface) {
        return false;
    }
    public void i(boolean textSizeChanged) {
    }
}
