/*
 * Supplies, on each call, the hosting activity's default ViewModel factory for the fragment.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Activity の ViewModelProvider.Factory を返す。 */
internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
