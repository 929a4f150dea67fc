/*
 * UseCase contract over Unit and a Float, the type SaveDistanceSearchNearbyStationStop takes.
 */
package jp.co.peltara.domain.usecase

interface GetDistanceSearchNearbyStationStop : UseCase<Unit, Float>
