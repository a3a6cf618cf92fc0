/*
 * Three selection states, EMPTY, ALL and OTHER, with no behavior.
 */
package and.legendnovel.app.ui.bookshelf.folder

enum class SelectStatusEnum {
    EMPTY, ALL, OTHER
}
