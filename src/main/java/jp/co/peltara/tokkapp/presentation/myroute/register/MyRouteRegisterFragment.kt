/*
 * Lets the user pick a start stop and a goal stop and then register the route. Each pick goes to a
 * stop-selection screen along with a request key. That screen returns a StopModel as a fragment
 * result under the same key, and the fragment hands it to the presenter. The presenter's
 * registerRouteItem and validation LiveData then drive the stop names, the field highlighting and
 * whether the register button is enabled. Registering and the toolbar back button both leave
 * through the same route-list navigation.
 */
package jp.co.peltara.tokkapp.presentation.myroute.register

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.domain.model.StopModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentMyRouteRegisterBinding

/** マイルート登録 */
@AndroidEntryPoint(Fragment::class)
class MyRouteRegisterFragment : Hilt_MyRouteRegisterFragment() {

    private lateinit var _binding: FragmentMyRouteRegisterBinding
    /**
     * The view model is built by viewModels but held only as the presenter type, so the fragment
     * reaches it only through presenter members.
     */
    private val _presenter: MyRouteRegisterPresenter by viewModels<MyRouteRegisterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so any use of it before onCreateView runs throws.
        _binding = FragmentMyRouteRegisterBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the fragment's own lifecycle, not on viewLifecycleOwner.
        lifecycle.addObserver(_presenter)

        // The value is read from the bundle under the request key itself. The safe cast drops a
        // missing value or one that is not a StopModel, which leaves the start stop unchanged.
        setFragmentResultListener("START_POINT_REQUEST_KEY") { requestKey, bundle ->
            val result = bundle.get(requestKey)
            when (requestKey) {
                "START_POINT_REQUEST_KEY" -> {
                    val startPoint = result as? StopModel
                    if (startPoint != null) {
                        _presenter.setStartPoint(startPoint)
                    }
                }
            }
        }
        // Works like the start listener but for the goal key, feeding setGoalPoint.
        setFragmentResultListener("GOAL_POINT_REQUEST_KEY") { requestKey, bundle ->
            val result = bundle.get(requestKey)
            when (requestKey) {
                "GOAL_POINT_REQUEST_KEY" -> {
                    val goalPoint = result as? StopModel
                    if (goalPoint != null) {
                        _presenter.setGoalPoint(goalPoint)
                    }
                }
            }
        }

        // デフォルトは無効にしておく(入力項目が足りない場合は登録ボタンを押せないようにする)
        _binding.btnRegister.isEnabled = false

        // The button is enabled only once both start and goal are set. For example, with start set
        // and goal null it stays disabled.
        _presenter.registerRouteItem.observe(viewLifecycleOwner) { register ->
            _binding.startPointName.text = register.start?.name
            _binding.goalPointName.text = register.goal?.name
            _binding.btnRegister.isEnabled = (register.start != null && register.goal != null)
        }

        // This observer also writes isEnabled, so whichever LiveData emits last decides the button
        // state. When invalid, both fields are marked selected and the description turns red.
        _presenter.validation.observe(viewLifecycleOwner) { isValid ->
            _binding.start.isSelected = !isValid
            _binding.goal.isSelected = !isValid
            _binding.btnRegister.isEnabled = isValid
            if(isValid) {
                _binding.textDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.demiBlack))
            } else {
                _binding.textDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red))
            }
        }

        // 出発駅
        _binding.start.setOnClickListener {
            // Destination is passed through unchanged. The key string must match the listener key
            // above, or the picked stop is never received.
            val args: MyRouteRegisterFragmentArgs by navArgs()
            val directions = MyRouteRegisterFragmentDirections.goToMyStopRegister(args.destination, "START_POINT_REQUEST_KEY")
            findNavController().navigate(directions)
        }

        // 目的駅
        _binding.goal.setOnClickListener {
            val args: MyRouteRegisterFragmentArgs by navArgs()
            val directions = MyRouteRegisterFragmentDirections.goToMyStopRegister(args.destination, "GOAL_POINT_REQUEST_KEY")
            findNavController().navigate(directions)
        }

        // Back goes forward to the route list with an explicit action rather than popping the back
        // stack.
        _binding.toolbar.onClickBack {
            backFromPage()
        }

        // 登録
        _binding.btnRegister.setOnClickListener {
            // Navigation happens only if and when the presenter invokes this callback.
            _presenter.onClickRegister {
                backFromPage()
            }
        }
    }

    private fun backFromPage() {
        val args: MyRouteRegisterFragmentArgs by navArgs()
        // Carries the destination argument back so the list screen receives the same value.
        val directions = MyRouteRegisterFragmentDirections.backToMyRouteList(args.destination)
        findNavController().navigate(directions)
    }
}
