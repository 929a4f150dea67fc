package jp.co.peltara.core

/**
 * ネットワークのリクエストとレスポンスを示すステートクラス
 * 遷移状態が変化するたびにその状態の情報を渡す
 */
enum class NetworkState {
    /**
     * リクエストを送信したときに受け取る
     */
    CALL_REQUEST,

    /**
     * レスポンスを受け取ったときに受け取る
     */
    RECEIVED_RESPONSE
}
