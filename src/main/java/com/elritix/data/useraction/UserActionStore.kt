package com.elritix.data.useraction

import local.UserActionLocalSource

/** The user-action dialogs' store: the API client and the show-time database. */
class UserActionStore(
    @JvmField val remote: UserActionRemoteSource,
    @JvmField val local: UserActionLocalSource
)
