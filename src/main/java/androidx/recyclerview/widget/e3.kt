package androidx.recyclerview.widget

/**
 * The spacing of a grid, in dp: a the outer horizontal edge, d the gap between columns, b the top
 * of the first row, e the top of the later rows and c the bottom of the last row.
 */
class e3 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Int = 0
}
