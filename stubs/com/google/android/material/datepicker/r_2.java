// Stand-in for a Material components internal (the date picker's input-mode toggle merged into a switchboard): the members it uses.
package com.google.android.material.datepicker;

public class r_2<S> {
    public android.view.View B;
    public android.widget.Checkable z;
    public int o;

    public Selection M() {
        return new Selection();
    }

    public void Q(android.widget.Checkable toggle) {
    }

    public void P() {
    }

    public static class Selection {
        public boolean n0() {
            return false;
        }
    }
}
