/*
 * Click handler for a BookIntroItem, where clickType chooses the action. A value of 0 calls
 * expandDescription, and any other value, such as 1, calls handleIntroClick. Both calls receive
 * the stored item.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models;

import android.view.View;

public final class BookIntroClickListener implements View.OnClickListener {

    // Selects which BookIntroItem handler runs on click.
    public final int clickType;

    public final BookIntroItem introItem;

    public BookIntroClickListener(BookIntroItem introItem, int clickType) {
        this.clickType = clickType;
        this.introItem = introItem;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                BookIntroItem.expandDescription(introItem);
                return;
            default:
                BookIntroItem.handleIntroClick(introItem);
                return;
        }
    }
}
