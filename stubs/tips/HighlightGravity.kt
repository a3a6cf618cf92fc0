// Stand-in for the tooltip/highlight library the app used (not served by any registry): where a
// tip sits against the view it points at.
package tips

enum class HighlightGravity { ABOVE, BELOW, ALIGN_START, ALIGN_END }
