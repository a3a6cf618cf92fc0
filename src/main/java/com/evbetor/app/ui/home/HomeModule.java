/*
 * Declares an empty class with no fields or methods.
 */
package com.evbetor.app.ui.home;

public final class HomeModule {
}
