package app.ui.decoration

/**
 * Spacing of a grid for GridSpacingDecoration, in dp: a the outer horizontal edge, d the gap
 * between columns, b the first-row top, e the top of later rows and c the last-row bottom.
 */
class GridSpacing {
    var a: Int = 0
    var b: Int = 0
    var c: Int = 0
    var d: Int = 0
    var e: Int = 0
}
