/*
 * Shows one photo item, taken from the navigation arguments, as a swipeable carousel with dot
 * indicators, a like count, a date, a caption and an Instagram button. showPhoto fills everything
 * and runs both on view creation and whenever the fragment is shown again after being hidden. The
 * toolbar back goes to the list or to My Page, depending on the destination argument.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentPhotoPeltaraDetailBinding
import jp.co.peltara.tokkapp.item.Destination

/**
 * フォトペルタラ詳細
 */
@AndroidEntryPoint(Fragment::class)
class PhotoPeltaraDetailFragment : Hilt_PhotoPeltaraDetailFragment() {
    private lateinit var _binding: FragmentPhotoPeltaraDetailBinding
    private val _presenter: PhotoPeltaraDetailPresenter by viewModels<PhotoPeltaraDetailViewModel>()
    /**
     * The adapter is created with the fragment, so it outlives view recreation.
     */
    private val _adapter = PhotoPeltaraDetailAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPhotoPeltaraDetailBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)
        _binding.pager.adapter = _adapter
        // The arrows move the pager by one page. ViewPager2 clamps the index, so tapping left on
        // the first page stays on page 0.
        _adapter.onClickLeft { _binding.pager.currentItem = _binding.pager.currentItem - 1 }
        _adapter.onClickRight { _binding.pager.currentItem = _binding.pager.currentItem + 1 }
        // The empty tab configuration leaves the tabs without text, so they act only as page dots.
        TabLayoutMediator(_binding.indicator, _binding.pager) { _, _ -> }.attach()
        _binding.toolbar.onClickBack { back() }
        showPhoto()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showPhoto()
        }
    }

    private fun showPhoto() {
        val args: PhotoPeltaraDetailFragmentArgs by navArgs()
        val item = args.photoItem
        _adapter.update(item.toCarouselList())
        // Jumps back to the first photo without animation, so a re-shown item always starts at the
        // start.
        _binding.pager.setCurrentItem(0, false)
        _binding.likeCount.text = item.likeCount.toString()
        // The timestamp must match the pattern, which takes a numeric zone offset. It is then
        // reformatted as a Japanese year-month-day date without zero padding.
        _binding.date.text = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(item.timestamp)
            ?.let { SimpleDateFormat("y年M月d日", Locale.JAPAN).format(it) }
        _binding.description.text = item.caption
        _binding.instaButton.setOnClickListener {
            // A missing link is passed as an empty string. The presenter's callback supplies the
            // URL to open.
            _presenter.onClickInstagram(item.link.orEmpty()) { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        // Reports the item id to the presenter each time the item is shown, including re-shows.
        _presenter.onShownFragment(item.id)
    }

    private fun back() {
        val args: PhotoPeltaraDetailFragmentArgs by navArgs()
        // The PHOTO_PELTARA_LIST destination goes back to the photo list. Any other value, null
        // included, refreshes My Page.
        if (args.destination == Destination.PHOTO_PELTARA_LIST) {
            findNavController().navigate(R.id.navigation_photo_peltara)
        } else {
            findNavController().navigate(PhotoPeltaraDetailFragmentDirections.refreshMyPage())
        }
    }
}
