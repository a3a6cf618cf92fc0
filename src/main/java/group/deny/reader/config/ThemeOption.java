package group.deny.reader.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ThemeOption {
    String getThemeName();
    int getPreviewColor();
    int getThemeId();
    boolean isNightTheme();
    /**
     * night selects the night-mode variant of the drawable.
     */
    Drawable getThemeDrawable(Context context, boolean night);
}
