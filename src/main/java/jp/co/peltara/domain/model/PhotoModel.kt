/*
 * Models a media post as one of three sealed variants that share the same core fields, so a when
 * over PhotoModel can be exhaustive without an else branch.
 */
package jp.co.peltara.domain.model

sealed class PhotoModel {
    /**
     * This is the only variant with thumbnailUrl, because the other two have no field for it.
     */
    data class MovieModel(
        val id: String,
        val url: String,
        val width: Int,
        val height: Int,
        val children: List<CarouselModel>,
        val likeCount: Int,
        val permalink: String,
        val caption: String,
        val timestamp: String,
        val thumbnailUrl: String,
        ): PhotoModel()
    data class ImageModel(
        val id: String,
        val url: String,
        val width: Int,
        val height: Int,
        val children: List<CarouselModel>,
        val likeCount: Int,
        val permalink: String,
        val caption: String,
        val timestamp: String,
        ): PhotoModel()
    /**
     * All three variants carry children as a list of CarouselModel, not just this album variant.
     */
    data class CarouselAlbumModel(
        val id: String,
        val url: String,
        val width: Int,
        val height: Int,
        val children: List<CarouselModel>,
        val likeCount: Int,
        val permalink: String,
        val caption: String,
        val timestamp: String,
        ): PhotoModel()
}
