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

        // RECEIVED_RESPONSE is sent even if proceed throws, so that CALL_REQUEST is always paired.
        try {
            return chain.proceed(chain.request())
        } finally {
            NetworkStateManager.onNext(NetworkState.RECEIVED_RESPONSE)
        }
    }

}
