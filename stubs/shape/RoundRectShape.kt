// Stand-in for the onboarding highlight library the app used (not served by any registry): a
// rounded frame around a highlighted view, with its corner radius (px).
package shape

class RoundRectShape(val radius: Float)
