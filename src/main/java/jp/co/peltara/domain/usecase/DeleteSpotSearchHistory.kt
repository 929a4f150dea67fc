/*
 * Declares a UseCase contract over a String and Unit, adding no members.
 */
package jp.co.peltara.domain.usecase

interface DeleteSpotSearchHistory : UseCase<String, Unit>
