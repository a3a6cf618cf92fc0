package com.elritix.data.network.request

import f.o.a.h
import f.o.a.i_2

/**
 * classIds falls back to an empty array when class_ids is missing from the JSON.
 */
@i_2(generateAdapter = true)
class ReadPrefersModel(@h(name = "class_ids") val classIds: IntArray = IntArray(0))
