/*
 * Describes one media entry (an image, a video, a carousel album, or an add or not-loaded
 * placeholder) with its URLs, size, link, like count, caption and timestamp. It implements
 * Serializable.
 */
package jp.co.peltara.tokkapp.item

import java.io.Serializable
import jp.co.peltara.domain.model.CarouselModel

private const val IMAGE_VIEW_TYPE =  1
private const val VIDEO_VIEW_TYPE =  2
private const val CAROUSEL_VIEW_TYPE =  3
private const val ADD_VIEW_TYPE =  998
private const val NOT_LOAD_INFO_TYPE =  999

data class PhotoItem(
    val id: String,
    val url: String,
    val type: PhotoViewType,
    val thumbnailUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val children: List<CarouselModel>? = null,
    val link: String? = null,
    val likeCount: Int = 0,
    val caption: String = "",
    val timestamp: String = ""
) : Serializable {
    /**
     * Always returns a non-empty list. When children is null or empty, the list holds one
     * CarouselModel built from url and the enum constant's name, such as IMAGE. Otherwise it holds
     * the children's elements.
     */
    fun toCarouselList() : List<CarouselModel>{
        if (children.isNullOrEmpty()){
            return listOf(CarouselModel(url, type.toString()).let { listOf(it) }).flatten()
        }else{
            return children.let { listOf(it) }.flatten()
        }
    }
}

/**
 * The numeric codes equal the private constants above.
 */
enum class PhotoViewType(val type: Int) {
    IMAGE(1),
    VIDEO(2),
    CAROUSEL_ALBUM(3),
    ADD(998),
    NOT_LOAD_INFO(999),
}
