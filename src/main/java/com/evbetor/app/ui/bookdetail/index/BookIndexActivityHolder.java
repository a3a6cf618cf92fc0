/*
 * Holds a final reference to a BookIndexActivity passed in at construction.
 */
package com.evbetor.app.ui.bookdetail.index;

public final class BookIndexActivityHolder {
    public final BookIndexActivity activity;

    public BookIndexActivityHolder(BookIndexActivity bookIndexActivity) {
        this.activity = bookIndexActivity;
    }
}
