/*
 * Builds the navigation requests that the my-page top screen hands to a navigation controller,
 * with one factory function per outgoing action. Each companion function wraps its arguments in a
 * private data class. That class's getActionId names the action resource, and its getArguments
 * packs the values into a Bundle under fixed string keys, which the receiving screen must read
 * back with the same keys and types. Actions without arguments use ActionOnlyNavDirections
 * instead, and refreshMyPage hands off to MypageNavigationDirections. Bundles are built only when
 * getArguments is called, so a packing failure surfaces there rather than when the directions
 * object is created.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.MypageNavigationDirections
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.PhotoItem

/**
 * The private constructor leaves the companion object as the only entry point, and callers receive
 * plain NavDirections without ever seeing the concrete classes below.
 */
class MyPageTopFragmentDirections private constructor() {
  /**
   * Carries one Destination for the my-stop list action; as a data class, two instances with equal
   * destinations compare equal and hash alike.
   */
  private data class GoToMyStopList(
    public val destination: Destination
  ) : NavDirections {
    /**
     * Returns the action resource id that the navigation graph resolves, and the bundle from
     * getArguments is delivered with it.
     */
    public override fun getActionId(): Int = R.id.go_to_my_stop_list

    public override
      /**
       * The annotation silences the static check that flags the casts below as impossible, because
       * which cast runs is decided at run time by the isAssignableFrom tests.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a Destination type implementing both is
        // stored with putParcelable, and the receiver must read "destination" the matching way.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          // An enum Destination reaches this branch, because every Kotlin and Java enum implements
          // Serializable.
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          // Reached only when Destination implements neither interface; the exception comes out of
          // getArguments, so any caller of it, such as a navigate call, gets the exception instead
          // of a bundle missing "destination".
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its value exactly as GoToMyStopList does, under the same "destination" key, and differs
   * only in the action id it reports.
   */
  private data class GoToMyStopRegister(
    public val destination: Destination
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_my_stop_register

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs two values with PhotoItem first under "photoItem", so if PhotoItem has neither interface
   * the exception fires before Destination is examined.
   */
  private data class StartPhotoPeltaraDetail(
    public val photoItem: PhotoItem,
    public val destination: Destination
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.startPhotoPeltaraDetail

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PhotoItem::class.java)) {
          result.putParcelable("photoItem", this.photoItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoItem::class.java)) {
          result.putSerializable("photoItem", this.photoItem as Serializable)
        } else {
          throw UnsupportedOperationException(PhotoItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Destination is tested independently of PhotoItem, so the two may take different
        // branches, for example a Parcelable photoItem beside a Serializable destination.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both ids are Strings here, so "station_id" holds a String in this bundle, while
   * GoToStationInfo stores an Int under the same key name for its own action.
   */
  private data class GoToTrainPosition(
    public val trainPositionLineId: String,
    public val stationId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_train_position

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("train_position_line_id", this.trainPositionLineId)
        result.putString("station_id", this.stationId)
        return result
      }
  }

  /**
   * The two Int ids default to 0 but timetableUrl and destination have no defaults, so a caller
   * that skips the ids must name the later arguments.
   */
  private data class GoToStationInfo(
    public val stationId: Int = 0,
    public val lineDirectionId: Int = 0,
    public val timetableUrl: String,
    public val destination: Destination
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_station_info

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("station_id", this.stationId)
        result.putInt("line_direction_id", this.lineDirectionId)
        // The key is the camel-case "timetableUrl" here, whereas GoToBusTimeTable uses
        // "timetable_url"; each receiving screen must read the spelling its action sends.
        result.putString("timetableUrl", this.timetableUrl)
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Sends a single url under "url", the same key GoToInformation uses alongside "title".
   */
  private data class GoToTaxiInfo(
    public val url: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_taxi_info

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class GoToBusTimeTable(
    public val timetableUrl: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_bus_time_table

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("timetable_url", this.timetableUrl)
        return result
      }
  }

  /**
   * Carries one URL string under "suspend_info_url"; Strings go straight into the Bundle, so no
   * interface checks are needed.
   */
  private data class GoToBusSuspension(
    public val suspendInfoUrl: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_bus_suspension

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("suspend_info_url", this.suspendInfoUrl)
        return result
      }
  }

  /**
   * The two Ints are put before destination, so if Destination cannot be stored, the exception
   * discards the partly filled bundle and nothing is returned.
   */
  private data class GoToBusStopInfo(
    public val busStopId: Int = 0,
    public val busDirectionId: Int = 0,
    public val destination: Destination
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_bus_stop_info

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bus_stop_id", this.busStopId)
        result.putInt("bus_direction_id", this.busDirectionId)
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * A third action that carries only a Destination, packed the same way as the two my-stop
   * classes.
   */
  private data class GoToMyRouteList(
    public val destination: Destination
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_my_route_list

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * All six strings default to "", so goToTimeTableResult() with no arguments still yields a
   * bundle holding six keys set to empty strings rather than missing keys.
   */
  private data class GoToTimeTableResult(
    public val startCode: String = "",
    public val goalCode: String = "",
    public val startName: String = "",
    public val goalName: String = "",
    public val startKind: String = "",
    public val goalKind: String = ""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_time_table_result

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("start_code", this.startCode)
        result.putString("goal_code", this.goalCode)
        result.putString("start_name", this.startName)
        result.putString("goal_name", this.goalName)
        result.putString("start_kind", this.startKind)
        result.putString("goal_kind", this.goalKind)
        return result
      }
  }

  /**
   * Both fields default to "", so for example goToInformation(title = "x") sends url as "" and
   * title as "x".
   */
  private data class GoToInformation(
    public val url: String = "",
    public val title: String = ""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.go_to_information

    public override
      @Suppress("CAST_NEVER_SUCCEEDS")
      fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Each function builds a fresh directions object per call, and nothing is cached or shared
   * between calls.
   */
  public companion object {
    public fun goToMyStopList(destination: Destination): NavDirections =
        MyPageTopFragmentDirections.GoToMyStopList(destination)

    public fun goToMyStopRegister(destination: Destination): NavDirections =
        MyPageTopFragmentDirections.GoToMyStopRegister(destination)

    /**
     * This action takes no arguments, so ActionOnlyNavDirections supplies the action id with an
     * empty bundle.
     */
    public fun actionNavigationMyPageTopToNavigationPhotoPeltara(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_my_page_top_to_navigation_photo_peltara)

    public fun startPhotoPeltaraDetail(photoItem: PhotoItem, destination: Destination): NavDirections
        = MyPageTopFragmentDirections.StartPhotoPeltaraDetail(photoItem, destination)

    public fun goToTrainPosition(trainPositionLineId: String, stationId: String): NavDirections =
        MyPageTopFragmentDirections.GoToTrainPosition(trainPositionLineId, stationId)

    /**
     * For example, goToStationInfo(timetableUrl = u, destination = d) sends station_id 0 and
     * line_direction_id 0 together with u and d.
     */
    public fun goToStationInfo(
      stationId: Int = 0,
      lineDirectionId: Int = 0,
      timetableUrl: String,
      destination: Destination
    ): NavDirections = MyPageTopFragmentDirections.GoToStationInfo(stationId, lineDirectionId,
        timetableUrl, destination)

    /**
     * Like the photo action, this carries only the action id with an empty bundle.
     */
    public fun goToOperationInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_operation_info)

    public fun goToTaxiInfo(url: String): NavDirections = MyPageTopFragmentDirections.GoToTaxiInfo(url)

    public fun goToBusTimeTable(timetableUrl: String): NavDirections =
        MyPageTopFragmentDirections.GoToBusTimeTable(timetableUrl)

    public fun goToBusSuspension(suspendInfoUrl: String): NavDirections =
        MyPageTopFragmentDirections.GoToBusSuspension(suspendInfoUrl)

    /**
     * A positional call must pass both ids before destination, while goToBusStopInfo(destination =
     * d) sends bus_stop_id 0 and bus_direction_id 0.
     */
    public fun goToBusStopInfo(
      busStopId: Int = 0,
      busDirectionId: Int = 0,
      destination: Destination
    ): NavDirections = MyPageTopFragmentDirections.GoToBusStopInfo(busStopId, busDirectionId,
        destination)

    public fun goToMyRouteList(destination: Destination): NavDirections =
        MyPageTopFragmentDirections.GoToMyRouteList(destination)

    /**
     * The parameters are forwarded positionally to a constructor declared in the same order, so
     * reordering one list without the other would silently swap start and goal values in the
     * bundle.
     */
    public fun goToTimeTableResult(
      startCode: String = "",
      goalCode: String = "",
      startName: String = "",
      goalName: String = "",
      startKind: String = "",
      goalKind: String = ""
    ): NavDirections = MyPageTopFragmentDirections.GoToTimeTableResult(startCode, goalCode,
        startName, goalName, startKind, goalKind)

    public fun goToInformation(url: String = "", title: String = ""): NavDirections =
        MyPageTopFragmentDirections.GoToInformation(url, title)

    /**
     * Hands off to MypageNavigationDirections rather than a class in this file, and with no
     * argument the destination is Destination.HOME.
     */
    public fun refreshMyPage(destination: Destination = Destination.HOME): NavDirections =
        MypageNavigationDirections.refreshMyPage(destination)
  }
}
