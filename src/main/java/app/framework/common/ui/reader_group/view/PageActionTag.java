package app.framework.common.ui.reader_group.view;

/**
 * Told when the centre of the page is tapped, where the reader menu opens.
 */
public interface PageActionTag {
    void showMenuArea();
}
