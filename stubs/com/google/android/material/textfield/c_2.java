// Stand-in for a Material components internal (an end-icon delegate merged into DispatchRunnable): the member it calls.
package com.google.android.material.textfield;

public class c_2 {
    public android.widget.EditText i;

    public void q() {
    }

    public void t(boolean animate) {
    }

    public boolean u() {
        return i != null && i.hasFocus() && i.getText().length() > 0;
    }
}
