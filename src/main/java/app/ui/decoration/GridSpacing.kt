package app.ui.decoration

/**
 * Spacing of a grid for GridSpacingDecoration, in dp: the outer horizontal edge, the gap between
 * columns, the first-row top, the top of later rows and the last-row bottom.
 */
class GridSpacing {
    var edge: Int = 0
    var firstRowTop: Int = 0
    var lastRowBottom: Int = 0
    var columnGap: Int = 0
    var rowTop: Int = 0
}
