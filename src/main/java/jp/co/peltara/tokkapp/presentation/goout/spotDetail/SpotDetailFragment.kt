/*
 * Spot detail screen with an image pager and dots, name, category, address, access, description
 * and optional info rows, plus favourite, call and route actions. It draws the spot from the
 * navigation arguments, asks the presenter for its detail, and redraws when the presenter's spot
 * LiveData emits. It does this again on every reshow. The favourite state is mirrored from the
 * presenter into the toolbar.
 */
package jp.co.peltara.tokkapp.presentation.goout.spotDetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.domain.model.SpotModel
import jp.co.peltara.tokkapp.databinding.FragmentSpotDetailBinding

@AndroidEntryPoint(Fragment::class)
class SpotDetailFragment : Hilt_SpotDetailFragment() {

    private lateinit var _binding: FragmentSpotDetailBinding

    private val _presenter: SpotDetailPresenter by viewModels<SpotDetailViewModel>()

    private val _adapter by lazy { SpotDetailAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSpotDetailBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * The navigator reuses this fragment with new arguments, so each showing loads its spot again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The first showing loads from onViewCreated; this covers later reshows.
        if (!hidden) load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)

        _binding.pager.adapter = _adapter
        // The tab callback sets nothing, so the tabs serve as unlabelled page dots.
        TabLayoutMediator(_binding.indicator, _binding.pager) { _, _ -> }.attach()

        _binding.toolbar.onClickBack {
            // Back to the screen it was opened from (top or search result), with that screen's arguments.
            findNavController().previousBackStackEntry?.let {
                // Navigates forward to the previous entry's destination with its arguments instead
                // of popping. With no previous entry the tap does nothing.
                findNavController().navigate(it.destination.id, it.arguments)
            }
        }
        _binding.toolbar.onClickFavorite { _presenter.setFavorite() }
        _presenter.isFavorite.observe(viewLifecycleOwner) { _binding.toolbar.setFavoriteOn(it) }
        _presenter.spot.observe(viewLifecycleOwner) { show(it) }

        _binding.callText.setOnClickListener {
            try {
                // The shown text goes into the URI as is, so 03-1234-5678 gives tel:03-1234-5678.
                // Without a dialer the exception is swallowed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${_binding.callText.text}")))
            } catch (e: ActivityNotFoundException) {
            }
        }
        _binding.showRecommendRouteBtn.setOnClickListener {
            // Coordinates come from the arguments, not the presenter's spot. For example,
            // 35.6,139.7 gives geo:35.6,139.7?q=35.6,139.7.
            val spot = SpotDetailFragmentArgs.fromBundle(requireArguments()).spot
            _presenter.onClickRoute()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:${spot.latitude},${spot.longitude}?q=${spot.latitude},${spot.longitude}")
                )
            )
        }
        load()
    }

    private fun load() {
        val spot = SpotDetailFragmentArgs.fromBundle(requireArguments()).spot
        show(spot)
        _presenter.setSpotId(spot.id)
        _presenter.getSpotDetail(spot.id)
    }

    private fun show(spot: SpotModel) {
        // Images are sorted by display_order and blank names dropped. For example, orders 2, 1, 3
        // named b, a and "" give [a, b].
        val images = spot.images.sortedBy { it.display_order }.map { it.image_name }.filter { it.isNotEmpty() }
        _adapter.update(images)
        _binding.noImage.visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
        _binding.indicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        _binding.category.text = spot.genre.genreName
        _binding.spotName.text = spot.name
        _binding.spotAdress.text = spot.address
        // access1 is used first; if it is null the nearest station's name is used, and the text
        // stays null when both are missing.
        _binding.trainStopDistance.text = spot.access1 ?: spot.nearestStation?.stationName
        _binding.description.text = spot.description
        // A row whose value is missing is hidden with its icon and title
        row(spot.openingHours, _binding.openingTime, _binding.timeIcon, _binding.timeTitle)
        row(spot.fee, _binding.priceText, _binding.priceIcon, _binding.priceTitle)
        row(spot.regularHoliday, _binding.holidayText, _binding.holidayIcon, _binding.holidayTitle)
        row(spot.phoneNumber, _binding.callText, _binding.callIcon, _binding.callTitle)
    }

    private fun row(value: String?, text: android.widget.TextView, vararg views: View) {
        text.text = value
        // The text and the given icon and title share one visibility: GONE for a null or empty
        // value, VISIBLE otherwise.
        listOf(text, *views).forEach { it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE }
    }
}
