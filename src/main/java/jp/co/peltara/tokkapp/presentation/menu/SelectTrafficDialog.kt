/*
 * Shows a dialog with three transport options and a close button. Tapping an option passes the
 * matching SelectTraffic value to the caller's callback and then dismisses the dialog. The close
 * button dismisses without calling the callback. The caller chains setCallback before showing the
 * dialog, and the window is widened once the view exists.
 */
package jp.co.peltara.tokkapp.presentation.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import jp.co.peltara.tokkapp.R

class SelectTrafficDialog : DialogFragment() {
    /**
     * Only setCallback assigns this. It must be set before any option is tapped, because reading
     * an unset lateinit throws.
     */
    private lateinit var next: (SelectTraffic) -> Unit

    fun setCallback(callback: (SelectTraffic) -> Unit): SelectTrafficDialog {
        next = callback
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v =  inflater.inflate(R.layout.dialog_select_traffics, container, false)

        v.findViewById<TextView>(R.id.train).setOnClickListener {
            next.invoke(SelectTraffic.TRAIN)
            dismiss()
        }
        v.findViewById<TextView>(R.id.nose).setOnClickListener {
            next.invoke(SelectTraffic.NOSE_TRAIN)
            dismiss()
        }
        v.findViewById<TextView>(R.id.bus).setOnClickListener {
            next.invoke(SelectTraffic.BUS)
            dismiss()
        }
        v.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
        return v
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val params = dialog!!.window!!.attributes
        // The width is 80% of the screen in pixels, truncated: a 1080 px wide screen gives 864 px.
        params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog!!.window!!.attributes = params
    }
}
