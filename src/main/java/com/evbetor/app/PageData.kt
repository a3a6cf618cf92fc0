/*
 * Remote action details for one page, keyed by trigger source.
 */
package com.evbetor.app

import app.bookstore.model.ActionDetail

class PageData(
    val page: String,
    val data: Map<String, ActionDetail>,
)
