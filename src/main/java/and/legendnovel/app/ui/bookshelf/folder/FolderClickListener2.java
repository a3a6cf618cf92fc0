/*
 * Click listener that passes every clicked view to FolderPagerFragment$_stateHelper$2.ignoreClick.
 */
package and.legendnovel.app.ui.bookshelf.folder;

import android.view.View;

public final class FolderClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FolderPagerFragment$_stateHelper$2.ignoreClick(view);
    }
}
