package jp.co.peltara.core

/**
 * アプリ内 カスタムスキーム値
 * @param scheme スキーム文字列
 */
enum class CustomScheme(val scheme: String) {
    APP("peltara-app-internal");
    /**
     * Lookup is an exact, case-sensitive match on the scheme string; an unknown scheme gives null.
     */
    companion object {
        /**
         * [scheme]と[CustomScheme]の[scheme]が一致するEnumを検索して返す
         * @return 一致するものが見つかった場合は要素 なければnull
         */
        fun of(scheme: String): CustomScheme? = values().find { it.scheme == scheme }
    }
}
