/*
 * Hosts the app-info screen: a toolbar whose back action returns to the menu top, a header with
 * the app version and icon, and a list of the AppInfoItem entries. Row taps go to the presenter's
 * onClickAppInfo together with the function that performs the navigation, so the presenter decides
 * when that function runs. License info navigates to the license destination. Terms of service
 * asks the presenter for a string and opens TermOfServiceActivity with it.
 */
package jp.co.peltara.tokkapp.presentation.menu.appInfo

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentAppInfoBinding
import jp.co.peltara.tokkapp.presentation.term.TermOfServiceActivity
import kotlin.reflect.KFunction

@AndroidEntryPoint(Fragment::class)
class AppInfoFragment : Hilt_AppInfoFragment() {

    /**
     * Set in onCreateView and read only from onViewCreated onward.
     */
    private lateinit var _binding: FragmentAppInfoBinding
    /**
     * Backed by AppInfoViewModel but used only through the AppInfoPresenter interface.
     */
    private val _presenter: AppInfoPresenter by viewModels<AppInfoViewModel>()

    /**
     * Lists every AppInfoItem in declaration order, so license info comes before terms of service.
     */
    private val adapter by lazy { AppInfoAdapter(AppInfoPresenter.AppInfoItem.values().toList()) }
    val startLicenseInfo: KFunction<Unit> = ::showLicenseInfo
    val startTermOfService: KFunction<Unit> = ::showTermsOfService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppInfoBinding.inflate(layoutInflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the presenter on the fragment lifecycle so that, as a LifecycleObserver, it
        // receives lifecycle events.
        lifecycle.addObserver(_presenter)
        setupToolbar()
        setupMainInfo()
        setupRecyclerView()
    }

    private fun setupMainInfo() {
        _binding.appVersion.text = "Version 10.2.9"
        _binding.appIcon.setImageResource(R.mipmap.ic_launcher)
    }

    private fun setupRecyclerView() {
        with(_binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@AppInfoFragment.context)
            adapter = this@AppInfoFragment.adapter.apply {
                setOnSelectAppInfo {
                    when(it) {
                        // The function references are cast to plain no-argument functions to match
                        // the next parameter of onClickAppInfo.
                        AppInfoPresenter.AppInfoItem.LICENSE_INFO -> _presenter.onClickAppInfo(it, startLicenseInfo as () -> Unit)
                        AppInfoPresenter.AppInfoItem.TERM_OF_SERVICE -> _presenter.onClickAppInfo(it, startTermOfService as () -> Unit)
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        _binding.toolbar.onClickBack {
            findNavController().navigate(R.id.navigation_menu_top)
        }
    }

    private fun showLicenseInfo() {
        findNavController().navigate(R.id.navigation_menu_license)
    }

    private fun showTermsOfService() {
        _presenter.onClickTermOfService {
            val intentTerm = Intent(context, TermOfServiceActivity::class.java)
            intentTerm.putExtra("TERM_OF_SERVICE_URL_KEY",it)
            intentTerm.putExtra("FLAG_FOR_AGREE_TERMS",false)
            startActivity(intentTerm)
        }
    }
}
