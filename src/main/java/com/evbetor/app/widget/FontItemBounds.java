/*
 * Plain holder for the four float edges of a rectangle.
 */
package com.evbetor.app.widget;

public final class FontItemBounds {
    public float left;
    public float right;
    public float top;
    public float bottom;
}
