/*
 * Sends analytics events to the Popinfo SDK. A caller passes an EventKey constant plus optional
 * pairs of a ValueKey and a string; each pair becomes a PopinfoEventItem, the list is logged
 * through Timber at debug level, and then it is handed to Popinfo.trackEvent with the stored
 * Context. The nested marker interfaces split keys into event names and value names, and the enums
 * supply the fixed strings for each screen or action. Only each enum's key string reaches Popinfo;
 * the constant name is never passed on.
 */
package jp.co.peltara.tokkapp.ext

import android.content.Context
import jp.iridge.popinfo.sdk.Popinfo
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import timber.log.Timber

/**
 * The same Context is used for every call; AppModule creates this class once from the application
 * context, so it is not tied to a single screen.
 */
class EventTracker(private val context: Context) {

    /**
     * Vararg form for call sites with a fixed set of values. With no pairs it still sends the
     * event, with an empty item list. The items keep the order in which the pairs were passed.
     */
    fun track(event: EventKey, vararg values: Pair<ValueKey, String>) {
        val infos = values.map { PopinfoEventItem(it.first.key, it.second) }
        Timber.d("${event.key}:${infos}")
        Popinfo.trackEvent(context, event.key, infos)
    }

    /**
     * List form for values assembled at run time. It repeats the vararg overload's mapping and
     * logging, so any change to how items are built has to be made in both.
     */
    fun track(event: EventKey, values: List<Pair<ValueKey, String>>) {
        val infos = values.map { PopinfoEventItem(it.first.key, it.second) }
        Timber.d("${event.key}:${infos}")
        Popinfo.trackEvent(context, event.key, infos)
    }

    /**
     * Common shape of every key: tracking reads nothing but the key string.
     */
    interface TrackingKey {
        val key: String
    }

    /**
     * The separate subtypes let track accept an event constant only as its first argument and a
     * value constant only in a pair's first slot, so passing a value enum as the event does not
     * compile.
     */
    interface EventKey : TrackingKey {
        override val key: String
    }

    interface ValueKey : TrackingKey {
        override val key: String
    }

    /**
     * E1 Splash
     */
    enum class SplashEvent(override val key: String) : EventKey {
        /**
         * The key is sent each time the caller tracks this constant; nothing in this class limits
         * it to one send.
         */
        ONLY_FIRST_SHOW(
            "onboarding.hankyurailway.screen"
        ),
    }

    /**
     * E2 チュートリアル画面
     */
    enum class TutorialEvent(override val key: String) : EventKey {
        SHOW(
            "onboarding.tutorial.screen"
        ),
    }

    /**
     * E3 利用規約画面
     */
    enum class TermOfServiceEvent(override val key: String) : EventKey {
        SHOW(
            "onboarding.termsofuse.screen"
        ),
    }

    /**
     * E4 ユーザセグメント登録
     */
    enum class UserSegmentEvent(override val key: String) : EventKey {
        SHOW(
            "onboarding.register.screen"
        ),
    }

    /**
     * E5 駅・停留所登録
     */
    enum class MyStopsEvent(override val key: String) : EventKey {
        /**
         * The keys in this enum share the prefix onboarding.mystaandbs., with the action as the
         * last segment: screen, registar or next.
         */
        SHOW(
            "onboarding.mystaandbs.screen"
        ),
        ADD(
            "onboarding.mystaandbs.registar"
        ),
        NEXT(
            "onboarding.mystaandbs.next"
        ),
    }

    /**
     * フッター
     */
    enum class FooterEvent(override val key: String) : EventKey {
        /**
         * Each footer key is a two-part string under footer. and is tracked with no required
         * values.
         */
        MYHANKYU(
            "footer.myhankyu"
        ),

        RIDE(
            "footer.ride"
        ),

        GOOUT(
            "footer.goout"
        ),

        MENU(
            "footer.menu"
        ),
    }

    /**
     * T1 マイ阪急
     */
    enum class MyPeltaraEvent(override val key: String) : EventKey {
        /**
         * The keys here do not share one prefix. SHOW, RELOAD and SWITCH sit under one prefix,
         * while others begin with notice., mystation., mybusstop., myroute., photodetail.,
         * timetable. or arrivaltime., so the enum, not the string prefix, is what groups them.
         */
        SHOW(
            "myhankyu.screen"
        ),
        RELOAD(
            "myhankyu.reload"
        ),
        INFO(
            "myhankyu.infocorner"
        ),
        SWITCH(
            "myhankyu.mystationandbustab"
        ),
        INSTAGRAM(
            "myhankyu.instagram"
        ),
        NOTICE(
            "myhankyu.notice.screen"
        ),
        NOTICE_DETAIL_SHOW(
            "notice.detail.screen"
        ),
        NOTICE_DETAIL_OPEN(
            "notice.detail.open"
        ),
        MY_STATION_LINE(
            "myhankyu.mystation.line"
        ),
        MY_STATION_DIRECTION(
            "myhankyu.mystation.direction"
        ),
        MY_STATION_OPERATION_INFO(
            "mystation.operationinfo.screen"
        ),
        TAXI(
            "mystation.taxi.screen"
        ),
        TAXI_STOP(
            "mystation.showtaxistop"
        ),
        CALL_TAXI(
            "mystation.calltaxinumb"
        ),
        OPEN_TAXI_APP(
            "mystation.opentaxiapp"
        ),
        MY_BUS_STOP_TIMETABLE(
            "mybusstop.timetable"
        ),
        MY_BUS_STOP_OPERATION_INFO(
            "mybusstop.busoperationinfo"
        ),
        MY_ROUTE(
            "myroute.detail"
        ),
        ADD_MY_STAND(
            "myhankyu.mystaandbs"
        ),
        /**
         * Uses the nomyroute. prefix, unlike MY_ROUTE's myroute.detail, so the two do not match on
         * a shared prefix.
         */
        ADD_MY_ROUTE(
            "nomyroute.add"
        ),
        PHOTO_LIST(
            "myhankyu.photomore.screen"
        ),
        PHOTO_DETAIL(
            "photodetail.screen"
        ),
        MYROUTE_CHANGE(
            "myhankyu.myroutechange"
        ),
        MYSTATION_MYSTATION_ADD(
            "mystation.mystationadd"
        ),
        MYSTATION_MYBUSSTOP_ADD(
            "mystation.mybusstopadd"
        ),
        MYSTATION_MYEDIT(
            "mystation.myedit"
        ),
        MYBUSSTOP_MYSTATION_ADD(
            "mybusstop.mystationadd"
        ),
        MYBUSSTOP_MYBUSSTOP_ADD(
            "mybusstop.mybusstopadd"
        ),
        MYBUSSTOP_MYEDIT(
            "mybusstop.myedit"
        ),
        MYSTATION_TIMETABLE(
            "mystation.timetable"
        ),
        TIMETABLE_SCREEN(
            "timetable.screen"
        ),
        /**
         * TIMETABLE_WEEKDAY and TIMETABLE_HOLIDAY are separate event names rather than one event
         * with a value, so a day-type switch must choose the matching constant.
         */
        TIMETABLE_WEEKDAY(
            "timetable.weekday"
        ),
        TIMETABLE_HOLIDAY(
            "timetable.holiday"
        ),
        MYSTATION_TRAINREGION(
            "mystation.trainregion"
        ),
        ARRIVALTIME_SCREEN(
            "arrivaltime.screen"
        ),
    }

    /**
     * 電車・バスKey
     */
    enum class MyPeltaraValue(override val key: String) : ValueKey {

        /**
         * TAB sends the string tab, as do RideValue.TAB and MenuValue.TAB; only the string is
         * passed, so items built from any of the three are identical. The compiler lets any
         * ValueKey be paired with any EventKey; which values go with which events is left to the
         * callers.
         */
        TAB(
            "tab"
        ),
        STATIONS(
            "stations"
        ),
        STOPS(
            "stops"
        ),
        TITLE(
            "title"
        ),
        LINE(
            "line"
        ),
        PICTURE(
            "picture"
        )
    }

    /**
     * R1 阪急電鉄で出かける
     */
    enum class RideEvent(override val key: String) : EventKey {
        /**
         * In this enum the screen event is named SCREEN rather than SHOW, and NEAR_STOP_SHOW and
         * NEAR_STOP_DETAIL use the separate searchneareststaandstop. prefix.
         */
        SCREEN(
            "ride.screen"
        ),

        SEARCH(
            "ride.search.detail"
        ),

        ROUTE_MAP(
            "ride.routemap"
        ),

        STATION(
            "ride.station"
        ),

        BUSSTOP(
            "ride.busstop"
        ),

        CABLE_CAR(
            "ride.cablecar"
        ),

        CHAIR_LIFT(
            "ride.chairlift"
        ),

        NEAR_STOP_SHOW(
            "searchneareststaandstop.screen"
        ),
        NEAR_STOP_DETAIL(
            "searchneareststaandstop.detail"
        ),
        SEARCH_NEAR_STAND_STOP(
            "ride.searchneareststandstop"
        ),
    }

    /**
     * 電車・バスKey
     */
    enum class RideValue(override val key: String) : ValueKey {

        TAB(
            "tab"
        ),
        /**
         * Sent as staandb, the same string as MenuValue.STOPS.
         */
        STAANDB(
            "staandb"
        ),
        TRANSPORTATION(
            "transportation"
        ),
        STATION(
            "station"
        ),
        BUSSTOP(
            "busstop"
        ),
    }

    /**
     * G1 阪急電鉄で出かける
     */
    enum class GoOutEvent(override val key: String) : EventKey {
        /**
         * FAVORITE_PUSH and UN_FAVORITE_PUSH are distinct events, so a favorite toggle has to send
         * the constant that matches the new state.
         */
        SHOW(
            "goout.screen"
        ),
        FAVORITE_SHOW(
            "goout.favorite.screen"
        ),
        FAVORITE_SPOT_SHOW(
            "goout.favorite.spotdetail"
        ),
        SPOT_SHOW(
            "spotdetail.screen"
        ),
        FAVORITE_PUSH(
            "spotdetail.favorite"
        ),
        UN_FAVORITE_PUSH(
            "spotdetail.favoritecancel"
        ),
        PUSH_ROUTE(
            "spotdetail.showroute"
        ),
        SEARCH(
            "goout.searchspot"
        ),
    }

    /**
     * G1  阪急電鉄で出かける Key
     */
    enum class GoOutValue(override val key: String) : ValueKey {

        /**
         * Sends line, the same string as MyPeltaraValue.LINE.
         */
        LINE(
            "line"
        ),
        CATEGORY(
            "category"
        ),
        SPOT(
            "spot"
        ),
    }

    /**
     * M1 メニュー
     */
    enum class MenuEvent(override val key: String) : EventKey {
        /**
         * This enum spans several key prefixes, including menu., appinfo., setting., userinfo.,
         * gps., mystaandb. and myroute., so a key's prefix does not show which enum it belongs to.
         */
        SHOW(
            "menu.screen"
        ),

        PUSH_LOST(
            "menu.lostproperty"
        ),
        PUSH_E_PASS(
            "menu.epass"
        ),
        PUSH_PITAPA(
            "menu.pitapa"
        ),

        PUSH_F_A_Q(
            "menu.faq"
        ),

        PUSH_CONTENTS(
            "menu.contents"
        ),

        SHOW_DELAY_CERT(
            "menu.delaycert.screen"
        ),
        PUSH_DELAY_CERT_TRAIN(
            "menu.delaycert.train"
        ),
        PUSH_DELAY_CERT_BUS(
            "menu.delaycert.bus"
        ),

        PUSH_APP_INFO(
            "appinfo.screen"
        ),
        PUSH_LICENSE(
            "appinfo.licenseinfo"
        ),
        PUSH_TERM(
            "appinfo.termsofuse"
        ),
        SHOW_SETTINGS(
            "setting.screen"
        ),
        PUSH_SETTING_ADD_MY_STAND(
            "setting.mystaandbs"
        ),
        PUSH_SETTING_ADD_MY_ROUTE(
            "setting.myroute"
        ),
        SHOW_USER_INFO(
            "userinfo.screen"
        ),
        SHOW_GPS(
            "gps.screen"
        ),
        SHOW_MY_STOPS(
            "mystaandb.screen"
        ),
        PUSH_REMOVE_MY_STOP(
            "mystaandb.remove"
        ),
        SHOW_ADD_MY_STOPS(
            "mystaandb.add.screen"
        ),
        /**
         * PUSH_ADD_MY_STOPS sends mystaandb.search, while SHOW_ADD_MY_STOPS is the one under
         * mystaandb.add.; the constant name and the key string do not follow the same pattern.
         */
        PUSH_ADD_MY_STOPS(
            "mystaandb.search"
        ),
        PUSH_ADD_MY_STATION(
            "mystaandb.add.station"
        ),
        PUSH_ADD_DIRECTION(
            "mystaandb.add.direction"
        ),
        PUSH_ADD_POLE(
            "mystaandb.add.pole"
        ),
        SHOW_MY_ROUTE(
            "myroute.screen"
        ),
        PUSH_REMOVE_MY_ROUTE(
            "myroute.remove"
        ),
        SHOW_ADD_MY_ROUTE(
            "myroute.add.screen"
        ),
        PUSH_REGISTER_MY_ROUTE(
            "myroute.add.register"
        ),

        PUSH_TRAVELING_POS(
            "menu.travelingpos"
        ),

        PUSH_PRIVACE(
            "menu.privace"
        ),
    }

    /**
     * メニュー Key
     */
    enum class MenuValue(override val key: String) : ValueKey {
        /**
         * PUSH, KOBE, TAKARAZUKA and KYOTO send keys ending in _onoff, while the other keys are
         * single words; for example, STOPS is sent as staandb, not stops.
         */
        CONTENTS(
            "contents"
        ),
        PUSH(
            "push_onoff"
        ),
        KOBE(
            "kobe_onoff"
        ),
        TAKARAZUKA(
            "takarazuka_onoff"
        ),
        KYOTO(
            "kyoto_onoff"
        ),
        DISTANCE(
            "distance"
        ),
        TAB(
            "tab"
        ),
        STOPS(
            "staandb"
        ),
        TRANSPORTATION(
            "transportation"
        ),
        DIRECTION(
            "direction"
        ),
        BUSSTOP(
            "busstop"
        ),
        POLE(
            "pole"
        ),
    }
}
