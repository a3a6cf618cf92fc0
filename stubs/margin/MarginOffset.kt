// Stand-in for the onboarding highlight library the app used (not served by any registry): the
// margins (px) between a guide tip and the view it points at.
package margin

class MarginOffset(val left: Int, val top: Int, val right: Int, val bottom: Boolean)
