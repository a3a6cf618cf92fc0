package and.legendnovel.app

/** The attribute sets of the app's own views (res/values/attrs.xml), read by index. */
object ViewStyleables {
    @JvmField val CustomBoldTextView: IntArray = R.styleable.CustomBoldTextView
    @JvmField val CustomDrawableTextView: IntArray = R.styleable.CustomDrawableTextView
    @JvmField val FolderTextView: IntArray = R.styleable.FolderTextView
    @JvmField val TriangleView: IntArray = R.styleable.TriangleView
    @JvmField val BubbleView: IntArray = R.styleable.BubbleView
    @JvmField val ActOperationBannerView: IntArray = R.styleable.ActOperationBannerView
}
