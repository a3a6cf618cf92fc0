/*
 * Final class that declares no members.
 */
package com.evbetor.app.widget;

public final class WidgetConstants {
}
