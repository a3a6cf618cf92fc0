/*
 * Declares an empty final class in the search package, with no fields or methods.
 */
package com.evbetor.app.ui.search;

public final class SearchPlaceholder {
}
