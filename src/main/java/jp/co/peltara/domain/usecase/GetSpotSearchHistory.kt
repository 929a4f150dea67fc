/*
 * UseCase contract over Unit and a String list, adding no members.
 */
package jp.co.peltara.domain.usecase

interface GetSpotSearchHistory: UseCase<Unit, List<String>>
