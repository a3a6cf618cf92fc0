/*
 * Holds one piece of rich text; RichTextBuilder treats type 0 as text, 1 as link and 2 as color.
 */
package com.evbetor.app.util

data class Token(val type: Int, val prefix: String, val value: String)
