/*
 * Empty class with no members.
 */
package com.dalravik.app.search;

public final class SearchPlaceholder {
}
