/*
 * Lists the three transport choices that the traffic selection dialog can report to its caller.
 */
package jp.co.peltara.tokkapp.presentation.menu

enum class SelectTraffic {
    TRAIN,
    NOSE_TRAIN,
    BUS
}
