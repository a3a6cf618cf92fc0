/*
 * Abstract subclass with an empty body; all behavior comes from ReaderDrawableCore.
 */
package app.framework.common.ui.reader_group.drawable;

import com.welvano.app.drawable.ReaderDrawableCore;

public abstract class ReaderDrawableBase extends ReaderDrawableCore {}
