// Stand-in for a WorkManager internal under a shrunk name (a constraint listener, notified by the constraint tracker role merged into BaseDialogPresenter): the member called.
package androidx.work.impl.constraints.controllers;

public interface b_2 {
    void a(Object state);
}
