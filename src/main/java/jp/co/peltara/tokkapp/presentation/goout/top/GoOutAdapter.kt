/*
 * Shows favorite spots from a paged list as rows, each with a photo and two text lines. It also
 * tells an onEmpty listener whether there are any rows. When pages change, DiffUtil matches items
 * by id and compares their contents by equality. Each bind shortens the name and access1 texts and
 * clears any Glide load left on a recycled holder. It then either shows the no-image state or
 * loads the first image into a target kept on the holder. Once the bitmap arrives, a hidden spot
 * shows the expired badge on gray instead of the photo.
 */
package jp.co.peltara.tokkapp.presentation.goout.top

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.tokkapp.R

@Suppress("DEPRECATION")
class GoOutAdapter : PagedListAdapter<SpotModel, GoOutAdapter.GoOutViewHolder>(diffCallBack) {
    /**
     * Both callbacks are optional; while they are unset, empty-state reports and clicks are
     * ignored.
     */
    private var empty: ((Boolean) -> Unit)? = null
    private var listener: ((SpotModel) -> Unit)? = null

    companion object {
        const val SPOT_IMAGE_VIEW_TYPE = 1

        private val diffCallBack = object : DiffUtil.ItemCallback<SpotModel>() {
            override fun areItemsTheSame(oldItem: SpotModel, newItem: SpotModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: SpotModel, newItem: SpotModel) = oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so there is only one view type.
        return SPOT_IMAGE_VIEW_TYPE
    }

    fun onClickSpot(listener: ((SpotModel) -> Unit)) {
        this.listener = listener
    }

    fun onEmpty(listener: ((Boolean) -> Unit)) {
        this.empty = listener
    }

    override fun onCurrentListChanged(previousList: PagedList<SpotModel>?, currentList: PagedList<SpotModel>?) {
        super.onCurrentListChanged(previousList, currentList)
        // A null list counts as empty, just like a list with no items.
        val isEmpty = currentList == null || currentList.isEmpty()
        empty?.invoke(isEmpty)
    }

    override fun onViewAttachedToWindow(holder: GoOutViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Any row reaching the window counts as proof of content, so the empty state is cleared
        // even after an earlier report of true.
        empty?.invoke(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoOutViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_spot, parent, false)
        return GoOutViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GoOutViewHolder, position: Int) {
        // The item at this position must already be loaded, because a null item throws here.
        val item = getItem(position)!!

        // Names longer than 10 characters get a line break after character 10. For a 20-character
        // name, the result is 10 characters, a newline, the next 7 characters and an ellipsis. A
        // 12-character name becomes 10 characters, a newline and 2 characters.
        val name = if (item.name.length > 10) {
            if (item.name.length > 18) {
                val builder = StringBuilder(item.name)
                builder.insert(10, "\n")
                builder.substring(0, 18) + "\u2026"
            } else {
                val builder = StringBuilder(item.name)
                builder.insert(10, "\n")
                builder
            }
        } else {
            item.name
        }

        // A recycled holder may still have a load from its previous item running, so it is
        // cancelled before this row's image is chosen.
        holder.target?.let { Glide.with(holder.itemView).clear(it) }
        holder.target = null

        // The item must have at least one image; an empty name in the first image selects the gray
        // no-image state.
        if (item.images[0].image_name.isEmpty()) {
            holder.image.setImageDrawable(null)
            holder.none.visibility = View.VISIBLE
            holder.filter.visibility = View.GONE
            holder.expire.visibility = View.GONE
            holder.image.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.lightGray))
        } else {
            holder.target = Glide.with(holder.itemView)
                .asBitmap()
                .load(item.images[0].image_name)
                .centerCrop()
                .error(R.drawable.common_img_picture)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        holder.image.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // In this case the loaded bitmap is never shown; the row stays gray with
                        // only the expired badge visible.
                        if (item.hidden) {
                            holder.expire.visibility = View.VISIBLE
                            holder.none.visibility = View.GONE
                            holder.filter.visibility = View.GONE
                            holder.image.setBackgroundColor(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.lightGray
                                )
                            )
                        } else {
                            holder.expire.visibility = View.GONE
                            holder.none.visibility = View.GONE
                            holder.filter.visibility = View.VISIBLE
                            holder.image.setImageBitmap(resource)
                            holder.image.scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    }
                })
        }

        // A null access1 passes through unchanged. Longer text breaks the same way as the name,
        // but substring(0, 19) keeps 8 characters after the break: a 20-character value gives 10,
        // a newline, 8 and an ellipsis.
        val access1 = if (item.access1 != null) {
            if (item.access1!!.length > 10) {
                if (item.access1!!.length > 18) {
                    val builder1 = StringBuilder(item.access1!!)
                    builder1.insert(10, "\n")
                    builder1.substring(0, 19) + "\u2026"
                } else {
                    val builder1 = StringBuilder(item.access1!!)
                    builder1.insert(10, "\n")
                    builder1
                }
            } else {
                item.access1
            }
        } else {
            item.access1
        }

        // The branches give a String or a StringBuilder, so they are cast to CharSequence? for the
        // text view; a null value leaves the text empty.
        holder.spot.text = access1 as CharSequence?
        holder.spotName.text = name

        // The lambda captures the item bound here, and a click does nothing if no listener is set.
        holder.itemView.setOnClickListener { listener?.invoke(item) }
    }

    class GoOutViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val image: AppCompatImageView = v.findViewById(R.id.spot_image)
        val expire: AppCompatImageView = v.findViewById(R.id.expired_image)
        val none: AppCompatImageView = v.findViewById(R.id.no_image)
        val spot: AppCompatTextView = v.findViewById(R.id.spot)
        val filter: AppCompatImageView = v.findViewById(R.id.overlay)
        val spotName: AppCompatTextView = v.findViewById(R.id.spot_name)
        /**
         * This holds the Glide target of the current load so that the next bind can clear it.
         */
        var target: CustomTarget<Bitmap>? = null
    }
}
