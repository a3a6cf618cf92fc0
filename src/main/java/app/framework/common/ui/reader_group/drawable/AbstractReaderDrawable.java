/*
 * Abstract subclass with an empty body; all behavior comes from BaseReaderDrawable.
 */
package app.framework.common.ui.reader_group.drawable;

import com.welvano.app.drawable.BaseReaderDrawable;

public abstract class AbstractReaderDrawable extends BaseReaderDrawable {}
