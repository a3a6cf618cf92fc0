/*
 * Empty interface; it declares no methods, so implementing it adds nothing.
 */
package com.evbetor.app.widget;

public interface FontResizeCallback {
}
