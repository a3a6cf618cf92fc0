// Stand-in for the onboarding highlight library the app used (not served by any registry): the
// frame drawn around a highlighted view, grown by padding (px) on every side.
package shape

class GuideShape(val padding: Float)
