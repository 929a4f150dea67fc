/*
 * Steps of the startup flow, each ranked by order; DONE has 100, well above the steps ranked 0 to
 * 5.
 */
package jp.co.peltara.domain.model

enum class InitStateModel(val order: Int) {
    FIRST_SPLASH(0),
    TERM_OF_SERVICE(1),
    TUTORIAL(2),
    FANSHIP_AGREEMENT(3), // ファンシップ共通規約
    INPUT_USER_SEGMENT(4),
    REGISTER_MY_STATION(5),
    DONE(100),
    ;

    companion object {
        fun of(name: String): InitStateModel {
            // Matches on the enum name, not on order, and is case-sensitive: of("TUTORIAL") works,
            // while of("tutorial") throws IllegalStateException.
            return values().firstOrNull { it.name == name } ?: throw IllegalStateException("TODO")
        }
    }
}
