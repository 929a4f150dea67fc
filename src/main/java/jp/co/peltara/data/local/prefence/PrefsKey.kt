/*
 * Holds the string keys for stored preferences; each constant's value is identical to its own
 * name, so keys stay distinct as long as the names do.
 */
package jp.co.peltara.data.local.prefence

object PrefsKey {
    //init api
    const val INIT_STATE = "INIT_STATE"

    const val STATION_UPDATE_TIME = "STATION_UPDATE_TIME"
    const val BUS_STOP_UPDATE_TIME = "BUS_STOP_UPDATE_TIME"
    const val DISTANCE_SEARCH_NEARBY_STATION_STOP = "DISTANCE_SEARCH_NEARBY_STATION_STOP"

    /**
     * The cache and data keys come in pairs, one pair for stations and one for bus stops.
     */
    const val ALL_STATION_API_CACHE: String = "ALL_STATION_API_CACHE"
    const val ALL_STATION_DATA: String = "ALL_STATION_DATA"
    const val ALL_BUS_STOP_API_CACHE: String = "ALL_BUS_STOP_API_CACHE"
    const val ALL_BUS_STOP_DATA: String = "ALL_BUS_STOP_DATA"

    //term of service
    const val TERM_OF_SERVICE_VERSION: String = "TERM_OF_SERVICE_VERSION"

}
