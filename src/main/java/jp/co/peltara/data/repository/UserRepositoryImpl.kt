/*
 * Stores the app's start-up state list and the station and bus-stop update times in one
 * SharedPreferences file, each under a fixed key, and reads them back.
 */
package jp.co.peltara.data.repository

import android.content.SharedPreferences
import jp.co.peltara.data.remote.AppApiService
import jp.co.peltara.domain.model.InitStateModel
import jp.co.peltara.domain.repository.UserRepository

class UserRepositoryImpl(
    private val _appApiService: AppApiService,
    private val _appPrefs: SharedPreferences,
) : UserRepository {

    override fun getInitState(): List<InitStateModel>? {
        val initStateStr = _appPrefs.getString(
            "INIT_STATE", null
        )
        // Returns null only when the key was never written. A saved empty list is stored as an
        // empty string, which splits into one empty piece; the filter drops it, so it reads back
        // as an empty list.
        return initStateStr?.split(",")?.filter { it.isNotEmpty() }?.map {
            InitStateModel.of(it)
        }
    }

    override fun saveInitState(list: List<InitStateModel>) {
        // Each element is written through its toString, so reading back relies on
        // InitStateModel.of accepting that text and on no element text containing a comma.
        val initStateStr = list.joinToString(
            separator = ","
        )
        val editor = _appPrefs.edit()
        editor.putString(
            "INIT_STATE", initStateStr
        )
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following read sees the new value.
        editor.apply()
    }

    /**
     * 0 is returned until a time has been saved.
     */
    override fun getStationUpdateTime(): Long {
        return _appPrefs.getLong(
            "STATION_UPDATE_TIME", 0
        )
    }

    override fun saveStationUpdateTime(time: Long) {
        _appPrefs.edit().apply {
            putLong("STATION_UPDATE_TIME", time)
            apply()
        }
    }

    override fun getBusStopUpdateTime(): Long {
        return _appPrefs.getLong(
            "BUS_STOP_UPDATE_TIME", 0
        )
    }

    override fun saveBusStopUpdateTime(time: Long) {
        _appPrefs.edit().apply {
            putLong("BUS_STOP_UPDATE_TIME", time)
            apply()
        }
    }

}
