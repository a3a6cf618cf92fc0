/*
 * Final subclass with an empty body; all behavior comes from ReaderDrawableHost.
 */
package app.framework.common.ui.reader_group.drawable;

import com.welvano.app.drawable.ReaderDrawableHost;

public final class WelvaNoDrawable extends ReaderDrawableHost {}
