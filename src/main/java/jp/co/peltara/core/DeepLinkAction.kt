/*
 * Maps a deep-link host string to one of five actions. of() needs an exact, case-sensitive match
 * and returns null for any other host.
 */
package jp.co.peltara.core

/**
 * アプリ内で利用することを想定したディープリンク値
 * スキームを除いたホスト値を定義する
 * @param host ホスト値
 */
enum class DeepLinkAction(val host: String) {
    LAUNCH("launch"),
    TRAIN_INFO("traininfo"),
    MY_PELTARA("myhankyu"),
    TRAIN_POSITION("positions"),
    PROMOTION("promotion");

    companion object {
        /**
         * [host]と[DeepLinkAction]の[host]が一致するEnumを検索して返す
         * @return 一致するものが見つかった場合は要素 なければnull
         */
        fun of(host: String): DeepLinkAction? = values().find { it.host == host }
    }
}
