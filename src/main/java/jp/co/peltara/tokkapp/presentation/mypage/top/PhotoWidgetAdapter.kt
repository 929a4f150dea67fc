/*
 * Shows a list of photo items in a RecyclerView, choosing one of three layouts per item: an add
 * tile, a not-loaded info tile, or a photo card whose image Glide loads. update diffs the old list
 * against the new one with DiffUtil, then the adapter creates or rebinds holders. One click
 * callback, set through setOnClickPhotoItem, is read only when a click happens, so setting it
 * after holders exist still takes effect.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.PhotoItem
import jp.co.peltara.tokkapp.item.PhotoViewType

/**
 * Each position gets its own view type, so every holder is built for the item at that position
 * and rebound in onBindViewHolder to the item currently there.
 */
class PhotoWidgetAdapter : RecyclerView.Adapter<PhotoWidgetAdapter.PhotoItemViewHolder>() {

    /**
     * Assigning this directly sends no change notifications; update both replaces it and
     * dispatches them.
     */
    var photoItems = listOf<PhotoItem>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Null until setOnClickPhotoItem is called, and clicks do nothing while it is.
     */
    private var listener: ((PhotoItem) -> Unit)? = null

    fun setOnClickPhotoItem(listener: (PhotoItem) -> Unit) {
        this.listener = listener
    }

    fun clear() {
        compositeDisposable.clear()
    }

    fun update(list: List<PhotoItem>) {
        // The diff is taken before the list is replaced, because dispatchUpdatesTo triggers
        // rebinds that read photoItems and must see the new list.
        val diffResult = DiffUtil.calculateDiff(PhotoItemDiffCallback(photoItems, list))
        photoItems = list
        diffResult.dispatchUpdatesTo(this)
    }

    // The view type is the item position (see getItemViewType), so the item is looked up by it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoItemViewHolder {
        val item = photoItems[viewType]
        return when {
            item.type == PhotoViewType.ADD -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_photo_add, parent, false)

                AddItemViewHolder(v).apply {
                    itemView.setOnClickListener {
                        // This lambda keeps the item seen at creation; onBindViewHolder swaps it
                        // for one holding the current item.
                        listener?.invoke(item)
                    }
                }
            }
            item.type == PhotoViewType.NOT_LOAD_INFO ->{
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_photo_not_load_info, parent, false)
                // No click listener is set here, so the hasOnClickListeners check in
                // onBindViewHolder leaves this info tile unclickable.
                AddItemViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_photo_card, parent, false)

                ImageItemViewHolder(v).apply {
                    itemView.setOnClickListener {
                        listener?.invoke(item)
                    }
                }
            }
        }

    }

    /**
     * Refreshes the image and the click target with the item currently at the position.
     */
    override fun onBindViewHolder(holder: PhotoItemViewHolder, position: Int) {
        val item = photoItems[position]
        if (holder is ImageItemViewHolder) holder.bind(item)
        // Only holders given a listener at creation get a new one, and the new lambda holds the
        // item now at this position.
        if (holder.itemView.hasOnClickListeners()) holder.itemView.setOnClickListener { listener?.invoke(item) }
    }

    override fun getItemCount(): Int = photoItems.size

    override fun getItemViewType(position: Int): Int {
        return position
    }

    abstract class PhotoItemViewHolder(v: View) : RecyclerView.ViewHolder(v)

    class ImageItemViewHolder(v: View) : PhotoItemViewHolder(v) {
        val image = v.findViewById<AppCompatImageView>(R.id.photo_card)
        private val videoMark = v.findViewById<AppCompatImageView>(R.id.video_mark)
        private val carouselMark = v.findViewById<AppCompatImageView>(R.id.carousel_mark)

        fun bind(item: PhotoItem) {
            // The video mark follows the type alone; the carousel mark below also needs more than
            // one child.
            videoMark.visibility = if (item.type == PhotoViewType.VIDEO) View.VISIBLE else View.GONE
            // The mark shows only for more than one child; null children count as none.
            val isShowCarousel = item.type != PhotoViewType.VIDEO && (item.children?.size ?: 0) > 1
            carouselMark.visibility = if (isShowCarousel) View.VISIBLE else View.GONE
            // Videos load their thumbnail; every other type, including any not listed, loads url.
            val url = when (item.type) {
                PhotoViewType.IMAGE, PhotoViewType.CAROUSEL_ALBUM -> item.url
                PhotoViewType.VIDEO -> item.thumbnailUrl
                else -> item.url
            }

            Glide.with(itemView)
                .load(url)
                .fitCenter()
                .centerCrop()
                .into(image)
        }
    }

    /**
     * Holds no views of its own; both the add tile and the info tile use it, as neither needs
     * binding.
     */
    class AddItemViewHolder(v: View) : PhotoItemViewHolder(v) {

    }
}
