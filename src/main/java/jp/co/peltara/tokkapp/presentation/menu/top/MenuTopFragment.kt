/*
 * Builds the menu screen: tiles for web services, a list of fun content, and entries to the
 * tutorial, settings and app info. onCreateView inflates the binding, and onViewCreated registers
 * the presenter as a lifecycle observer and then wires every click. No click navigates directly;
 * each one calls a presenter method and passes the navigation as a callback. Most tiles end in
 * startWebView with a fixed URL and title from the companion object. The delay-certificate tile
 * first opens a dialog so the user can pick a traffic kind.
 */
package jp.co.peltara.tokkapp.presentation.menu.top

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentMenuTopBinding
import jp.co.peltara.tokkapp.presentation.menu.SelectTraffic
import jp.co.peltara.tokkapp.presentation.menu.SelectTrafficDialog

/**
 * メニュートップ: サービスのタイル、おたのしみコンテンツ、設定とアプリ情報への入口
 */
@AndroidEntryPoint(Fragment::class)
class MenuTopFragment : Hilt_MenuTopFragment() {

    /**
     * Assigned in onCreateView, so refresh and the setup methods must not run before the view
     * exists, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentMenuTopBinding

    /**
     * The field is typed as the MenuTopPresenter interface, but the instance is a MenuTopViewModel
     * scoped to this fragment through viewModels.
     */
    private val _presenter: MenuTopPresenter by viewModels<MenuTopViewModel>()

    /**
     * The adapter is created once per fragment instance, so the same instance is reattached to the
     * RecyclerView each time the view is recreated.
     */
    private val funContentAdapter by lazy { FunContentAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMenuTopBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is added to the fragment's own lifecycle, not to viewLifecycleOwner.
        lifecycle.addObserver(_presenter)
        setupTiles()
        setupFunContent()
    }

    /**
     * フッター再選択: 先頭までスクロール
     */
    fun refresh() {
        // Scrolls back to (0, 0), the top-left of the menu.
        _binding.menuScroll.smoothScrollTo(0, 0)
    }

    private fun setupTiles() {
        // Each web tile passes its own URL constant and a fixed Japanese title to the shared
        // startWebView route.
        _binding.sokoichiBtn.setOnClickListener { _presenter.onClickSokoichi { startWebView(URL_SOKOICHI, "走行位置") } }
        _binding.chatBtn.setOnClickListener { _presenter.onClickChat { startWebView(URL_CHAT, "忘れ物チャット") } }
        _binding.teikiBtn.setOnClickListener { _presenter.onClickTeiki { startWebView(URL_TEIKI, "定期券") } }
        _binding.privaceBtn.setOnClickListener { _presenter.onClickPrivace { startWebView(URL_PRIVACY, "プライバシーポリシー") } }
        _binding.pitapaBtn.setOnClickListener { _presenter.onClickPitapa { startWebView(URL_PITAPA, "ICカード") } }
        _binding.faqBtn.setOnClickListener { _presenter.onClickFaq { startWebView(URL_FAQ, "よくある質問") } }
        _binding.howtoBtn.setOnClickListener {
            _presenter.onClickHowToApp { findNavController().navigate(MenuTopFragmentDirections.goToTutorial()) }
        }
        _binding.chienshoBtn.setOnClickListener {
            _presenter.onClickDelayCertificate {
                // The chosen traffic kind goes back to the presenter, and the web page opens only
                // from the presenter's callback. The dialog is shown on childFragmentManager and
                // tagged with its class's simple name.
                SelectTrafficDialog().setCallback { traffic ->
                    _presenter.onSelectClickDelayCertificate(traffic) {
                        // The branch uses the value the presenter hands to the callback. All three
                        // kinds use the same title and differ only in URL, so adding a
                        // SelectTraffic value requires a new branch here.
                        when (it) {
                            SelectTraffic.TRAIN -> startWebView(URL_DELAY_TRAIN, "遅延証明書")
                            SelectTraffic.NOSE_TRAIN -> startWebView(URL_DELAY_NOSE, "遅延証明書")
                            SelectTraffic.BUS -> startWebView(URL_DELAY_BUS, "遅延証明書")
                        }
                    }
                }.show(childFragmentManager, SelectTrafficDialog::class.java.simpleName)
            }
        }
        _binding.settingsBtn.setOnClickListener {
            _presenter.onClickAppSettings { findNavController().navigate(R.id.navigation_app_setting) }
        }
        _binding.itemAppInfo.setOnClickListener {
            _presenter.onClickAppInfo { findNavController().navigate(R.id.navigation_app_info) }
        }
    }

    private fun setupFunContent() {
        _binding.funContentRecycler.adapter = funContentAdapter.apply {
            // A tapped item goes to the presenter first, and the callback opens the url and title
            // of the item it receives.
            onSelectFunContent { content ->
                _presenter.onFunContent(content) { startWebView(it.url, it.title) }
            }
        }
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed. Each
        // emission hands the whole list to the adapter's update.
        _presenter.funContentItem.observe(viewLifecycleOwner) { funContentAdapter.update(it) }
    }

    /**
     * The one navigation path for web pages, used by the tiles and the fun content alike.
     */
    private fun startWebView(url: String, title: String) {
        findNavController().navigate(MenuTopFragmentDirections.startWebView(url, title))
    }

    /**
     * Fixed page addresses for the tiles. Only the delay certificate has three, one per
     * SelectTraffic value.
     */
    companion object {
        const val URL_SOKOICHI = "https://railway-info.example/railway/location/"
        const val URL_CHAT = "https://www.railway.example/lost/chat/"
        const val URL_TEIKI = "https://www.railway.example/ticket/pass/"
        const val URL_PRIVACY = "https://www.railway.example/privacy/"
        const val URL_PITAPA = "https://www.railway.example/ticket/iccard/"
        const val URL_FAQ = "https://www.railway.example/faq/"
        const val URL_DELAY_TRAIN = "https://www.railway.example/delay/"
        const val URL_DELAY_NOSE = "https://www.railway.example/delay/nose/"
        const val URL_DELAY_BUS = "https://bus-operator.example/delay/"
    }
}
