/*
 * Maps info categories to their param strings; ALERT matches "important", not its own name.
 */
package jp.co.peltara.domain.model

enum class InfoType(val param: String) {
    NORMAL("normal"),
    ALERT("important"), //緊急情報
    OPERATION("operation"), //運行情報
    ;

    companion object {
        fun of(param: String): InfoType {
            // Any unmatched param, empty included, yields NORMAL rather than an error.
            return values().firstOrNull { it.param == param } ?: NORMAL
        }
    }
}
