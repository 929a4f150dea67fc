/*
 * Hosts the distance setting screen: it lists each GPSSearchDistance, writes a tapped choice
 * through the presenter and moves the highlight when the presenter's value arrives. The presenter
 * is the GPSSearchSettingViewModel from viewModels and also watches this fragment's lifecycle. The
 * binding is set only in onCreateView, so every later step relies on that having run.
 */
package jp.co.peltara.tokkapp.presentation.menu.gpssearchsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentGpsSearchSettingBinding

@AndroidEntryPoint(Fragment::class)
class GPSSearchSettingFragment : Hilt_GPSSearchSettingFragment() {

    private lateinit var _binding: FragmentGpsSearchSettingBinding
    private val _presenter: GPSSearchSettingPresenter by viewModels<GPSSearchSettingViewModel>()

    /**
     * Lazy so the observer and the recycler share one adapter, whichever touches it first.
     */
    private val adapter: GPSSearchSettingAdapter by lazy {
        GPSSearchSettingAdapter(GPSSearchSettingPresenter.GPSSearchDistance.values().toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGpsSearchSettingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)
        observePresenter()
        setupToolbar()
        setupRecycler()
    }

    private fun observePresenter() {
        // Tied to viewLifecycleOwner so updates stop with the view; a null value leaves the
        // highlight where it is.
        _presenter.gpsSearchDistance.observe(viewLifecycleOwner) { gpsSearchDistance ->
            if (gpsSearchDistance != null) {
                adapter.selectItem(gpsSearchDistance)
            }
        }
    }

    private fun setupToolbar() {
        _binding.toolbar.onClickBack {
            findNavController().navigate(R.id.navigation_app_setting)
        }
    }

    private fun setupRecycler() {
        _binding.recyclerView.adapter = adapter.apply {
            setOnSelectDistanceListener { gpsSearchDistance ->
                _presenter.updateSetting(gpsSearchDistance.distance)
                // Selecting at once moves the highlight on tap without waiting for the LiveData to
                // report the new value.
                adapter.selectItem(gpsSearchDistance)
            }
        }
        _binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
