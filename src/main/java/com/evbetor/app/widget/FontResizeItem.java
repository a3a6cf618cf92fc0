/*
 * Mutable record of an owning FontResizeView, an int activePointer and a start point.
 */
package com.evbetor.app.widget;

public final class FontResizeItem {
    public final FontResizeView view;

    public int activePointer;

    public float startX;
    public float startY;

    public FontResizeItem(FontResizeView view) {
        this.view = view;
    }
}
