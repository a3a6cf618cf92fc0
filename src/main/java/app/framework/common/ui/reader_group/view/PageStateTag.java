/*
 * Declares no methods, so implementing it requires nothing.
 */
package app.framework.common.ui.reader_group.view;

public interface PageStateTag {
}
