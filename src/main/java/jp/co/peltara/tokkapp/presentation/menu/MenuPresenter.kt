/*
 * Marker contract for the menu screen's presenter, observable by a lifecycle.
 */
package jp.co.peltara.tokkapp.presentation.menu

import androidx.lifecycle.LifecycleObserver

interface MenuPresenter : LifecycleObserver
