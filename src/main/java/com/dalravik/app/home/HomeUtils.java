/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.dalravik.app.home;

public final class HomeUtils {
}
