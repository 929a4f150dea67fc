/*
 * Maps each device platform to the short code string held in param.
 */
package jp.co.peltara.domain.model

enum class DeviceType(val param: String) {
    ANDROID("a"),
    IOS("i")
}
