/*
 * Same type shape as DeleteSpotSearchHistory: a String paired with Unit.
 */
package jp.co.peltara.domain.usecase

interface SaveSpotSearchHistory: UseCase<String, Unit>
