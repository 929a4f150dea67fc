/*
 * Lists train kinds, each with a display label, a hex colour string and a unique param key; of
 * maps a param back to its kind.
 */
package jp.co.peltara.domain.model

enum class TrainKindModel(val kind: String, val color: String, val param: String) {
    LIMITED_EXPRESS("特急", "#B91212", "limited_express"),
    COMMUTING_LIMITED_EXPRESS("通特", "#B91212", "commuting_limited_express"), // 通勤特急
    NISSEI_EXPRESS("日生", "#B91212", "nissei_express"), // 日生特急
    KAITOKU("快特", "#B91212", "kaitoku"),
    KAITOKU_A("快A", "#B91212", "kaitoku_a"),
    CHOKU_EXPRESS("直特", "#B91212", "choku_express"),
    SANYO_S_TOKU("S特", "#B91212", "sanyo_s_toku"), // 山陽S特
    KAIKYU("快急", "#D9B315", "kaikyu"), // 快急
    EXPRESS("急行", "#D9B315", "express"), // 急行
    COMMUTING_EXPRESS("通急", "#D9B315", "commuter_express"), // 通急
    SEMI_LIMITED_EXPRESS("準特", "#B91212", "semi_limited_express"), // 準特急
    RAPID("快速", "#2438CB", "rapid"),
    SEMI_EXPRESS("準急", "#2C842C", "semi_express"),
    LOCAL("普通", "#707070", "local"),
    /**
     * Shares the label and colour of LOCAL, so only param tells the two apart.
     */
    SANYO_LOCAL("普通", "#707070", "sanyo_local"); // 山陽普通
    companion object {
        fun of(param: String): TrainKindModel {
            values().forEach {
                if (it.param == param) return it
            }
            // Reached when no param matches exactly; error throws IllegalStateException carrying
            // the exception's text.
            error(AppException(AppErrorModel.ERROR_UNKNOWN))
        }
    }
}
