/*
 * Names navigation routes, mostly as target-from-origin pairs, each with a fixed string key. Being
 * Serializable, a value can travel in a Bundle or Intent extra.
 */
package jp.co.peltara.tokkapp.item

import java.io.Serializable

/**
 * Enum constants serialize by name, so renaming a constant, not only its key, changes what saved
 * values read back as.
 */
enum class Destination(val key: String) : Serializable {
    MY_STOP_FROM_HOME("my_stop_from_home"),
    MY_STOP_FROM_APP_SETTING("my_stop_from_app_setting"),
    MY_STOP_FROM_INIT_VIEW("my_stop_from_init_view"),
    MY_STOP_FROM_HOME_NO_ITEM("my_stop_from_home_no_item"),

    MY_STATION_ADD_FROM_HOME_STATION("my_station_add_from_home_station"),
    MY_BUS_ADD_FROM_HOME_STATION("my_ubs_add_from_home_station"),

    MY_STATION_ADD_FROM_HOME_BUS("my_station_add_from_home_bus"),
    MY_BUS_ADD_FROM_HOME_BUS("my_ubs_add_from_home_bus"),

    MY_HOME_FROM_STATION_ADD("my_home_from_station_add"),
    MY_HOME_FROM_BUS_ADD("my_home_from_bus_add"),

    MY_ROUTE_FROM_HOME("my_route_from_home"),
    MY_ROUTE_FROM_APP_SETTING("my_route_from_app_setting"),
    TIMETABLE_WEEKDAY_SELECTION_FROM_HOME("timetable_weekday_selection_from_home"),
    TIMETABLE_WEEKEND_SELECTION_FROM_HOME("timetable_weekend_selection_from_home"),
    /**
     * These last entries name a screen alone, without an origin.
     */
    TRAIN("train"),
    NEAR_BY_SEARCH("near_by_search"),
    HOME("home"),
    PHOTO_PELTARA_LIST("photo_peltara_list");
}
