// Stand-in for a Material components internal (the dropdown menu delegate merged into DispatchRunnable): the members it uses.
package com.google.android.material.textfield;

public class j_2 {
    public android.widget.AutoCompleteTextView h;
    public boolean m;
    public boolean l;

    public void q() {
    }

    public void t(boolean popupShowing) {
    }

    public void u() {
    }
}
