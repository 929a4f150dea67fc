/*
 * Supplies argument-free NavDirections for the refresh_train action; the class itself cannot be
 * instantiated.
 */
package jp.co.peltara.tokkapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class TrainNavigationDirections private constructor() {
  companion object {
    public fun refreshTrain(): NavDirections = ActionOnlyNavDirections(R.id.refresh_train)
  }
}
