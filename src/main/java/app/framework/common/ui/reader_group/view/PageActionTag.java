package app.framework.common.ui.reader_group.view;

/**
 * Declares no members; implementers gain only the type itself.
 */
public interface PageActionTag {
}
