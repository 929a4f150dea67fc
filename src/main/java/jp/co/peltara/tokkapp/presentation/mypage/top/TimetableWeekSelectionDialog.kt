/*
 * Asks whether to open a station's weekday or weekend timetable, then navigates from the My Page
 * top screen to station info with that timetable's URL. setModel stores the station model, and
 * build serializes the builder into the fragment arguments. The dialog reads the builder back
 * lazily when a tap happens. The callbacks are set by chained setters after build and live only in
 * memory, so each one runs only if it was set. A tap runs its callback, navigates, and then
 * dismisses the dialog.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import java.io.Serializable

import jp.co.peltara.domain.model.StationInformationModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

class TimetableWeekSelectionDialog : DialogFragment() {

    companion object {

        const val TAG_TIMETABLE_WEEKSELECTION_DIALOG: String = "TAG_TIMETABLE_WEEKSELECTION_DIALOG"

        /**
         * It is private, so build() is the only way to create a dialog that already has the
         * builder in its arguments, which the lazy builder property needs.
         */
        private fun newInstance(builder: TimetableWeekSelectionDialogBuilder): TimetableWeekSelectionDialog {
            val fragment = TimetableWeekSelectionDialog()
            val args = Bundle()
            args.putSerializable(ExtraKey.BUILDER.name, builder)
            fragment.arguments = args
            return fragment
        }

        private enum class ExtraKey {
            BUILDER
        }
    }

    /**
     * It is Serializable so it can go into the argument bundle and be read back after the dialog
     * is recreated.
     */
    class TimetableWeekSelectionDialogBuilder : Serializable {

        var informationModel: StationInformationModel? = null

        fun setModel(informationModel: StationInformationModel): TimetableWeekSelectionDialogBuilder {
            this.informationModel = informationModel
            return this
        }

        fun build(): TimetableWeekSelectionDialog {
            return newInstance(this)
        }

    }

    /**
     * The builder is first read inside a click handler, from the arguments that newInstance wrote.
     * The cast expects that bundle entry to be present.
     */
    private val builder by lazy {
        arguments?.getSerializable(ExtraKey.BUILDER.name) as TimetableWeekSelectionDialogBuilder
    }

    /**
     * Every setter is called before the view is created. onScreenDialog runs in onCreateView,
     * and the other two run on the first tap. A dialog that the fragment manager recreates has
     * none of them, and skips them.
     */
    private lateinit var onScreenDialog: () -> Unit
    fun setOnScreenDialog(callback: () -> Unit) : TimetableWeekSelectionDialog {
        onScreenDialog = callback
        return this
    }

    // 平日のクリック
    private lateinit var onClickWeekDay: () -> Unit
    fun setOnClickWeekDay(callback: () -> Unit) : TimetableWeekSelectionDialog {
        onClickWeekDay = callback
        return this
    }

    // 土休日のクリック
    private lateinit var onClickWeekEnd: () -> Unit
    fun setOnClickWeekEnd(callback: () -> Unit) : TimetableWeekSelectionDialog {
        onClickWeekEnd= callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_timetable_weekselection, container, false)

        view.findViewById<View>(R.id.select_weekday).apply {
            isClickable = true
        }.setOnClickListener {
            if (::onClickWeekDay.isInitialized) onClickWeekDay()
            // Without a model, the ids fall back to 0 and the URL to an empty string, so
            // navigation still happens. The action comes from the My Page top directions, so the
            // controller must be on that destination when the user taps.
            val direction = MyPageTopFragmentDirections.goToStationInfo(
                builder.informationModel?.model?.id ?: 0,
                builder.informationModel?.model?.lineDirection?.directionId ?: 0,
                builder.informationModel?.timetableUrlWeekday ?: "",
                Destination.TIMETABLE_WEEKDAY_SELECTION_FROM_HOME
            )
            findNavController().navigate(direction)
            dismiss()
        }

        view.findViewById<View>(R.id.select_weekend).apply {
            isClickable = true
        }.setOnClickListener {
            if (::onClickWeekEnd.isInitialized) onClickWeekEnd()
            // This mirrors the weekday path, with the weekend URL and destination.
            val direction = MyPageTopFragmentDirections.goToStationInfo(
                builder.informationModel?.model?.id ?: 0,
                builder.informationModel?.model?.lineDirection?.directionId ?: 0,
                builder.informationModel?.timetableUrlWeekend ?: "",
                Destination.TIMETABLE_WEEKEND_SELECTION_FROM_HOME
            )
            findNavController().navigate(direction)
            dismiss()
        }

        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            dismiss()
        }

        // This runs last, after every listener is in place, and again each time the view is
        // rebuilt.
        if (::onScreenDialog.isInitialized) onScreenDialog()
        return view
    }

}
