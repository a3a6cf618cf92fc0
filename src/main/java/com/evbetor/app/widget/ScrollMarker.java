/*
 * Empty interface; it declares no methods.
 */
package com.evbetor.app.widget;

public interface ScrollMarker {
}
