package com.evbetor.app.ui.subscribe

/** One choice of the batch unlock sheet: the offered number of chapters and how many it unlocks. */
data class SubscribeChapter(val chapterNumber: Int, val count: Int)
