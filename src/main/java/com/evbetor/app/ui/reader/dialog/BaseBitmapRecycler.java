/*
 * Abstract view model base that passes 0 to the DisposableViewModel constructor.
 */
package com.evbetor.app.ui.reader.dialog;

import com.evbetor.app.DisposableViewModel;

public abstract class BaseBitmapRecycler extends DisposableViewModel {
    protected BaseBitmapRecycler() {
        super(0);
    }
}
