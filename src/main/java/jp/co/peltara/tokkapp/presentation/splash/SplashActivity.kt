/*
 * Runs app startup as a sequence of steps. After one second it asks the presenter to proceed and
 * passes one callback for each possible next step. Steps that open another screen are launched for
 * a result: RESULT_OK calls proceed again so the sequence moves on, and any other result finishes
 * the activity. Update prompts either send the user to the store or resume the sequence. Network
 * state shows or hides the progress overlay, and app errors show a retry dialog while the activity
 * is visible.
 */
package jp.co.peltara.tokkapp.presentation.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.core.NetworkState
import jp.co.peltara.domain.model.UpdateModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.ActivitySplashBinding
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.presentation.component.dialog.AppErrorDialog
import jp.co.peltara.tokkapp.presentation.fanship.segment.FanshipSegmentActivity
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.mystop.register.activity.RegisterMyStopActivity
import jp.co.peltara.tokkapp.presentation.term.TermOfServiceActivity
import jp.co.peltara.tokkapp.presentation.tutorial.TutorialActivity
import jp.iridge.popinfo.sdk.Popinfo

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    /**
     * The view model is used through the SplashPresenter type and is also added as a lifecycle
     * observer in onCreate.
     */
    private val _presenter: SplashPresenter by viewModels<SplashViewModel>()
    /**
     * Method references are kept in fields so every proceed call passes the same function objects.
     */
    private val _startMain: () -> Unit = this::startMain
    private val _firstSplash = this::firstSplash
    private val _startTermOfService: (String, Float) -> Unit = this::startTermOfService
    private val _startTutorial: () -> Unit = this::startTutorial
    private val _startUSerSegment: () -> Unit = this::startUserSegment
    private val _requirePermission: () -> Unit = this::requirePermission
    private val _registerMyStation: () -> Unit = this::registerMyStation
    /**
     * _next re-enters proceedInitializeTask, so presenter completion calls that receive it can
     * continue the sequence.
     */
    private val _next: () -> Unit = this::proceedInitializeTask
    private val _showUpdate: (UpdateModel) -> Unit = this::showUpDateDialog
    private val _hideProgress: () -> Unit = this::hidePrrogress

    private lateinit var _binding: ActivitySplashBinding
    /**
     * Set only when the user leaves for the store from the recommend dialog, and used once in
     * onResume.
     */
    private var _proceedTaskInResume = false
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Handler on the main looper for the delayed start; onDestroy removes its callbacks so proceed
     * cannot run after the activity is gone.
     */
    private val _handler = Handler(Looper.getMainLooper())

    /**
     * Shared by the terms, tutorial and stop registration screens: RESULT_OK runs proceed again to
     * move on, and any other result, such as back, closes the splash.
     */
    private val _initStateRegister =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AppCompatActivity.RESULT_OK) {
                proceedInitializeTask()
            } else {
                finish()
            }
        }

    /**
     * Unlike _initStateRegister, a successful result goes to the presenter through
     * onCompleteFanshipSegment, which receives _next so it can continue.
     */
    private val _fanshipSegmentRegister =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AppCompatActivity.RESULT_OK) {
                _presenter.onCompleteFanshipSegment(
                    _next,
                )
            } else {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        // Registered before the delayed proceed, so the presenter already observes the lifecycle
        // when the first step runs.
        lifecycle.addObserver(_presenter)

        // Waits 1000 ms before the first proceed, so the splash stays on screen for at least that
        // long.
        _handler.postDelayed(
            {
                proceedInitializeTask()
            },
            1000
        )

        observeError()
        // CALL_REQUEST shows the progress overlay and RECEIVED_RESPONSE hides it; other states
        // leave it as it is.
        _presenter.getNetWorkState().observe(this) {
            when (it) {
                NetworkState.CALL_REQUEST -> {
                    _binding.progress.root.visibility = View.VISIBLE
                }

                NetworkState.RECEIVED_RESPONSE -> {
                    _binding.progress.root.visibility = View.GONE
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Each call hands the presenter all nine callbacks, and which of them runs is left to the
     * presenter, so calling this again after a finished step moves the sequence forward.
     */
    internal fun proceedInitializeTask() {
        _presenter.proceed(
            _firstSplash,
            _startTermOfService,
            _startTutorial,
            _requirePermission,
            _startUSerSegment,
            _registerMyStation,
            _startMain,
            _showUpdate,
            _hideProgress
        )
    }

    private fun startMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing here removes the splash, so back from the main screen does not return to it.
        finish()
    }

    private fun firstSplash() {
        _presenter.onCompleteFirstSplash(_next)
    }

    /**
     * The version is sent as a Float under TERM_OF_SERVICE_VERSION, so the receiving screen must
     * read it with the same key and type.
     */
    private fun startTermOfService(termOfServiceUrl: String, termOfVersion: Float) {
        val intent = Intent(this, TermOfServiceActivity::class.java).apply {
            putExtra("TERM_OF_SERVICE_URL_KEY", termOfServiceUrl)
            putExtra("TERM_OF_SERVICE_VERSION", termOfVersion)
        }
        _initStateRegister.launch(intent)
    }

    private fun startTutorial() {
        val intent = Intent(this, TutorialActivity::class.java)
        _initStateRegister.launch(intent)
    }

    private fun requirePermission() {
        // Unlike the other steps, this one launches no screen for a result and does not call
        // proceed itself.
        Popinfo.start(this@SplashActivity)
    }

    fun onCompleteFanshipAgreement() {
        _presenter.onCompleteFashipAgreement(
            _next,
        )
    }

    private fun startUserSegment() {
        val intent = Intent(this, FanshipSegmentActivity::class.java).apply {
            // Passes DISABLE_BACK_BUTTON as true to the segment screen.
            putExtra("DISABLE_BACK_BUTTON", true)
        }
        _fanshipSegmentRegister.launch(intent)
    }

    private fun registerMyStation() {
        val intent = Intent(this, RegisterMyStopActivity::class.java)
        _initStateRegister.launch(intent)
    }

    private fun showUpDateDialog(updateModel: UpdateModel) {
        // REQUIRE shows a dialog that cannot be cancelled and whose OK only opens the store and
        // never resumes startup. RECOMMEND lets the user go on. Any other value shows nothing.
        when (updateModel) {
            UpdateModel.REQUIRE -> {
                AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setMessage(R.string.update_require)
                    .setPositiveButton(R.string.btn_ok) { _, _ ->
                        val playStore =
                            Uri.parse("http://play.google.com/store/apps/details?id=jp.co.peltara.tokkapp&hl=ja")
                        val intent = Intent(Intent.ACTION_VIEW, playStore).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    }
                    .setCancelable(false)
                    .show()
            }

            UpdateModel.RECOMMEND -> {
                AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setMessage(R.string.update_recommend)
                    .setPositiveButton(R.string.btn_ok) { _, _ ->
                        val playStore =
                            Uri.parse("http://play.google.com/store/apps/details?id=jp.co.peltara.tokkapp&hl=ja")
                        val intent = Intent(Intent.ACTION_VIEW, playStore).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // Example: the user taps OK, the flag becomes true and the store opens;
                        // when the user returns, onResume clears the flag and calls proceed once.
                        _presenter.onClickReccomendUpdateOK()
                        // resume the initialization when the user comes back from the store
                        _proceedTaskInResume = true
                        startActivity(intent)
                    }
                    .setCancelable(false)
                    .setNegativeButton(R.string.btn_not_now) { _, _ ->
                        _presenter.onClickReccomendUpdateCancel()
                        // Declining the update resumes the sequence at once.
                        proceedInitializeTask()
                    }
                    .show()
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun hidePrrogress() {
        _binding.progress.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (_proceedTaskInResume) {
            // The flag is cleared before proceed, so a later resume does not run the step a second
            // time.
            _proceedTaskInResume = false
            proceedInitializeTask()
        }
        // Set true here and false in onStop, so error dialogs show only between onResume and
        // onStop.
        _activityVisible = true
    }

    override fun onStop() {
        super.onStop()
        _activityVisible = false
    }

    private var _activityVisible = false

    /**
     * Errors from AppErrorManager are subscribed on the io scheduler and handled on the ui
     * scheduler. An error that arrives while the activity is not visible is dropped, not queued.
     */
    private fun observeError() {
        AppErrorManager.get()
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onNext = {
                    if (_activityVisible.not()) {
                        return@subscribeBy
                    }
                    AppErrorDialog.ErrorDialogBuilder().setError(it)
                        .setRetryListener {
                            // Retry runs proceed again, so the presenter chooses the next step
                            // anew.
                            proceedInitializeTask()
                        }
                        .build()
                        .show(supportFragmentManager, "TAG_APP_ERROR_DIALOG")
                }
            )
            .addTo(_compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the disposables ends the error subscription. Removing the handler messages
        // cancels the pending first proceed if the activity is destroyed within the first second.
        _compositeDisposable.clear()
        _handler.removeCallbacksAndMessages(null)
    }
}
