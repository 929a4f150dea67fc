/*
 * Builds the navigation actions that leave the search screen: one to the result screen carrying
 * the search word, and one reused from the shared navigation graph.
 */
package jp.co.peltara.tokkapp.presentation.goout.search

import android.os.Bundle

import androidx.navigation.NavDirections

import jp.co.peltara.tokkapp.GoOutNavigationXmlDirections
import jp.co.peltara.tokkapp.R

class GoOutSearchFragmentDirections private constructor() {
  private data class StartGoOutSearchResult(val word: String) : NavDirections {
    override fun getActionId(): Int = R.id.startGoOutSearchResult

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The receiving destination has to read this same "word" key.
      result.putString("word", this.word)
      return result
    }
  }

  companion object {
    public fun startGoOutSearchResult(word: String): NavDirections = StartGoOutSearchResult(word)

    public fun refreshGoOut(): NavDirections = GoOutNavigationXmlDirections.refreshGoOut()
  }
}
