/*
 * Maps each kind of photo model to one flat PhotoItem and sets the view type from the model's
 * subtype. All three branches copy the same fields, and the model's permalink becomes the item's
 * link. Only movies carry a thumbnail URL; images and carousel albums set it to null. The when has
 * no else branch, so it compiles only while these three cases cover every PhotoModel.
 */
package jp.co.peltara.tokkapp.mapper

import jp.co.peltara.domain.model.PhotoModel
import jp.co.peltara.tokkapp.item.PhotoItem
import jp.co.peltara.tokkapp.item.PhotoViewType

fun PhotoModel.toPhotoItem() = when (this) {
    is PhotoModel.ImageModel -> {
        PhotoItem(
            id = id,
            url = url,
            type = PhotoViewType.IMAGE,
            thumbnailUrl = null,
            width = width,
            height = height,
            children = children,
            link = permalink,
            likeCount = likeCount,
            caption = caption,
            timestamp = timestamp
        )
    }

    is PhotoModel.MovieModel -> {
        PhotoItem(
            id = id,
            url = url,
            type = PhotoViewType.VIDEO,
            thumbnailUrl = thumbnailUrl,
            width = width,
            height = height,
            children = children,
            link = permalink,
            likeCount = likeCount,
            caption = caption,
            timestamp = timestamp
        )
    }

    is PhotoModel.CarouselAlbumModel -> {
        PhotoItem(
            id = id,
            url = url,
            type = PhotoViewType.CAROUSEL_ALBUM,
            thumbnailUrl = null,
            width = width,
            height = height,
            children = children,
            link = permalink,
            likeCount = likeCount,
            caption = caption,
            timestamp = timestamp
        )
    }
}
