/*
 * Describes a reader theme through five abstract methods. Every other method is a default alias or
 * a colour derived from getThemeId(), getThemeName(), isNightTheme() and getThemeDrawable().
 */
package group.deny.reader.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ThemeOption {
    String getThemeName();
    int getPreviewColor();
    int getThemeId();
    boolean isNightTheme();
    Drawable getThemeDrawable(Context context, boolean night);

    /** Colour of chapter text; a theme's id is its text colour. */
    default int textColor() {
        return getThemeId();
    }

    /** Colour of the small header and footer text: the text colour at 60% opacity. */
    default int secondaryTextColor() {
        // Keeps the RGB bits and forces the alpha to 0x99 (153 of 255); for example, textColor
        // 0xFF333333 gives 0x99333333.
        return (textColor() & 0x00FFFFFF) | 0x99000000;
    }

    default int secondaryColor() {
        return secondaryTextColor();
    }

    default int primaryColor() {
        return textColor();
    }

    default int id() {
        return getThemeId();
    }

    default String themeKey() {
        return getThemeName();
    }

    /**
     * Both background methods return getThemeDrawable, so overriding it changes both.
     */
    default Drawable background(Context context, boolean night) {
        return getThemeDrawable(context, night);
    }

    default Drawable backgroundDrawable(Context context, boolean night) {
        return getThemeDrawable(context, night);
    }

    default boolean isNight() {
        return isNightTheme();
    }

    default boolean isDark() {
        return isNightTheme();
    }

    default boolean isDarkMode() {
        return isNightTheme();
    }
}
