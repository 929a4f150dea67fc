/*
 * Pairs a carousel item's URL with its type string as a serializable value.
 */
package jp.co.peltara.domain.model

import java.io.Serializable

data class CarouselModel(
  val url: String,
  val type: String
): Serializable
