package com.elritix.data

/** The reader's settings store over the core store; the reader keeps one for its session. */
class ReaderConfigRepository(val coreStore: CoreStore)
