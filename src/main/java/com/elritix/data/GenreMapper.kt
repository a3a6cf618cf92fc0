/*
 * Maps genre models to Genre2 for the section given at construction; a targetClassId that is not
 * an integer, e.g. "abc", becomes 0.
 */
package com.elritix.data

import com.elritix.data.network.model.GenreModel
import app.bookstore.model.Genre2

internal class GenreMapper(private val sectionId: Int) : (List<GenreModel>) -> List<Genre2> {
    override fun invoke(it: List<GenreModel>) =
        it.map { genre -> Genre2(genre.targetClassId.toIntOrNull() ?: 0, genre.name, sectionId, genre.imageUrl, genre.imageUrl) }
}
