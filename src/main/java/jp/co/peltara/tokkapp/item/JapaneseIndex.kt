/*
 * Groups hiragana into the ten gojūon index rows, each headed by its first kana, with voiced and
 * half-voiced forms under their base row.
 */
package jp.co.peltara.tokkapp.item

enum class JapaneseIndex (val index: String, val chars: List<String>) {
    A("あ", listOf("あ","い","う","え","お")),
    KA("か", listOf("か","き","く","け","こ","が","ぎ","ぐ","げ","ご")),
    SA("さ", listOf("さ","し","す","せ","そ","ざ","じ","ず","ぜ","ぞ")),
    TA("た", listOf("た","ち","つ","て","と","だ","ぢ","づ","で","ど")),
    NA("な", listOf("な","に","ぬ","ね","の")),
    HA("は", listOf("は","ひ","ふ","へ","ほ","ば","び","ぶ","べ","ぼ","ぱ","ぴ","ぷ","ぺ","ぽ")),
    MA("ま", listOf("ま","み","む","め","も")),
    YA("や", listOf("や","ゆ","よ")),
    RA("ら", listOf("ら","り","る","れ","ろ")),
    WA("わ", listOf("わ","を","ん"));


    companion object {
        /**
         * Searches rows in declaration order for an exact match, so "ぶ" gives HA; small kana,
         * katakana or longer strings match nothing and error throws IllegalStateException.
         */
        fun of(char: String): JapaneseIndex {
            values().forEach {
                if (it.chars.contains(char)) {
                    return it
                }
            }

            error("文字が定義されていません")
        }
    }
}
