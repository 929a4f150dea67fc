/*
 * Shows the bundled license HTML in a WebView inside a view-binding layout. The toolbar back
 * control navigates to the app info destination. The binding is created in onCreateView and used
 * in onViewCreated, so that call order must hold.
 */
package jp.co.peltara.tokkapp.presentation.menu.licenseInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentLicenseInfoBinding

class LicenseInfoFragment : Fragment() {

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentLicenseInfoBinding

    companion object {
        private const val LICENSE_INFO_FILE_PATH = "file:///android_asset/licenses.html"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLicenseInfoBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.licenseView.apply {
            // With JavaScript off, the license page is shown as static HTML.
            settings.javaScriptEnabled = false
        }
        _binding.licenseView.loadUrl(LICENSE_INFO_FILE_PATH)

        // This navigates to navigation_app_info instead of popping the back stack.
        _binding.toolbar.onClickBack {
            findNavController().navigate(R.id.navigation_app_info)
        }
    }
}
