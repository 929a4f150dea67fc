/*
 * Shows the station tab of the train top screen: a list of lines taken from the presenter, plus a
 * header image button and cable and lift buttons. The presenter comes from the parent fragment's
 * scope, so this tab shares its state with the parent. Each click is forwarded to the presenter
 * together with a callback, and that callback does the actual navigation, either through the
 * navigation controller or by starting a view intent. A progress indicator stays visible until the
 * list completes a layout with items.
 */
package jp.co.peltara.tokkapp.presentation.train.top

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.domain.model.LineModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.databinding.TabStationBinding
import jp.co.peltara.tokkapp.item.Destination

class TabStationFragment : Fragment() {
    companion object {
        fun newInstance() = TabStationFragment()
    }

    /**
     * Assigned in onCreateView; being lateinit, any read before then throws, including a read from
     * the layout manager callback below.
     */
    private lateinit var _binding: TabStationBinding
    /**
     * Scoped to the parent fragment through requireParentFragment, so this fragment must be hosted
     * inside another fragment or the first access throws.
     */
    private val _presenter: TrainTopPresenter by viewModels<TrainTopViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * These callbacks are passed to the presenter and run only if it invokes them; each performs
     * one navigation step.
     */
    private val onClickHeaderLineImage = { showLineImage() }
    private val _onClickStation = { station: StationModel -> showStationInfo(station) }
    private val onClickMyoukenLift = { showMyoukenLift() }
    private val onClickMyoukenCable = { showMyoukenCable() }

    private val _tabStationAdapter: TabStationAdapter by lazy {
        TabStationAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TabStationBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.progress.root.visibility = View.VISIBLE
        _binding.tabStationRecycler.apply {
            adapter = _tabStationAdapter
            layoutManager = object : LinearLayoutManager(this@TabStationFragment.context) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // Hide the progress bar once a layout pass with items has completed
                    if (state?.itemCount != 0) {
                        _binding.progress.root.visibility = View.GONE
                    }
                }
            }
        }
        // The adapter's second callback argument is ignored; only the station is forwarded.
        _tabStationAdapter.onClickStation { station, _ ->
            _presenter.onSelectStation(station, _onClickStation)
        }

        // This observer is tied to this fragment's view lifecycle.
        _presenter.lineStructureItem.observe(viewLifecycleOwner) {
            // Lines are copied into a list of LineModel, the element type the adapter's update takes.
            val items: MutableList<LineModel> = mutableListOf()
            items.addAll(it.lines)

            _tabStationAdapter.update(items)
        }

        // Every refresh emission scrolls the enclosing scroll view back to the top, whatever value
        // was emitted.
        _presenter.refresh.observe(viewLifecycleOwner) {
            _binding.tabStationScroll.smoothScrollTo(0,0)
        }

        _binding.headerLineImage.setOnClickListener {
            _presenter.onClickHeaderLineImage(onClickHeaderLineImage)
        }
        _binding.myoukenCable.setOnClickListener {
            _presenter.onClickMyoukenCable(onClickMyoukenCable)
        }
        _binding.myoukenLift.setOnClickListener {
            _presenter.onClickMyoukenLift(onClickMyoukenLift)
        }
    }

    private fun showLineImage() {
        val action = TrainTopFragmentDirections.startWebView(
            "https://cdn.transit-app.example/image/stations/map.png",
            "路線図"
        )
        findNavController().navigate(action)
    }

    private fun showStationInfo(station: StationModel) {
        val action =
            TrainTopFragmentDirections.goToStationInfo(station.id, Destination.TRAIN)
        findNavController().navigate(action)
    }

    private fun showMyoukenCable() {
        val uri = "https://railway-info.example/railway/cable.html"
        // Hands the page to whichever app handles ACTION_VIEW for the URI, unlike showLineImage,
        // which opens an in-app web view destination.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun showMyoukenLift() {
        val uri = "https://railway-info.example/railway/lift.html"
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
