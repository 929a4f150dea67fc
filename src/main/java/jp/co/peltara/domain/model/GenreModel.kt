/*
 * Genre record that is Serializable, so it can be passed whole; langCd and both dates may be null.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

data class GenreModel(
    val genreId: String,
    val langCd: String?,
    val genreName: String,
    val displayOrder: Int,
    val registDate: String?,
    val updateDate: String?
) : Serializable
