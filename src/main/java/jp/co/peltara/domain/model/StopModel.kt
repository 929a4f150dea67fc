/*
 * The minimal identity shared by stops: a numeric id, a name and a kana.
 */
package jp.co.peltara.domain.model

interface StopModel {
  val id: Int
  val name: String
  val kana: String
}
