package jp.co.peltara.tokkapp.presentation.mypage.top

import androidx.fragment.app.Fragment

/**
 * viewModels の owner として Fragment 自身を返す Provider。
 */
internal class FragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Scopes ViewModels to this fragment rather than its activity.
     */
    override fun invoke(): Fragment = fragment
}
