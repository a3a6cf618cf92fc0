package com.elritix.data.audio

/** The audio store under the name BookAudioDataRepository uses: its network side and its cache. */
typealias BookAudioDataSource = AudioStore
