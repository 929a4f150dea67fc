/*
 * Hosts the bottom-tab screen. It binds the tab bar to the NavController of the nav host fragment
 * and tells the presenter about each tab selection or reselection before navigating. It shows or
 * hides two progress overlays from the presenter's LiveData, and shows one error dialog at a time
 * for errors emitted by AppErrorManager, sending retry and close back to that manager. A back
 * press is passed to the toolbar back button of the visible nested fragment when that button is
 * shown. Fragments can switch on a layout listener that hides the footer while the soft keyboard
 * seems open. The binding and controller are lateinit, so onCreate must run before the other
 * methods.
 */
package jp.co.peltara.tokkapp.presentation.main

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.peltara.core.NetworkState
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.domain.model.AppException
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.ActivityMainBinding
import jp.co.peltara.tokkapp.ext.AppErrorManager
import jp.co.peltara.tokkapp.ext.ScheduleProvider
import jp.co.peltara.tokkapp.ext.StateNavHostFragment
import jp.co.peltara.tokkapp.presentation.component.AppToolbar
import jp.co.peltara.tokkapp.presentation.component.dialog.AppErrorDialog
import jp.co.peltara.tokkapp.presentation.goout.GoOutFragment
import jp.co.peltara.tokkapp.presentation.menu.MenuFragment
import jp.co.peltara.tokkapp.presentation.mypage.MyPageFragment
import jp.co.peltara.tokkapp.presentation.train.TrainFragment
import jp.iridge.popinfo.sdk.Popinfo

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var _binding: ActivityMainBinding
    private lateinit var _navController: NavController

    /**
     * The field is typed as MainPresenter, but the instance is the activity-scoped MainViewModel,
     * so it survives configuration changes.
     */
    private val _presenter: MainPresenter by viewModels<MainViewModel>()

    /**
     * Holds the error subscription so that onDestroy can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    // フッター非表示用に登録中のレイアウトリスナー
    private var footerListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /** 解析パラメタ送信テーブル index:paramerters値 */
    val transitionParams = mutableMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        _navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as StateNavHostFragment).navController
        _binding.navView.setupWithNavController(_navController)

        //タブアイコンのロングタップでトーストを表示させないようにToolTipをnullに設定
        val menu = _binding.navView.menu
        // This looks up each tab's view by its menu item id. The range is empty when the menu has
        // no items.
        for (i in 0..menu.size() - 1) {
            val item = menu.getItem(i)
            val view = findViewById<View>(item.itemId)
            TooltipCompat.setTooltipText(view, null)
        }

        _binding.navView.setOnNavigationItemReselectedListener { item ->
            _presenter.onReTouchBottomTab(item)
        }

        // The lambda returns the result of onNavDestinationSelected, so a tab is marked selected
        // only if navigation succeeds. The presenter is notified first in every case.
        _binding.navView.setOnNavigationItemSelectedListener { item ->
            _presenter.onChangedBottomTab(item)
            NavigationUI.onNavDestinationSelected(item, _navController)
        }

        // アイコンの元の色をそのまま使う
        _binding.navView.itemIconTintList = null

        Popinfo.start(this)

        // Lets the presenter receive this activity's lifecycle events.
        lifecycle.addObserver(_presenter)

        _presenter.netWorkState.observe(this, Observer {
            // Other states have no branch and leave the overlay as it was.
            when (it) {
                NetworkState.CALL_REQUEST -> {
                    _binding.progress.root.visibility = View.VISIBLE
                }
                NetworkState.RECEIVED_RESPONSE -> {
                    _binding.progress.root.visibility = View.GONE
                }
            }
        })

        _presenter.showProgress.observe(this, Observer {
            _binding.viewProgress.root.visibility = if (it) View.VISIBLE else View.GONE
        })

        observeError()

    }

    override fun onBackPressed() {
        // Finds the toolbar inside the fragment that is currently visible, so its own back
        // handling can run.
        val pagerView = findShownFragment()?.view?.findViewById<AppToolbar>(R.id.toolbar)
        val backView = pagerView?.findViewById<ImageView>(R.id.toolbar_back)
        if (backView?.visibility == View.VISIBLE) {
            pagerView
                ?.findViewById<FrameLayout>(R.id.toolbar_left)
                ?.performClick()
            return
        }
        // When the back arrow is absent or hidden, the activity closes instead of popping the
        // navigation back stack.
        finish()
    }

    /**
     * 現在表示されているFragmentを取得
     */
    private fun findShownFragment(): Fragment? {
        // Walks four levels: the activity's nav host, the tab fragment that matches the selected
        // tab id, that tab's own StateNavHostFragment, and then its first child that is not
        // hidden. The result is null if any level is missing. An unrecognised selected id throws
        // AppException.
        return supportFragmentManager.fragments
            .firstOrNull { it is StateNavHostFragment }?.childFragmentManager?.fragments
            ?.firstOrNull {
                when (_binding.navView.selectedItemId) {
                    R.id.navigation_go_out -> it is GoOutFragment
                    R.id.navigation_menu -> it is MenuFragment
                    R.id.navigation_my_page -> it is MyPageFragment
                    R.id.navigation_train -> it is TrainFragment
                    else -> throw AppException(AppErrorModel.ERROR_UNKNOWN)
                }
            }?.childFragmentManager?.fragments?.firstOrNull {
                it is StateNavHostFragment
            }?.childFragmentManager?.fragments
            ?.firstOrNull { !it.isHidden }
    }

    private fun observeError() {
        // Errors are observed on the ui scheduler because the handler changes views and shows a
        // dialog.
        AppErrorManager.get()
            .subscribeOn(ScheduleProvider.io())
            .observeOn(ScheduleProvider.ui())
            .subscribeBy(onNext = {
                _binding.progress.root.visibility = View.GONE
                _binding.viewProgress.root.visibility = View.GONE

                if (supportFragmentManager.findFragmentByTag("TAG_APP_ERROR_DIALOG") != null) {
                    // Returns only from the lambda, so the subscription stays alive. Because
                    // showNow commits synchronously, a second error that arrives while the dialog
                    // is open finds it by tag and is dropped.
                    return@subscribeBy
                }

                AppErrorDialog.ErrorDialogBuilder()
                    .setError(it)
                    .setRetryListener {
                        AppErrorManager.onClickRetry()
                    }
                    .setCloseListener {
                        AppErrorManager.onClickClose()
                    }.build()
                    .showNow(supportFragmentManager, "TAG_APP_ERROR_DIALOG")
            }).addTo(compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscription so that later errors do not touch the binding of a destroyed
        // activity.
        compositeDisposable.clear()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handles deep links that reach an instance which is already running.
        _navController.handleDeepLink(intent)
    }

    /**
     * With true, any earlier listener is removed before the new one is added, so at most one is
     * registered. With false, the listener is removed, but the footer keeps whatever visibility it
     * had last.
     */
    fun setHideFooterListener(hide: Boolean) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            val keyboardBorderDp: Float =
                100 + (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0).toFloat()
            val keyboardBorderPixel = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                keyboardBorderDp,
                resources.displayMetrics
            ).toInt()
            _binding.root.getWindowVisibleDisplayFrame(rect)
            // This is the height hidden by the keyboard or system bars. For example, if the root
            // is 2400px tall and the visible frame is 1500px, the difference is 900px. That is at
            // least 444px, so the footer is hidden.
            val heightDiff = _binding.root.rootView.height - (rect.bottom - rect.top)
            val keyboardShown = heightDiff >= keyboardBorderPixel
            if (keyboardShown) {
                _binding.navView.visibility = View.GONE
            } else {
                _binding.navView.visibility = View.VISIBLE
            }
        }

        if (hide) {
            footerListener?.let { _binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            footerListener = listener
            _binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                listener
            )
        } else {
            footerListener?.let {
                _binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
                    it
                )
            }
            footerListener = null
        }
    }

    fun changeBottomTabSelect(index: Int) {
        val menu = _binding.navView.menu
        // An index outside the tab range is ignored.
        if (index < 0 || index >= menu.size()) {
            return
        }
        val item = menu.getItem(index)
        // Follows the same order as the selection listener: the presenter is told first, then
        // navigation runs.
        _presenter.onChangedBottomTab(item)
        NavigationUI.onNavDestinationSelected(item, _navController)
    }
}
