/*
 * Turns a media list response into photo models, choosing the PhotoModel subtype from each item's
 * mediaType string. Every item and every carousel child is mapped one to one, so the output lists
 * keep the input's order and length.
 */
package jp.co.peltara.data.mapper

import jp.co.peltara.data.remote.entity.CarouselMediaEntity
import jp.co.peltara.data.remote.entity.IGMediaListEntity
import jp.co.peltara.data.remote.entity.MediaEntity
import jp.co.peltara.domain.model.CarouselModel
import jp.co.peltara.domain.model.PhotoModel

fun IGMediaListEntity.toPhotoModel(): List<PhotoModel> {
    return media.map { mediaEntity ->
        mediaEntity.toPhotoModel()
    }
}

fun MediaEntity.toPhotoModel(): PhotoModel {
    // Matching is exact and case-sensitive: "VIDEO" gives a MovieModel, the only branch that
    // carries thumbnailUrl, and "CAROUSEL_ALBUM" gives a CarouselAlbumModel. "IMAGE" and any other
    // value, such as "video", give an ImageModel.
    return when (mediaType) {
        "VIDEO" -> PhotoModel.MovieModel(
            id = id,
            url = mediaUrl,
            width = mediaWidth,
            height = mediaHeight,
            children = children.map { it.toCarouselModel() },
            likeCount = likeCount,
            permalink = permalink,
            caption = caption,
            timestamp = timestamp,
            thumbnailUrl = thumbnailUrl
        )

        "IMAGE" -> PhotoModel.ImageModel(
            id = id,
            url = mediaUrl,
            width = mediaWidth,
            height = mediaHeight,
            children = children.map { it.toCarouselModel() },
            likeCount = likeCount,
            permalink = permalink,
            caption = caption,
            timestamp = timestamp
        )

        "CAROUSEL_ALBUM" -> PhotoModel.CarouselAlbumModel(
            id = id,
            url = mediaUrl,
            width = mediaWidth,
            height = mediaHeight,
            children = children.map { it.toCarouselModel() },
            likeCount = likeCount,
            permalink = permalink,
            caption = caption,
            timestamp = timestamp
        )

        else -> PhotoModel.ImageModel(
            id = id,
            url = mediaUrl,
            width = mediaWidth,
            height = mediaHeight,
            children = children.map { it.toCarouselModel() },
            likeCount = likeCount,
            permalink = permalink,
            caption = caption,
            timestamp = timestamp
        )
    }
}

/**
 * Carousel children keep only their URL and type, and the type string is passed through unchanged
 * instead of being matched like the parent's.
 */
fun CarouselMediaEntity.toCarouselModel(): CarouselModel {
    return CarouselModel(
        url = mediaUrl,
        type = mediaType
    )
}
