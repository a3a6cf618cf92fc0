package com.evbetor.app.ui.account.email

import li.g_2
import li.i_2

class EmailBindCallback(private val kind: Int, private val callback: (Any?) -> Any) : g_2<Any?>,
  i_2<Any?> {
  override fun test(p0: Any?): Boolean {
    // When used through test, callback must return a Boolean, or the cast throws
    // ClassCastException.
    return callback(p0) as Boolean
  }

  override fun accept(p0: Any?) {
    callback(p0)
  }
}
