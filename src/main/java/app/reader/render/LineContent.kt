package app.reader.render

/** A single laid-out page, as the one-page chapter states keep it. */
typealias LineContent = TextPage
