package app.ui.decoration

/**
 * A span that can be shown pressed (highlighted); TextViewHelper clears the highlight of the one
 * it holds when the touch ends.
 */
interface SelectionListener
