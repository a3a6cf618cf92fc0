/*
 * Three reader text presets, each setting font size, line spacing and paragraph spacing.
 */
package group.deny.app.reader.model

internal enum class FormatFont(val fontSize: Int, val lineSpacing: Int, val paragraphSpacing: Int) {
  STANDARD(20, 12, 14),
  SIMPLE(30, 12, 14),
  COMPACT(16, 12, 14)
}
