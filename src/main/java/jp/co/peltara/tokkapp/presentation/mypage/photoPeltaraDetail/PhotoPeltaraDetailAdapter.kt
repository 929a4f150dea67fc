/*
 * Displays a list of CarouselModel items as pages, each either an image loaded with Glide or a
 * video played by a MediaPlayer, chosen by the item's type. The host registers callbacks for taps
 * on the photo and on the left and right arrows, then supplies data through update. update diffs
 * the old and new lists and dispatches the changes to this adapter. Because getItemViewType
 * returns the position, onCreateViewHolder can read the item at that index to pick a layout and
 * give a video holder its item at once. onBindViewHolder then loads the image or swaps the video
 * item, and sets the arrows for the page's place in the list.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import jp.co.peltara.domain.model.CarouselModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.PhotoViewType

class PhotoPeltaraDetailAdapter : RecyclerView.Adapter<PhotoPeltaraDetailAdapter.PhotoViewHolder>() {
    /**
     * Common base so the adapter can create and bind both image and video holders through one type
     * parameter.
     */
    abstract class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * The image is loaded by setupViews, which onBindViewHolder calls with the item at the position.
     */
    class ImageViewHolder(view: View) : PhotoViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.image)
        val left: AppCompatImageView = view.findViewById(R.id.left)
        val right: AppCompatImageView = view.findViewById(R.id.right)

        fun setupViews(item: CarouselModel) {
            Glide.with(itemView).load(item.url).into(image)
        }
    }

    /**
     * Playback is tied to the surface: a new MediaPlayer is created each time the surface is
     * created and released when it is destroyed. It plays the item last bound (onBindViewHolder).
     */
    class VideoViewHolder(var item: CarouselModel, view: View) : PhotoViewHolder(view) {
        /**
         * Non-null only between surfaceCreated and surfaceDestroyed, so every use goes through a
         * safe call.
         */
        var mediaPlayer: MediaPlayer? = null
        val surface: SurfaceView = view.findViewById(R.id.surface)
        val start: AppCompatImageView = view.findViewById(R.id.start)
        val left: AppCompatImageView = view.findViewById(R.id.left)
        val right: AppCompatImageView = view.findViewById(R.id.right)
        val loading: ProgressBar = view.findViewById(R.id.loading)
        private val surfaceHolder = surface.holder

        init {
            // The surface callback is added once, when the holder is built, and reads item only
            // when a surface is created. A later change to item takes effect the next time the
            // surface is created.
            setupViews()
        }

        private fun setupViews() {
            loading.visibility = View.VISIBLE // プログレスバー表示
            surfaceHolder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    loading.visibility = View.VISIBLE
                    start.visibility = View.VISIBLE
                    mediaPlayer = MediaPlayer()
                    mediaPlayer?.apply {
                        setDataSource(item.url)
                        setDisplay(holder)
                        setOnPreparedListener {
                            loading.visibility = View.GONE  // プログレスバー非表示
                            // Starting, pausing at once and seeking to 0 leaves a prepared player
                            // paused at the beginning, so the first tap plays from the start.
                            it.start()
                            mediaPlayer?.pause()
                            mediaPlayer?.seekTo(0)
                            // The tap toggle is set only after preparation, so taps before the
                            // video is ready do not touch an unprepared player.
                            itemView.setOnClickListener {
                                if (mediaPlayer?.isPlaying == true) {
                                    start.visibility = View.VISIBLE
                                    mediaPlayer?.pause()
                                } else {
                                    start.visibility = View.GONE
                                    mediaPlayer?.start()
                                    // On completion the player is rewound and paused, and the
                                    // start icon is shown again, so the next tap replays the
                                    // video.
                                    mediaPlayer?.setOnCompletionListener {
                                        start.visibility = View.VISIBLE
                                        mediaPlayer?.pause()
                                        mediaPlayer?.seekTo(0)
                                    }
                                }
                            }
                        }
                        prepareAsync()
                    }
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {

                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // The click listener is removed before release so that a tap cannot reach a
                    // released or null player.
                    itemView.setOnClickListener(null)
                    mediaPlayer?.release()
                    mediaPlayer = null
                }
            })
        }
    }

    /**
     * Each click handler invokes the current value of its field at tap time, so a callback
     * registered after holders exist still takes effect. A null field means the tap is ignored.
     */
    private var _listener: (() -> Unit)? = null
    fun onClickPhoto(listener: () -> Unit) {
        _listener = listener
    }

    private var _leftListener: (() -> Unit)? = null
    fun onClickLeft(listener: () -> Unit) {
        _leftListener = listener
    }

    private var _rightListener: (() -> Unit)? = null
    fun onClickRight(listener: () -> Unit) {
        _rightListener = listener
    }

    private var _list: List<CarouselModel> = emptyList()
    fun update(list: List<CarouselModel>) {
        // The diff is computed against the old _list before it is replaced.
        val diff = PhotoItemDiffCallback(_list, list)
        val result = DiffUtil.calculateDiff(diff)
        // _list must hold the new list before dispatch, because the dispatched changes can trigger
        // binds and counts that read _list.
        _list = list
        result.dispatchUpdatesTo(this)
    }

    // The view type equals the item position (see getItemViewType)
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PhotoViewHolder {
        // The position argument is the view type, which equals the item's index, so this reads the
        // item the holder will first show.
        val item = _list[position]
        return when (PhotoViewType.valueOf(item.type)) {
            PhotoViewType.IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_photo_carousel,
                    parent,
                    false
                )
                val viewHolder = ImageViewHolder(view)
                viewHolder.image.setOnClickListener {
                    _listener?.invoke()
                }
                viewHolder.left.setOnClickListener {
                    _leftListener?.invoke()
                }
                viewHolder.right.setOnClickListener {
                    _rightListener?.invoke()
                }
                viewHolder
            }
            PhotoViewType.VIDEO -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_movie_carousel,
                    parent,
                    false
                )
                val viewHolder = VideoViewHolder(item, view)
                viewHolder.left.setOnClickListener {
                    _leftListener?.invoke()
                }
                viewHolder.right.setOnClickListener {
                    _rightListener?.invoke()
                }
                viewHolder
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_photo_carousel,
                    parent,
                    false
                )
                ImageViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            holder.setupViews(_list[position])
            // With three items, position 0 hides left, position 2 hides right, and position 1
            // shows both. A single item hides both arrows.
            holder.left.visibility = if (position == 0) View.GONE else View.VISIBLE
            holder.right.visibility = if (position == _list.size - 1) View.GONE else View.VISIBLE
        } else if(holder is VideoViewHolder) {
            // Only the item is replaced here. Playback picks up the new url when the surface is
            // next created.
            holder.item = _list[position]
            holder.left.visibility = if (position == 0) View.GONE else View.VISIBLE
            holder.right.visibility = if (position == _list.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount() = _list.size
    /**
     * Each position gets its own view type, so a holder is never reused for a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
