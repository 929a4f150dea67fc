/*
 * Shows a paged list of photo items as rounded image cards, marking videos and multi-image
 * carousels. The paged adapter diffs incoming pages with the companion callback. Every view type
 * inflates the same card layout. Binding fills the card and attaches a click handler that passes
 * the item to the listener set through setOnClickPhotoItem. Null placeholder items are left
 * unbound.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.reactivex.disposables.CompositeDisposable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.PhotoItem
import jp.co.peltara.tokkapp.item.PhotoViewType

class PhotoPeltaraAdapter : PagedListAdapter<PhotoItem, PhotoPeltaraAdapter.PhotoItemViewHolder>(diffCallBack) {

    /**
     * Base type for the adapter's generic; ImageItemViewHolder is its only subclass created here.
     */
    abstract class PhotoItemViewHolder(v: View) : RecyclerView.ViewHolder(v)

    /**
     * All views are filled by bind, which onBindViewHolder calls with the item at the position.
     */
    class ImageItemViewHolder(v: View) : PhotoItemViewHolder(v) {
        val image: AppCompatImageView = v.findViewById(R.id.photo_card)
        val videoMark: AppCompatImageView = v.findViewById(R.id.video_mark)
        val carouselMark: AppCompatImageView = v.findViewById(R.id.carousel_mark)

        fun bind(item: PhotoItem) {
            videoMark.visibility = if (item.type == PhotoViewType.VIDEO) View.VISIBLE else View.GONE
            // Shown only for non-video items with more than one child; null children count as
            // zero, so an image with 3 children shows it and one with 1 does not.
            carouselMark.visibility = if (item.type != PhotoViewType.VIDEO && (item.children?.size ?: 0) > 1) View.VISIBLE else View.GONE
            // Deferred until the view is laid out, so image.width holds its measured size rather
            // than 0.
            image.post {
                // Videos load their thumbnail, others their url; the target height scales the
                // item's height to the view's width, e.g. a 1000x800 item in a 500-pixel-wide view
                // gives 800*500/1000 = 400, and corners are rounded by 20 pixels.
                Glide.with(image)
                    .load(if (item.type == PhotoViewType.VIDEO) item.thumbnailUrl else item.url)
                    .fitCenter()
                    .override(item.width, item.height * image.width / item.width)
                    .apply(RequestOptions().transform(RoundedCorners(20)))
                    .into(image)
            }
        }
    }

    /**
     * Null until set; clicks before then do nothing.
     */
    private var listener: ((PhotoItem) -> Unit)? = null
    private val compositeDisposable = CompositeDisposable()

    fun setOnClickPhotoItem(listener: (PhotoItem) -> Unit) {
        this.listener = listener
    }

    /**
     * Disposes the subscriptions held in compositeDisposable while leaving it usable for new ones.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    // The view type is the adapter position, so no holder is shared between positions.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The parameter receives the view type, which here equals the position; it does not change the
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PhotoItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_photo_card, parent, false)
        return ImageItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: PhotoItemViewHolder, position: Int) {
        // getItem yields null for a placeholder not yet loaded, and such a holder is left as it
        // was.
        val item = getItem(position) ?: return
        (holder as ImageItemViewHolder).bind(item)
        // Captures the bound item; the listener is read at click time, so one set later still
        // applies.
        holder.itemView.setOnClickListener { listener?.invoke(item) }
    }

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<PhotoItem>() {
            // Identity is the id, so an item that keeps its id but changes fields is rebound in
            // place, as areContentsTheSame compares with equals.
            override fun areItemsTheSame(oldItem: PhotoItem, newItem: PhotoItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PhotoItem, newItem: PhotoItem) = oldItem == newItem
        }
    }
}
