package app.deferred

/**
 * Spacing of a carousel or grid, in dp: above the first row, between columns and between rows.
 * itemSpacing sets both gaps at once; edgeSpacing is the space before the first row.
 */
class CarouselSpacing(
    var firstRowSpacing: Int = 0,
    var columnSpacing: Int = 0,
    var rowSpacing: Int = 0,
    val includeEdge: Boolean = false
) {
    var itemSpacing: Int
        get() = columnSpacing
        set(value) {
            columnSpacing = value
            rowSpacing = value
        }

    var edgeSpacing: Int
        get() = firstRowSpacing
        set(value) {
            firstRowSpacing = value
        }
}
