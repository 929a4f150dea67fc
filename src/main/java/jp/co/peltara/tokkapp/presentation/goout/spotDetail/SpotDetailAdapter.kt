/*
 * Shows a horizontal list of image strings, loading each one with Glide, center-cropped, into a
 * row inflated from item_photo_carousel. The list is empty until update swaps it in and redraws
 * every row.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.co.peltara.tokkapp.R

class SpotDetailAdapter : RecyclerView.Adapter<SpotDetailAdapter.ImageViewHolder>() {

    private var _list: List<String> = listOf()

    /**
     * The new list is kept by reference, not copied. notifyDataSetChanged rebinds every row
     * because no diff is computed.
     */
    fun update(list: List<String>){
        _list=list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_carousel, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {

        val item = _list.get(position)

        Glide.with(holder.itemView).load(item).centerCrop().into(holder.image)

        // Holders are recycled, so each bind resets these views explicitly: both side views are
        // hidden and the overlay is shown, whatever an earlier bind set.
        holder.left.visibility = View.GONE
        holder.right.visibility = View.GONE
        holder.filter.isVisible = true
    }

    override fun getItemCount(): Int = _list.size

    class ImageViewHolder(view: View): RecyclerView.ViewHolder(view){

        val image: AppCompatImageView = view.findViewById(R.id.image)
        val filter: AppCompatImageView = view.findViewById(R.id.overlay)

        val left: AppCompatImageView = view.findViewById(R.id.left)
        val right: AppCompatImageView = view.findViewById(R.id.right)
    }
}
