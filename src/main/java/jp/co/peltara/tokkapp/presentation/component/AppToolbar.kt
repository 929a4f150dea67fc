/*
 * Builds a three-slot header bar (left, center, right) on top of the platform Toolbar. It inflates
 * its own layout into itself and switches which child views are visible. A caller, or the XML
 * attributes read in the two-argument constructor, passes ToolbarItem values to an init overload.
 * initView then hides slots that got no item, shows each requested item and hides its siblings in
 * the same slot. Taps on a slot container come back to onClick, which picks the listener by
 * checking which child of that slot is visible.
 */
package jp.co.peltara.tokkapp.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toolbar
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.AppToolbarBinding
import jp.co.peltara.tokkapp.presentation.component.AppToolbar.ToolbarItem.*
import jp.co.peltara.tokkapp.presentation.component.AppToolbar.ToolbarPosition.*

class AppToolbar : Toolbar, View.OnClickListener {

    // Assigned first in every constructor, so every method below can use it once construction
    // finishes.
    private lateinit var _binding: AppToolbarBinding

    // Each listener stays null until its onClick* method registers it; onClick calls them with ?.
    // so a tap before registration does nothing.
    private var onClickBackListener: (() -> Unit)? = null
    private var onClickCancelListener: (() -> Unit)? = null
    private var onClickReloadListener: (() -> Unit)? = null
    private var onClickNotificationListener: (() -> Unit)? = null
    private var onClickFavoriteListener: ((Boolean) -> Unit)? = null

    // Lets callers attach query listeners to the center search widget directly; initView makes it
    // visible only when SEARCH_BOX is among the items.
    val searchView: SearchView get() = _binding.toolbarSearch

    // This constructor and the three-argument one read no attributes, so every slot stays as the
    // layout inflated it until an init overload runs.
    constructor(context: Context) : super(context, null) {
        _binding = AppToolbarBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        _binding = AppToolbarBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
        // Each slot's item is chosen by its attrId. The default 0 matches no LEFT or RIGHT item,
        // so those slots are hidden. In CENTER it matches TITLE, so the title view is shown by
        // default.
        context.theme.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0).apply {
            try {
                val leftItem = ToolbarItem.of(getInteger(R.styleable.AppToolbar_left_item, 0), LEFT)
                val rightItem = ToolbarItem.of(getInteger(R.styleable.AppToolbar_right_item, 0), RIGHT)
                val centerItem = ToolbarItem.of(getInteger(R.styleable.AppToolbar_center_item, 0), CENTER)
                val title = getString(R.styleable.AppToolbar_title)

                arrayListOf<ToolbarItem>().apply {
                    leftItem?.let { add(it) }
                    rightItem?.let { add(it) }
                    centerItem?.let { add(it) }
                    // A title attribute appends TITLE after any center item. Example:
                    // center_item=1 gives [LABEL, TITLE]. initView shows LABEL, then TITLE hides
                    // it, and setTitle hides the label again, so the text lands in the title view.
                    if (title != null) {
                        add(ToolbarItem.TITLE)
                        init(title, *this.toTypedArray())
                    } else {
                        init(*this.toTypedArray())
                    }
                }

            } finally {
                // The TypedArray is recycled even if the mapping above throws.
                recycle()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        _binding = AppToolbarBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    fun onClickBack(onClickBackListener: () -> Unit) {
        this.onClickBackListener = onClickBackListener
    }

    fun onClickReload(onClickReloadListener: () -> Unit) {
        this.onClickReloadListener = onClickReloadListener
    }

    fun onClickCancel(onClickCancelListener: () -> Unit) {
        this.onClickCancelListener = onClickCancelListener
    }

    fun onClickNotification(onClickNotificationListener: () -> Unit) {
        this.onClickNotificationListener = onClickNotificationListener
    }

    fun onClickFavorite(onClickFavoriteListener: (Boolean) -> Unit) {
        this.onClickFavoriteListener = onClickFavoriteListener
    }

    // Switches the whole right slot together with the cancel icon and attaches or detaches the
    // click handler. While hidden, taps on the right slot no longer reach onClick.
    fun setCancel(visible: Boolean) {
        _binding.toolbarRight.visibility = if (visible) VISIBLE else GONE
        _binding.toolbarCancel.visibility = if (visible) VISIBLE else GONE

        if (visible) {
            _binding.toolbarRight.setOnClickListener(this)
        } else {
            _binding.toolbarRight.setOnClickListener(null)
        }

    }

    // true shows the plain bell and false the marked bell; only the image changes, not visibility.
    fun updateNotification(isEmpty: Boolean) {
        if (isEmpty) {
            _binding.toolbarNotification.setImageResource(R.drawable.titlevbar_btn_bell)
        } else {
            _binding.toolbarNotification.setImageResource(R.drawable.titlevbar_btn_bell_marked)
        }
    }

    fun setFavoriteOn(on: Boolean) {
        if (on) {
            _binding.toolbarFavorite.setImageResource(R.drawable.header_ic_favorite_active)
        } else {
            _binding.toolbarFavorite.setImageResource(R.drawable.header_ic_favorite)
        }
    }

    // Only the left container is toggled; back and notification keep their own visibility, so
    // showing it again restores whichever item initView left visible.
    fun hideLeftButton(hide: Boolean) {
        _binding.toolbarLeft.visibility = if (hide) GONE else VISIBLE
    }

    // Every init overload runs initView first. The titled overloads then set the text, which also
    // switches the center slot from label to title.
    fun init(
        vararg items: ToolbarItem
    ) {
        initView(*items)
    }

    fun init(
        @StringRes title: Int,
        vararg items: ToolbarItem
    ) {
        initView(*items)
        setTitle(title)
    }

    fun init(
        title: String,
        vararg items: ToolbarItem
    ) {
        initView(*items)
        setTitle(title)
    }

    // An overload, not an override, since the platform setTitle takes a CharSequence. Both
    // versions write to the inflated title view rather than the platform title and hide the label.
    fun setTitle(title: String) {
        _binding.toolbarLabel.visibility = GONE
        _binding.toolbarTitle.visibility = VISIBLE
        _binding.toolbarTitle.text = title
    }

    override fun setTitle(@StringRes resId: Int) {
        _binding.toolbarLabel.visibility = GONE
        _binding.toolbarTitle.visibility = VISIBLE
        _binding.toolbarTitle.text = context.getString(resId)
    }

    // One handler serves all slot containers: the container id picks the branch and the visible
    // child picks the listener. After initView at most one child per slot is visible, so normally
    // one listener fires per tap.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_left -> {
                if (_binding.toolbarBack.visibility == VISIBLE) {
                    onClickBackListener?.invoke()
                }
                if (_binding.toolbarNotification.visibility == VISIBLE) {
                    onClickNotificationListener?.invoke()
                }
            }
            R.id.toolbar_right -> {
                if (_binding.toolbarCancel.visibility == VISIBLE) {
                    onClickCancelListener?.invoke()
                }
                if (_binding.toolbarReload.visibility == VISIBLE) {
                    onClickReloadListener?.invoke()
                }
                if (_binding.toolbarFavorite.visibility == VISIBLE) {
                    onClickFavoriteListener?.invoke(true)
                }
            }
        }
    }

    private fun initView(
        vararg states: ToolbarItem
    ) {
        // Only positions matter here: any slot with no requested item is hidden together with all
        // its children.
        val positionList = states.map { it.toolbarPosition }

        if (!positionList.contains(LEFT)) {
            _binding.toolbarLeft.visibility = GONE
            _binding.toolbarBack.visibility = GONE
            _binding.toolbarNotification.visibility = GONE
        }
        if (!positionList.contains(CENTER)) {
            _binding.toolbarTitle.visibility = GONE
            _binding.toolbarLabel.visibility = GONE
            _binding.toolbarSearch.visibility = GONE
        }
        if (!positionList.contains(RIGHT)) {
            _binding.toolbarRight.visibility = GONE
            _binding.toolbarCancel.visibility = GONE
            _binding.toolbarReload.visibility = GONE
            _binding.toolbarFavorite.visibility = GONE
        }

        // When two items share a slot, each one hides its siblings, so the last one listed wins.
        // Example: (BACK, NOTIFICATION) leaves only the bell visible, and a left tap calls the
        // notification listener.
        states.forEach { item ->
            when (item) {
                BACK -> {
                    _binding.toolbarBack.visibility = VISIBLE
                    _binding.toolbarLeft.setOnClickListener(this)
                }
                NOTIFICATION -> {
                    _binding.toolbarNotification.visibility = VISIBLE
                    _binding.toolbarLeft.setOnClickListener(this)
                }
                TITLE -> {
                    _binding.toolbarTitle.visibility = VISIBLE
                    _binding.toolbarCenter.setOnClickListener(this)
                }
                LABEL -> {
                    _binding.toolbarLabel.visibility = VISIBLE
                    _binding.toolbarCenter.setOnClickListener(this)
                }
                SEARCH_BOX -> {
                    _binding.toolbarSearch.visibility = VISIBLE
                    _binding.toolbarSearch.setOnClickListener(this)
                }
                CANCEL -> {
                    _binding.toolbarCancel.visibility = VISIBLE
                    _binding.toolbarRight.setOnClickListener(this)
                }
                RELOAD -> {
                    _binding.toolbarReload.visibility = VISIBLE
                    _binding.toolbarRight.setOnClickListener(this)
                }
                FAVORITE -> {
                    _binding.toolbarFavorite.visibility = VISIBLE
                    _binding.toolbarRight.setOnClickListener(this)
                }
            }

            // Only one item per position is shown; hide the rest in the same slot
            ToolbarItem.getOthersOf(item).forEach { otherSlot ->
                when (otherSlot) {
                    BACK -> {
                        _binding.toolbarBack.visibility = GONE
                    }
                    NOTIFICATION -> {
                        _binding.toolbarNotification.visibility = GONE
                    }
                    TITLE -> {
                        _binding.toolbarTitle.visibility = GONE
                    }
                    LABEL -> {
                        _binding.toolbarLabel.visibility = GONE
                    }
                    SEARCH_BOX -> {
                        _binding.toolbarSearch.visibility = GONE
                    }
                    CANCEL -> {
                        _binding.toolbarCancel.visibility = GONE
                    }
                    RELOAD -> {
                        _binding.toolbarReload.visibility = GONE
                    }
                    FAVORITE -> {
                        _binding.toolbarFavorite.visibility = GONE
                    }
                }
            }
        }

    }

    enum class ToolbarPosition {
        RIGHT,
        CENTER,
        LEFT
    }

    // attrId is the integer stored in the XML attribute and is unique only within a position: 1
    // means LABEL, BACK or CANCEL depending on the slot. Lookups therefore match both fields.
    enum class ToolbarItem(
        val attrId: Int,
        val toolbarPosition: ToolbarPosition
    ) {
        TITLE(0, CENTER),
        LABEL(1, CENTER),
        SEARCH_BOX(2, CENTER),
        BACK(1, LEFT),
        NOTIFICATION(2, LEFT),
        CANCEL(1, RIGHT),
        RELOAD(2, RIGHT),
        FAVORITE(3, RIGHT);

        companion object {
            fun of(position: ToolbarPosition): List<ToolbarItem> {
                return values().map { it }.filter { it.toolbarPosition == position }
            }

            /**
             * Returns null when no item in that slot has the given attrId, which the constructor
             * treats as leaving the slot empty.
             */
            fun of(attr: Int, position: ToolbarPosition): ToolbarItem? {
                return values().firstOrNull { it.attrId == attr && it.toolbarPosition == position }
            }

            /**
             * Returns the other items of the same slot, which are exactly what initView hides. For
             * RELOAD it yields [CANCEL, FAVORITE].
             */
            fun getOthersOf(toolbarItem: ToolbarItem): List<ToolbarItem> {
                return values().map { it }
                    .filter { it.toolbarPosition == toolbarItem.toolbarPosition && it != toolbarItem }
            }

        }

    }

}
