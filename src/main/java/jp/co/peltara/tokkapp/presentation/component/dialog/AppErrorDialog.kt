/*
 * Shows an error alert whose content and callbacks come from an ErrorDialogBuilder. build() stores
 * the builder in the fragment's arguments, and onCreateDialog reads it back lazily to build the
 * AlertDialog. The OK button calls the close callback and then dismisses. A title, a message and a
 * retry button are added only for the values that were set. The dialog dismisses itself whenever
 * the fragment pauses.
 */
package jp.co.peltara.tokkapp.presentation.component.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.tokkapp.R

class AppErrorDialog : DialogFragment() {

    /**
     * Holds every setting the dialog reads in onCreateDialog; each setter returns the same
     * instance so calls can be chained before build().
     */
    class ErrorDialogBuilder : java.io.Serializable {
        var title: String? = null
        var error: AppErrorModel? = null
        var listener: (() -> Unit)? = null
        var closeListener: (() -> Unit)? = null
        var cancelable = true

        fun setTitle(title: String): ErrorDialogBuilder {
            this.title = title
            return this
        }

        fun setError(error: AppErrorModel): ErrorDialogBuilder {
            this.error = error
            return this
        }

        fun setRetryListener(listener: () -> Unit): ErrorDialogBuilder {
            this.listener = listener
            return this
        }

        fun setCloseListener(listener: () -> Unit): ErrorDialogBuilder {
            this.closeListener = listener
            return this
        }

        fun setCancelable(cancelable: Boolean): ErrorDialogBuilder {
            this.cancelable = cancelable
            return this
        }

        fun build(): AppErrorDialog = newInstance(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied here because setStyle has to run before onCreateDialog creates the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // OK sits in the negative slot, so it is always shown, retry listener or not;
        // closeListener runs, when set, before dismiss.
        val b = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setCancelable(_builder.cancelable)
            .setNegativeButton(R.string.btn_ok){ _, _ ->
                _builder.closeListener?.invoke()
                dismiss()
            }

        _builder.title?.let {
            b.setTitle(it)
        }
        // Only the error's message is shown; with no error the dialog has just its title and
        // buttons.
        _builder.error?.let {
            b.setMessage(it.message)
        }
        // The retry button is offered only when the caller gave a retry listener.
        _builder.listener?.let { retry ->
            b.setPositiveButton("再試行") { _, _ ->
                retry()
                dismiss()
            }
        }

        return b.create()
    }

    /**
     * Read on first access; if the dialog was not made through build() there are no arguments and
     * the cast of null throws.
     */
    private val _builder by lazy<ErrorDialogBuilder> {
        arguments?.getSerializable(ExtraKey.BUILDER.name) as ErrorDialogBuilder
    }

    override fun onPause() {
        // dismiss runs before super.onPause, so the dialog does not stay open across a pause of
        // its host.
        dismiss()
        super.onPause()
    }

    companion object {

        const val TAG_APP_ERROR_DIALOG = "TAG_APP_ERROR_DIALOG"

        /**
         * Private, so outside code reaches it only through ErrorDialogBuilder.build().
         */
        private fun newInstance(builder: ErrorDialogBuilder): AppErrorDialog {
            return AppErrorDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ExtraKey.BUILDER.name, builder)
                }
            }
        }

        /**
         * The enum's name is the bundle key, so writing and reading both use "BUILDER".
         */
        private enum class ExtraKey {
            BUILDER
        }
    }
}
