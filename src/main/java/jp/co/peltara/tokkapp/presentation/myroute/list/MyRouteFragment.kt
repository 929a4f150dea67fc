/*
 * Shows the user's saved routes as a list, with removal behind a confirmation dialog and buttons
 * that open route registration. The presenter is a fragment-scoped view model that is also
 * registered as a lifecycle observer. Its route list drives the empty view, the add button's
 * enabled state and colour, and the adapter's contents. The navigation argument `destination`
 * picks where the back button returns to and is passed on to the registration screen.
 */
package jp.co.peltara.tokkapp.presentation.myroute.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.FragmentMyRouteBinding
import jp.co.peltara.tokkapp.item.Destination

@AndroidEntryPoint(Fragment::class)
class MyRouteFragment : Hilt_MyRouteFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyRouteBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reacts only when the fragment becomes visible again through show/hide, so the presenter
        // can refresh; hiding does nothing.
        if (hidden.not()) _presenter.onShownFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the presenter lets it receive this fragment's lifecycle events without the
        // fragment forwarding each one.
        lifecycle.addObserver(_presenter)

        setupToolbar()
        setupRecyclerView()
        setupLayout()

        // Observing with `viewLifecycleOwner` removes the observer when the view is destroyed, so
        // a recreated view does not get duplicate callbacks.
        _presenter.myRouteItems.observe(viewLifecycleOwner) { routes ->
            _binding.emptyView.root.isVisible = routes.isNullOrEmpty()
            // Registration is capped at two routes, e.g. with 1 route the button is enabled and
            // maroon, and with 2 it is disabled and light gray.
            _binding.addBtn.isEnabled = routes.size < 2

            if (routes.size >= 2) {
                _binding.addBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGray))
            } else {
                _binding.addBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.maroon))
            }
            // The adapter is always given the full list from the presenter.
            _adapter.update(routes)
        }
    }

    private fun setupToolbar() {
        _binding.toolbar.onClickBack {
            // Args are read when the click happens, and any other `destination` value leaves the
            // back button doing nothing.
            val args: MyRouteFragmentArgs by navArgs()
            when (args.destination) {
                Destination.MY_ROUTE_FROM_HOME -> findNavController().navigate(R.id.back_to_my_page_top)
                Destination.MY_ROUTE_FROM_APP_SETTING -> findNavController().navigate(R.id.back_to_app_setting)
                else -> {
                }
            }
        }
    }

    private fun setupRecyclerView() {
        _binding.myRouteRecycler.layoutManager = LinearLayoutManager(context)
        _binding.myRouteRecycler.adapter = _adapter.apply {
            // Removal reaches the presenter only when OK is pressed, and the dialog cannot be
            // dismissed without choosing a button.
            onClickRemove { route ->

                // 確認ダイアログを表示
                AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                    .setMessage(R.string.delete_confirm_message)
                    .setPositiveButton(R.string.btn_ok) { _, _ -> _presenter.onClickRemoveMyRoute(route) }
                    .setCancelable(false)
                    .setNegativeButton(R.string.btn_cancel, null)
                    .show()
            }
        }
    }

    private fun setupLayout() {
        _binding.addBtn.setOnClickListener { goToMyRouteRegister() }
        // The empty view's own button opens the same registration screen as `addBtn`.
        _binding.emptyView.root.findViewById<AppCompatButton>(R.id.add_mine_btn)
            .setOnClickListener { goToMyRouteRegister() }
    }

    private fun goToMyRouteRegister() {
        val args: MyRouteFragmentArgs by navArgs()
        // Forwards the same `destination` so the registration screen knows which entry point the
        // user came from.
        val action = MyRouteFragmentDirections.goToMyRouteRegister(args.destination)
        findNavController().navigate(action)
    }

    private lateinit var _binding: FragmentMyRouteBinding

    /**
     * The delegate creates a `MyRouteViewModel` scoped to this fragment but exposes it only as
     * `MyRoutePresenter`.
     */
    internal val _presenter: MyRoutePresenter by viewModels<MyRouteViewModel>()

    /**
     * Created once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val _adapter: MyRouteAdapter by lazy { MyRouteAdapter() }
}
