package jp.co.peltara.core

import io.reactivex.subjects.PublishSubject

/**
 * Networkの状態遷移をType NetworkStateで送出する管理クラス
 * リクエスト状態の変化を購読し、ローディングのハンドリング制御に使用する
 */
object NetworkStateManager {

    /**
     * ネットワークリクエストの状態遷移を監視するPublishSubject
     */
    private val netWorkPublisher: PublishSubject<NetworkState> = PublishSubject.create()

    /**
     * e.g. Interceptor内からのリクエスト状態の遷移を渡す
     *
     * @param errorModel 現在のリクエスト状態
     */
    @Synchronized
    fun onNext(errorModel: NetworkState) {
        // PublishSubject replays nothing, so states sent before a subscription are missed. Calls
        // arrive on several OkHttp threads at once, not the main thread, and are passed on one at a time.
        netWorkPublisher.onNext(errorModel)
    }

    /**
     * Interceptorが送出するリクエスト状態を購読したいタイミングで
     * これを呼んでsubscribeする
     *
     * @return netWorkPublisherを返す
     */
    fun get(): PublishSubject<NetworkState> = netWorkPublisher
}
