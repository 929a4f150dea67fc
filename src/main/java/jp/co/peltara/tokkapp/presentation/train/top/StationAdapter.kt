/*
 * Lists stations, showing each name with either its icon and station number or a generic train
 * image. A tap reports the StationModel together with the lineId this adapter was built with, so
 * the listener learns which line the station was picked from.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.R

class StationAdapter(
    private var _list: List<StationModel>,
    private var lineId: Int,
    private val _listener: ((StationModel, Int) -> Unit)?
) : RecyclerView.Adapter<StationAdapter.StationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_line_station, parent, false)
        return StationViewHolder(view)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val item = _list[position]
        holder.stationName.text = item.name
        holder.root.setOnClickListener {
            // item is captured at bind time, so the tap reports the station this row showed when
            // it was bound.
            _listener?.invoke(item, lineId)
        }
        // Both the number text and the image are set in each branch, so every bind overwrites what
        // a recycled holder showed before.
        if (item.icon != null) {
            holder.stationId.text = item.icon?.stationNo
            holder.stationIc.setImageDrawable(item.icon?.drawable)
        } else {
            holder.stationIc.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.common_img_train))
            // Without this reset, a station with no icon could show a number left over from
            // another station.
            holder.stationId.text = ""
        }
    }

    override fun getItemCount(): Int {
        return _list.size
    }

    class StationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val stationName: TextView = view.findViewById(R.id.station_name)
        val stationId: TextView = view.findViewById(R.id.station_id)
        val stationIc: AppCompatImageView = view.findViewById(R.id.station_ic)
        val root: ConstraintLayout = view.findViewById(R.id.root)
    }
}
