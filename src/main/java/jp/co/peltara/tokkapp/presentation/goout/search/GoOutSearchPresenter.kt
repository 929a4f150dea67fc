/*
 * Contract for the search screen's view model: search history as `LiveData`, plus handlers for
 * saving, tapping and removing words.
 */
package jp.co.peltara.tokkapp.presentation.goout.search

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData

interface GoOutSearchPresenter : LifecycleObserver {

    val histories: LiveData<List<String>>

    fun onShownFragment()

    fun saveSearchWord(value: String, next: (String) -> Unit)

    fun onClickWord(value: String, next: (String) -> Unit)

    fun onClickRemoveWord(value: String)
}
