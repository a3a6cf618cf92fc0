// Stand-in for a Material components internal (the show-keyboard task merged into DispatchRunnable).
package com.google.android.material.internal;

public class n_2 implements Runnable {
    public android.view.View view;
    public n_2(int kind, android.view.View view) { this.view = view; }
    @Override public void run() { android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE); if (imm != null) imm.showSoftInput(view, 0); }
}
