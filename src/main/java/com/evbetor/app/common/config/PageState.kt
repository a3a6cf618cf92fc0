package com.evbetor.app.common.config

/** Where a paged list stands: loading, a page in (COMPLETE), nothing more (EMPTY), or failed. */
enum class PageState {
    LOADING,
    COMPLETE,
    EMPTY,
    ERROR
}
