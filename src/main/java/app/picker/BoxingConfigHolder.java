/*
 * Process-wide holder for a mutable BoxingConfig, which stays null until some caller assigns it.
 */
package app.picker;

import com.bilibili.boxing.model.config.BoxingConfig;

public final class BoxingConfigHolder {

    public BoxingConfig config;

    public static final BoxingConfigHolder instance = new BoxingConfigHolder();
}
