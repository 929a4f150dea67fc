/*
 * Lists app states, each keyed by a string param and naming the screen to show.
 */
package jp.co.peltara.domain.model

enum class StateModel(val param: String) {
    NORMAL("normal"),                           //通常画面
    MAINTENANCE("under_maintenance"),           //オンラインでサービスを利用できない
    HAS_NOTIFICATION("has_notification"),       //アプリを開くときコーポレート通知を表示
    HAS_OPERATION("has_operation_info"),        //運用情報案内画面を表示
    FINISH("finished"),                         //アプリ利用終了のお知らせ画面を表示
    ERROR("error");                             //ネットワークエラー画面を表示

    companion object {
        /**
         * Matches case-sensitively and falls back to NORMAL for unknown input, so of("Finished")
         * returns NORMAL, not FINISH.
         */
        fun of(param: String): StateModel {
            return StateModel.values().firstOrNull { it.param == param } ?: NORMAL
        }
    }
}
