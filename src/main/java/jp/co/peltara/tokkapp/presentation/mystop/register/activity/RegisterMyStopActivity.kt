/*
 * Hosts first-launch registration of My Station and My Bus Stop. While it lives, it listens to the
 * app-wide error stream and shows at most one error dialog at a time, routing retry and close back
 * to AppErrorManager. completeRegister records the REGISTER_MY_STATION init step off the main
 * thread. On success it returns RESULT_OK to the caller and finishes. On failure it reports the
 * error with a retry action that calls completeRegister again. Both subscriptions are held in one
 * CompositeDisposable that is cleared in onDestroy.
 */
package jp.co.peltara.tokkapp.presentation.mystop.register.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.co.peltara.domain.model.InitStateModel
import jp.co.peltara.domain.model.toAppException
import jp.co.peltara.domain.usecase.UpdateInitState
import jp.co.peltara.tokkapp.databinding.ActivityRegisterMyStopBinding
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.presentation.component.dialog.AppErrorDialog

/**
 * 初回起動時のマイ駅・マイバス停登録 (register_my_stop_navigation)
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RegisterMyStopActivity : Hilt_RegisterMyStopActivity() {

    /**
     * Injected by Hilt during super.onCreate, so it is ready by the time completeRegister can be
     * called.
     */
    @Inject
    lateinit var updateInitState: UpdateInitState

    private lateinit var _binding: ActivityRegisterMyStopBinding
    /**
     * Holds the error subscription and any completeRegister subscriptions until onDestroy.
     */
    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityRegisterMyStopBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        // If a dialog with this tag is already showing, later errors are dropped rather than
        // stacked.
        AppErrorManager.get()
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onNext = {
                if (supportFragmentManager.findFragmentByTag("TAG_APP_ERROR_DIALOG") != null) return@subscribeBy
                AppErrorDialog.ErrorDialogBuilder().setError(it)
                    .setRetryListener { AppErrorManager.onClickRetry() }
                    .setCloseListener { AppErrorManager.onClickClose() }
                    .build()
                    .show(supportFragmentManager, "TAG_APP_ERROR_DIALOG")
            }).addTo(_compositeDisposable)
    }

    /**
     * 登録完了: 初期化ステップを記録してスプラッシュの初期化処理へ戻る
     */
    fun completeRegister() {
        // Runs on the io scheduler and returns to the ui scheduler, because setResult, finish and
        // the error dialog must run on the main thread. Each retry adds another subscription to
        // the composite.
        updateInitState.execute(InitStateModel.REGISTER_MY_STATION)
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(
                onError = {
                    AppErrorManager.onNext(it.toAppException().error) { completeRegister() }
                },
                onSuccess = {
                    setResult(RESULT_OK)
                    finish()
                }
            ).addTo(_compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the current subscriptions so no callback reaches a destroyed activity,
        // and it leaves the composite usable.
        _compositeDisposable.clear()
    }
}
