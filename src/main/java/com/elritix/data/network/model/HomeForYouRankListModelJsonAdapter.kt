/*
 * Converts between JSON objects and HomeForYouRankListModel with Moshi, mapping the keys rank_id,
 * rank_list and rank_book_list to rankId, rankList and list. fromJson matches each key against the
 * options table and hands its value to the child adapter built for that type. It clears one mask
 * bit for each key it reads. When all three were read it calls the model's constructor directly;
 * otherwise it passes the mask to a default-arguments constructor, found by reflection and cached
 * in constructorRef. toJson writes all three keys in that fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class HomeForYouRankListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeForYouRankListModel>() {

    /**
     * Set on the first fromJson call that lacks a key; volatile so other threads see the stored
     * constructor, and concurrent first calls at worst look it up more than once.
     */
    @Volatile
    private var constructorRef: Constructor<HomeForYouRankListModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("rank_id", "rank_list", "rank_book_list")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rankId")

    private val listOfForYouRankTitleModelAdapter: JsonAdapter<List<ForYouRankTitleModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ForYouRankTitleModel::class.java),
            emptySet(),
            "rankList",
        )

    private val listOfHomeForYouBookItemModelAdapter: JsonAdapter<List<HomeForYouBookItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HomeForYouBookItemModel::class.java),
            emptySet(),
            "list",
        )

    override fun toString(): String = "GeneratedJsonAdapter(HomeForYouRankListModel)"

    override fun fromJson(reader: JsonReader): HomeForYouRankListModel {
        reader.beginObject()

        var rankId: String? = null
        var rankList: List<ForYouRankTitleModel>? = null
        var rankBookList: List<HomeForYouBookItemModel>? = null
        // One bit per property; a cleared bit marks a property that was read.
        var mask = -1

        // selectName returns the key's index in options, or -1 for any other key, whose name and
        // value are skipped; a key that appears twice is read again and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rankId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rankId", "rank_id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    rankList = listOfForYouRankTitleModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rankList", "rank_list", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    rankBookList = listOfHomeForYouBookItemModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "rank_book_list", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 2 of -1 leaves -8; if rank_list is absent, for example, mask is -1 &
        // ~1 & ~4 = -6 and the reflective path is taken.
        if (mask == -8) {
            return HomeForYouRankListModel(
                rankId = rankId as String,
                rankList = rankList as List<ForYouRankTitleModel>,
                list = rankBookList as List<HomeForYouBookItemModel>,
            )
        }
        // Missing properties take the model's defaults through its synthetic constructor.
        val localConstructor = constructorRef
            ?: HomeForYouRankListModel::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Set bits tell the synthetic constructor which parameters take their declared defaults,
        // so the null passed for an absent list is ignored; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(rankId, rankList, rankBookList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: HomeForYouRankListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rank_id")
        stringAdapter.toJson(writer, value.rankId)

        writer.name("rank_list")
        listOfForYouRankTitleModelAdapter.toJson(writer, value.rankList)

        writer.name("rank_book_list")
        listOfHomeForYouBookItemModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
