/*
 * Supplies a fragment's arguments Bundle on demand, and fails with an error when the fragment has
 * none.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.os.Bundle

import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
