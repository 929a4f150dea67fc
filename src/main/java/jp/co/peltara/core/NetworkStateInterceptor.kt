package jp.co.peltara.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * ネットワークリクエストの遷移状態を監視するためのInterceptor
 * NetworkStateの値に応じて、Networkの状態変化を購読者にemitする
 */
class NetworkStateInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        NetworkStateManager.onNext(NetworkState.CALL_REQUEST)

        // If proceed throws, RECEIVED_RESPONSE is never sent, so that CALL_REQUEST stays unpaired.
        val response = chain.proceed(chain.request())

        NetworkStateManager.onNext(NetworkState.RECEIVED_RESPONSE)

        return response
    }

}
