/*
 * Turns the server-side settings into a version verdict for the app. It fetches the settings,
 * compares the terms-of-service version with the locally stored one, and grades the hard-coded
 * build code against the required and recommended versions. A 503 response from anywhere in that
 * chain becomes a maintenance error. Every other failure passes through unchanged.
 */
package jp.co.peltara.domain.interactor

import io.reactivex.Single
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.domain.model.TermOfServiceModel
import jp.co.peltara.domain.model.UpdateModel
import jp.co.peltara.domain.model.VersionModel
import jp.co.peltara.domain.repository.SettingRepository
import jp.co.peltara.domain.usecase.CheckVersion
import retrofit2.HttpException
import java.net.HttpURLConnection
import javax.inject.Inject

class CheckVersionImpl @Inject constructor(
    private val settingRepository: SettingRepository
) : CheckVersion {

    override fun execute(input: Unit): Single<VersionModel> {

        // Version code of this app build
        val appVersionCode = 56

        return settingRepository.getSetting()
            .flatMap {

                val localTermOfServiceVersion = settingRepository.getLocalTermOfServiceVersion()
                // The comparison is strict, so a server version of 4 against a local 3 asks for
                // acceptance, while 3 against 3 does not.
                val isAcceptableTermOfService = it.termOfServiceVersion > localTermOfServiceVersion

                val termOfServiceModel =
                    TermOfServiceModel(isAcceptableTermOfService, it.termOfServiceVersion, it.termOfServiceUrl)

                // The required version is tested first, so it wins when both thresholds apply.
                // With code 56, required 50 and recommend 60, the result is RECOMMEND. With
                // required 57, it is REQUIRE.
                if (appVersionCode < it.requiredVersion) {
                    Single.just(VersionModel(termOfServiceModel, UpdateModel.REQUIRE))
                } else if (appVersionCode < it.recommendVersion) {
                    Single.just(VersionModel(termOfServiceModel, UpdateModel.RECOMMEND))
                } else {
                    Single.just(VersionModel(termOfServiceModel, UpdateModel.NOT_NECESSARY))
                }
            }
            .onErrorResumeNext { throwable: Throwable ->
                val httpException = throwable as? HttpException
                // This handler also catches failures thrown inside the flatMap above, such as
                // reading the local terms version. Only HTTP 503 is rewritten.
                if (httpException != null && httpException.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
                    Single.error(AppException(AppErrorModel.MAINTENANCE))
                } else {
                    Single.error(throwable)
                }
            }
    }
}
