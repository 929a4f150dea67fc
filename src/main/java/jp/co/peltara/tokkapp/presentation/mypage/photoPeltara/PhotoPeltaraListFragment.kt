/*
 * Shows the user's photos in a three-column staggered grid fed by the presenter's paged LiveData,
 * and turns photo taps and the toolbar back button into navigation. On view creation the presenter
 * is registered as a lifecycle observer, the recycler is wired, the LiveData is observed with the
 * view's lifecycle, and a show event is reported. Showing the fragment again after it was hidden
 * reports that event again. A photo tap goes through the presenter, which hands the item back so
 * this fragment opens the detail screen.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentPhotoPeltaraBinding
import jp.co.peltara.tokkapp.item.Destination
import jp.co.peltara.tokkapp.item.PhotoItem
import jp.co.peltara.tokkapp.presentation.main.MainPresenter
import jp.co.peltara.tokkapp.presentation.main.MainViewModel

@AndroidEntryPoint(Fragment::class)
class PhotoPeltaraListFragment
    : Hilt_PhotoPeltaraListFragment() {

    private lateinit var _binding: FragmentPhotoPeltaraBinding

    // Typed as the interface, so the fragment reaches the view model only through
    // PhotoPeltaraListPresenter.
    private val _presenter: PhotoPeltaraListPresenter by viewModels<PhotoPeltaraListViewModel>()
    private val _mainPresenter: MainPresenter by activityViewModels<MainViewModel>()

    // Function references are held as fields so they can be passed as callbacks to the presenter
    // and the toolbar.
    private val onClickPhoto = ::startPhotoDetail
    private val onClickBack = ::backMyPage

    // Lazy on the fragment instance, so one adapter is reused if the view is destroyed and
    // recreated.
    private val photoAdapter: PhotoPeltaraAdapter by lazy {
        PhotoPeltaraAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoPeltaraBinding.inflate(inflater, container, false)
        return _binding.root
    }

    // Only the change to visible reports the event. The first display is reported from
    // onViewCreated instead.
    override fun onHiddenChanged(hidden:Boolean){
        if (!hidden) {
            _presenter.onShownFragment()
        }
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(_presenter)
        _binding.toolbar.onClickBack(onClickBack)

        with(_binding) {
            // Three columns scrolling vertically, with each column sized by its own items.
            photoRecycler.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            photoRecycler.addItemDecoration(PhotoPeltaraItemDecoration())
            photoRecycler.adapter = photoAdapter
        }

        photoAdapter.setOnClickPhotoItem { photoItem ->
            _presenter.onClickPhoto(photoItem, onClickPhoto)
        }

        observePresenter()
        _presenter.onShownFragment()
    }

    private fun observePresenter() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and never submits
        // to a destroyed view's adapter.
        _presenter.photoItem.observe(viewLifecycleOwner) {
            photoAdapter.submitList(it)
        }
    }

    private fun startPhotoDetail(photoItem: PhotoItem){
        // PHOTO_PELTARA_LIST goes along as the destination argument for the detail screen.
        findNavController().navigate(PhotoPeltaraListFragmentDirections.startPhotoPeltaraDetail(photoItem, Destination.PHOTO_PELTARA_LIST))
    }

    private fun backMyPage() {
        // Navigates by destination id rather than popping the back stack.
        findNavController().navigate(R.id.navigation_my_page_top)
    }
}
