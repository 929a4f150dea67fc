/*
 * Gives a bus stop model immutable copy-with helpers.
 */
@file:JvmName("BusStopModelKt")

package jp.co.peltara.domain.model

/**
 * Returns a copy with the pole replaced. ekitanRouteCode is set to null, not copied, so a route
 * code on the receiver is lost.
 */
fun BusStopModel.addPole(poleModel: PoleModel): BusStopModel {
  return BusStopModel(
      id = this.id,
      name = this.name,
      kana = this.kana,
      initial = this.initial,
      ekitanRouteCode = null,
      pole = poleModel,
      timetableUrl = this.timetableUrl,
      suspendInfoUrl = this.suspendInfoUrl,
      isSuspendInfoHighlighted = this.isSuspendInfoHighlighted
  )
}

/**
 * Returns a copy with both URLs and the highlight flag replaced. As in addPole, the copy keeps the
 * pole but clears ekitanRouteCode to null.
 */
fun BusStopModel.addUrlInfo(timetableUrl: String?,suspendInfoUrl: String?,isSuspendInfoHighlighted: Boolean): BusStopModel {
  return BusStopModel(
      id = this.id,
      name = this.name,
      kana = this.kana,
      initial = this.initial,
      ekitanRouteCode = null,
      pole = this.pole,
      timetableUrl = timetableUrl,
      suspendInfoUrl = suspendInfoUrl,
      isSuspendInfoHighlighted = isSuspendInfoHighlighted
  )
}
