/*
 * Converts the grouped genre model into GenreData, keeping group and item order; each group keeps
 * its title, and each tag's id, name, cover and count are copied into a Genre.
 */
package com.elritix.data

import com.elritix.data.network.model.NewGenreListModel
import app.bookstore.model.Genre
import app.bookstore.model.GenreData
import app.bookstore.model.NewGenreGroup

internal object NewGenreMapper : (NewGenreListModel) -> GenreData {
    override fun invoke(it: NewGenreListModel): GenreData = GenreData(
        groups = it.groups.map { group ->
            NewGenreGroup(
                title = group.title,
                items = group.items.map { tag ->
                    Genre(id = tag.id, name = tag.name, cover = tag.cover, count = tag.count)
                },
            )
        },
    )
}
