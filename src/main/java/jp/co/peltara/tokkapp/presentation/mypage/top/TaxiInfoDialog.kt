/*
 * Shows a dialog offering up to three taxi options (stand, telephone, app) and hands the chosen
 * TaxiItem to a caller's callback. Callers chain setListItem and setCallback before showing it.
 * onCreateView reads the list once and turns on and wires only the options whose kind appears in
 * it. Each tap runs the callback and then dismisses the dialog.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import jp.co.peltara.domain.model.TaxiKindModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.TaxiItem

class TaxiInfoDialog: DialogFragment() {

    /**
     * This lambda is held only in memory, so it is lost when the fragment is recreated, and
     * onCreate relies on that.
     */
    private lateinit var next: (item: TaxiItem) -> Unit
    /**
     * The list is read only in onCreateView, so it must be set before the view is built. An empty
     * list leaves every option without a listener, and only the close button responds.
     */
    var item = listOf<TaxiItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme)
        // A restored dialog has saved state but no callback, because the lambda is not in the
        // bundle. Closing it at once keeps a tap from reaching the uninitialized next.
        if (savedInstanceState != null && !::next.isInitialized) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_taxi_info, container, false)
        // Two items of the same kind both reach this loop. The later setOnClickListener replaces
        // the earlier one, so the last such item is the one sent.
        for (item in item) {
            when(item.data.kind) {
                TaxiKindModel.STAND -> {
                    view.findViewById<TextView>(R.id.select_stand).apply {
                        setTextColor(ContextCompat.getColor(view.context, R.color.demiBlack))
                        isEnabled = true
                    }

                    // The loop variable is captured, so a tap sends this exact item.
                    view.findViewById<TextView>(R.id.select_stand).setOnClickListener {
                        next(item)
                        dismiss()
                    }
                }
                TaxiKindModel.TEL -> {
                    view.findViewById<TextView>(R.id.select_tel).apply {
                        setTextColor(ContextCompat.getColor(view.context, R.color.demiBlack))
                        isEnabled = true
                    }

                    view.findViewById<TextView>(R.id.select_tel).setOnClickListener {
                        next(item)
                        dismiss()
                    }
                }
                TaxiKindModel.APP -> {
                    view.findViewById<TextView>(R.id.select_app).apply {
                        setTextColor(ContextCompat.getColor(view.context, R.color.demiBlack))
                        isEnabled = true
                    }

                    view.findViewById<TextView>(R.id.select_app).setOnClickListener {
                        next(item)
                        dismiss()
                    }
                }
            }
        }

        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * It returns this so it can be chained with setListItem before show.
     */
    fun setCallback(callback: (item: TaxiItem) -> Unit): TaxiInfoDialog {
        next = callback
        return this
    }

    fun setListItem(list: List<TaxiItem>): TaxiInfoDialog {
        item = list
        return this
    }

}
