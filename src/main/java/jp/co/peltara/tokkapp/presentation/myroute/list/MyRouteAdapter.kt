/*
 * Shows a numbered list of saved routes, each row giving a departure and an arrival point with its
 * name, kana reading, icon and station number. update replaces the whole list and redraws every
 * row. onClickRemove stores one callback that each row's remove button calls with that row's
 * route. onBindViewHolder picks each point's icon: a station's own icon and number, a default
 * train image when a station has no icon, or a bus stop image with a blank number. The nested
 * DiffUtil callback compares routes only by their ids.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.model.StationIcon
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.R

class MyRouteAdapter : RecyclerView.Adapter<MyRouteAdapter.MyRouteViewHolder>() {

  /**
   * Starts empty, so no rows show until update is called.
   */
  private var _list: List<RouteModel> = listOf()
  /**
   * Only one listener is kept, so a later onClickRemove call replaces the earlier one; while null,
   * remove taps do nothing.
   */
  private var _onClickRemove: ((RouteModel) -> Unit)? = null

  /**
   * Departure and arrival layouts use the same child ids, so each lookup is scoped to startView or
   * goalView to reach the right copy.
   */
  class MyRouteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)
    val btnRemove: AppCompatImageView = view.findViewById(R.id.btn_remove)

    private val startView: View = view.findViewById(R.id.departure)
    val startIcon: AppCompatImageView = startView.findViewById(R.id.icon)
    val startStationId: TextView = startView.findViewById(R.id.station_id)
    val startName: TextView = startView.findViewById(R.id.name)
    val startKana: TextView = startView.findViewById(R.id.name_kana)

    private val goalView: View = view.findViewById(R.id.arrival)
    val goalIcon: AppCompatImageView = goalView.findViewById(R.id.icon)
    val goalStationId: TextView = goalView.findViewById(R.id.station_id)
    val goalName: TextView = goalView.findViewById(R.id.name)
    val goalKana: TextView = goalView.findViewById(R.id.name_kana)

  }

  fun update(list: List<RouteModel>) {
    _list = list
    // Rebinds every row, which keeps the position-based titles in sequence after an item is
    // removed.
    notifyDataSetChanged()
  }

  fun onClickRemove(listener: (RouteModel) -> Unit) {
    _onClickRemove = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRouteViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_my_route, parent, false)
    return MyRouteViewHolder(view)
  }

  override fun onBindViewHolder(holder: MyRouteViewHolder, position: Int) {
    val item = _list[position]

    // Numbering starts at one, so position 0 shows "ルート1".
    holder.title.text = "ルート${position + 1}"
    holder.startName.text = item.startPoint.name
    holder.startKana.text = item.startPoint.kana
    holder.goalName.text = item.goalPoint.name
    holder.goalKana.text = item.goalPoint.kana

    // The listener is set again on each bind, so a recycled row removes the route it shows now,
    // not one it showed before.
    holder.btnRemove.setOnClickListener {
      _onClickRemove?.invoke(item)
    }

    val startPoint = item.startPoint
    // Each branch sets both the icon and the number because a recycled holder keeps the previous
    // row's values; a point that is neither type leaves them as they were.
    if (startPoint is StationModel) {
      if (startPoint.icon != null) {
        holder.startIcon.setImageDrawable(startPoint.icon!!.drawable)
        holder.startStationId.text = startPoint.icon!!.stationNo
      } else {
        holder.startIcon.setImageDrawable(
          ContextCompat.getDrawable(
            holder.itemView.context,
            R.drawable.common_img_train
          )
        )
        holder.startStationId.text = ""
      }
    } else if (startPoint is BusStopModel) {
      holder.startIcon.setImageDrawable(
        ContextCompat.getDrawable(
          holder.itemView.context,
          R.drawable.common_img_bustei
        )
      )
      holder.startStationId.text = ""
    }

    val goalPoint = item.goalPoint
    if (goalPoint is StationModel) {
      val icon = goalPoint.icon
      if (icon != null) {
        holder.goalIcon.setImageDrawable(icon.drawable)
        holder.goalStationId.text = goalPoint.icon!!.stationNo
      } else {
        holder.goalIcon.setImageDrawable(
          ContextCompat.getDrawable(
            holder.itemView.context,
            R.drawable.common_img_train
          )
        )
        holder.goalStationId.text = ""
      }
      // Sets the same drawable and number that the non-null branch above already set.
      goalPoint.icon?.let {
        holder.goalIcon.setImageDrawable(it.drawable)
        holder.goalStationId.text = it.stationNo
      }
    } else if (goalPoint is BusStopModel) {
      holder.goalIcon.setImageDrawable(
        ContextCompat.getDrawable(
          holder.itemView.context,
          R.drawable.common_img_bustei
        )
      )
      holder.goalStationId.text = ""
    }
  }

  override fun getItemCount(): Int {
    return _list.size
  }

  private class MyRouteDiffCallBack(
    private val _old: List<RouteModel>,
    private val _new: List<RouteModel>,
  ) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
      return _old.size
    }

    override fun getNewListSize(): Int {
      return _new.size
    }

    /**
     * Two routes count as the same row only when the route id, start id and goal id all match.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val old = _old[oldItemPosition]
      val new = _new[newItemPosition]
      return old.id == new.id &&
          old.startPoint.id == new.startPoint.id &&
          old.goalPoint.id == new.goalPoint.id
    }

    /**
     * Uses the same id check as areItemsTheSame, so a change in names, kana or icons alone does
     * not mark a row as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val old = _old[oldItemPosition]
      val new = _new[newItemPosition]
      return old.id == new.id &&
          old.startPoint.id == new.startPoint.id &&
          old.goalPoint.id == new.goalPoint.id
    }

  }
}
