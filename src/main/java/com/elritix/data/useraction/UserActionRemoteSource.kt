package com.elritix.data.useraction

import com.elritix.common.network.ApiClient

/** The user-action store's remote side: the client its service calls go through. */
class UserActionRemoteSource(val client: ApiClient)
