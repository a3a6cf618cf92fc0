package group.deny.snsauth

/** What AuthManager is built from: the host's fragment manager and the Google client id. */
typealias AuthBuilder = Builder
