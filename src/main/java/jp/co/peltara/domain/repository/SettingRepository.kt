/*
 * Declares fetches of settings, notices, emergency notices and operation information as Singles,
 * plus a locally stored terms-of-service version.
 */
package jp.co.peltara.domain.repository

import io.reactivex.Single
import jp.co.peltara.domain.model.CmsInfoModel
import jp.co.peltara.domain.model.InfoModel
import jp.co.peltara.domain.model.SettingModel

/**
 * The version save and get are synchronous and use Float, unlike the other members, which are
 * asynchronous.
 */
interface SettingRepository {

    /**
     * 設定
     */
    fun getSetting(): Single<SettingModel>

    /**
     * お知らせ
     */
    fun getInformation(): Single<List<InfoModel>>

    /**
     * 緊急なお知らせ
     */
    fun getEmergencyInformation(): Single<List<CmsInfoModel>>

    /**
     * 運行情報
     */
    fun getOperationInformation(): Single<List<CmsInfoModel>>

    /**
     * 利用規約のバージョンを保存
     */
    fun saveLocalTermOfServiceVersion(version: Float)

    /**
     * ローカルの利用規約のバージョンを取得
     */
    fun getLocalTermOfServiceVersion(): Float

}
