/*
 * Wraps a lambda as an RxJava Consumer and Predicate; test() casts the lambda's result to Boolean.
 */
package com.evbetor.app.ui.account.email

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class EmailBindCallback(private val kind: Int, private val callback: (Any?) -> Any) : Consumer<Any?>,
  Predicate<Any?> {
  override fun test(p0: Any): Boolean {
    return callback(p0) as Boolean
  }

  override fun accept(p0: Any?) {
    callback(p0)
  }
}
