/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels taken from it are shared across
 * that activity's fragments.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Activity 経由の ViewModelStore を返す。 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
