/*
 * Notified after a reader config change, with one flag each for theme, type and layout changes.
 */
package group.deny.reader.config;

public interface ConfigChangeListener {

    void onConfigChanged(boolean isThemeChanged, boolean isTypeChanged, boolean isLayoutChanged);
}
