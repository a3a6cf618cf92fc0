/*
 * Empty class with no members.
 */
package com.dalravik.app.widget;

public final class WidgetPlaceholder {
}
