package app.reader.page

/** One page as the chapter states build it. */
typealias ReaderPage = PageItem
