/*
 * UseCase contract over a Float and Unit, matching GetDistanceSearchNearbyStationStop's result
 * type.
 */
package jp.co.peltara.domain.usecase

interface SaveDistanceSearchNearbyStationStop : UseCase<Float, Unit>
