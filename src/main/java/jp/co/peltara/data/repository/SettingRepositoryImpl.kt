/*
 * Settings data comes from two sources: the remote API, read through RxJava Singles that map
 * responses into domain models, and a terms-of-service version float kept in SharedPreferences
 * under one key. The three notice methods each call getNoticeList and keep a different section of
 * the same response: info, cms_emergency or cms_operation.
 */
package jp.co.peltara.data.repository

import android.content.SharedPreferences
import io.reactivex.Single
import jp.co.peltara.data.mapper.toCmsInfoModel
import jp.co.peltara.data.mapper.toInfoModel
import jp.co.peltara.data.mapper.toSettingModel
import jp.co.peltara.data.remote.AppApiService
import jp.co.peltara.domain.model.CmsInfoModel
import jp.co.peltara.domain.model.InfoModel
import jp.co.peltara.domain.model.SettingModel
import jp.co.peltara.domain.repository.SettingRepository

/**
 * 設定リポジトリの実装
 */
class SettingRepositoryImpl(
    private val _appApiService: AppApiService,
    private val _appPrefs: SharedPreferences,
) : SettingRepository {
    override fun getSetting(): Single<SettingModel> {
        return _appApiService.getSetting().map { it.toSettingModel() }
    }

    override fun getLocalTermOfServiceVersion(): Float {
        // Returns 0.0F when no version has ever been saved under this key.
        return _appPrefs.getFloat("TERM_OF_SERVICE_VERSION", 0.0F)
    }

    override fun saveLocalTermOfServiceVersion(version: Float) {
        val pref = _appPrefs.edit()
        pref.putFloat("TERM_OF_SERVICE_VERSION", version)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later getLocalTermOfServiceVersion on the same preferences sees the new value.
        pref.apply()
    }

    override fun getInformation(): Single<List<InfoModel>> {
        // Each subscription to any of the three notice methods sends its own getNoticeList
        // request, so calling all three fetches the list three times.
        return _appApiService.getNoticeList().map { res ->
            res.info.map { it.toInfoModel() }
        }
    }

    override fun getEmergencyInformation(): Single<List<CmsInfoModel>> {
        return _appApiService.getNoticeList().map { res ->
            res.cms_emergency.map { it.toCmsInfoModel() }
        }
    }

    override fun getOperationInformation(): Single<List<CmsInfoModel>> {
        return _appApiService.getNoticeList().map { res ->
            res.cms_operation.map { it.toCmsInfoModel() }
        }
    }
}
