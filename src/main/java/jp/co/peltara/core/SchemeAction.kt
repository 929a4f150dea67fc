/*
 * Maps internal scheme hosts to web-view actions. of() needs an exact, case-sensitive match and
 * returns null otherwise. The QUERY_ constants hold the query parameter key names as literal
 * strings.
 */
package jp.co.peltara.core

/**
 * アプリ内で利用することを想定したスキーマ値
 */
enum class SchemeAction(val host: String) {
    WEB_VIEW_CLOSE("webview-close"),
    OPEN_EXTERNAL_BROWSER("open-link-externally"),
    DISPLAY_ERROR_VIEW("display-error-view"),

    SEARCHINFO_TRAIN("searchtinfo-train"),

    SEARCHINFO_BUS("searchtinfo-bus"),

    TRANSITION_TO_SEARCH("transition-to-search");

    companion object {

        /*
         * For query keys
         */
        const val QUERY_MESSAGE = "message"
        const val QUERY_PACKAGE = "alternative"
        const val QUERY_URL = "url"

        /**
         * [host]と[SchemeAction]の[host]が一致するEnumを検索して返す
         * @return 一致するものが見つかった場合は要素 なければnull
         */
        fun of(host: String): SchemeAction? = values().find { it.host == host }
    }
}
