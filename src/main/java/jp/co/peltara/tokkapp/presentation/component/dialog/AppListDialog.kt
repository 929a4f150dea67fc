/*
 * Shows a selectable list in a custom-layout dialog configured by an AppListDialogBuilder. As with
 * the error dialog, build() stores the builder in the arguments and _builder reads it back.
 * onCreateView inflates the binding, then onViewCreated fills in the title, the cancelable flag,
 * the list height, the adapter and the close button. Tapping a row dismisses the dialog and passes
 * the item to the builder's listener.
 */
package jp.co.peltara.tokkapp.presentation.component.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.DialogAppListBinding

class AppListDialog : DialogFragment() {

    class AppListDialogBuilder : java.io.Serializable {
        var title: String? = null
        /**
         * Empty by default, so a builder with no list set shows no rows.
         */
        var item: List<AppListDialogItem> = listOf()
        var listener: ((AppListDialogItem) -> Unit)? = null
        var cancelable = true

        fun setTitle(title: String): AppListDialogBuilder {
            this.title = title
            return this
        }

        fun setListItem(list: List<AppListDialogItem>): AppListDialogBuilder {
            this.item = list
            return this
        }

        /**
         * The listener gets the tapped item; if none is set, a tap only dismisses the dialog.
         */
        fun onSelectItem(listener: ((AppListDialogItem) -> Unit)): AppListDialogBuilder {
            this.listener = listener
            return this
        }

        fun setCancelable(cancelable: Boolean): AppListDialogBuilder {
            this.cancelable = cancelable
            return this
        }

        fun build(): AppListDialog = newInstance(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme)
    }

    /**
     * Same precondition as the error dialog: missing arguments make the cast of null throw on
     * first access.
     */
    private val _builder by lazy<AppListDialogBuilder> {
        arguments?.getSerializable(ExtraKey.BUILDER.name) as AppListDialogBuilder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored in a lateinit field, so onViewCreated depends on this running first;
        // attachToParent is false because the fragment returns the root itself.
        _binding = DialogAppListBinding.inflate(
            inflater, container, false
        )
        return _binding.root
    }

    override fun onPause() {
        dismiss()
        super.onPause()
    }

    private lateinit var _binding: DialogAppListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = _binding.title
        // GONE rather than INVISIBLE, so a missing title takes no space.
        title.visibility = if(_builder.title != null) View.VISIBLE else View.GONE
        _builder.title?.also {
            title.text = it
        }

        setCancelable(_builder.cancelable)

        // Long lists get a fixed height of 360dp
        if(_builder.item.size >=9){
            val context = requireContext()
            // Density converts dp to pixels, e.g. 360 × 2.75 = 990px; with constrainedHeight
            // cleared the exact height is used, while lists of 0–8 items keep the layout's own
            // height.
            val scale = context.resources.displayMetrics.density
            val params = _binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
            params.constrainedHeight = false
            params.height = (360 * scale).toInt()
            _binding.recyclerView.layoutParams = params
        }

        // The adapter calls onSelected before the item listener, so the dialog is dismissed first;
        // allowing state loss lets a tap dismiss even after state was saved.
        _binding.recyclerView.adapter = AppListDialogAdapter(
            _builder.item, _builder.listener
        ).also { it.onSelected { dismissAllowingStateLoss() } }
        _binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Closing this way never calls the item listener.
        _binding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        const val TAG_APP_LIST_DIALOG = "TAG_APP_LIST_DIALOG"

        private fun newInstance(builder: AppListDialogBuilder): AppListDialog {
            return AppListDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ExtraKey.BUILDER.name, builder)
                }
            }
        }

        private enum class ExtraKey {
            BUILDER
        }

        /**
         * Items must be Serializable because the builder holding them is put into the arguments
         * with putSerializable; title is the text shown in the row.
         */
        interface AppListDialogItem: Serializable{
            val title: String
        }
    }
}
