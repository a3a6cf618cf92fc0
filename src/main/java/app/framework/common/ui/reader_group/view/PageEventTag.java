package app.framework.common.ui.reader_group.view;

/**
 * Has no members, so it constrains nothing beyond the type.
 */
public interface PageEventTag {
}
