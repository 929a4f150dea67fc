/*
 * Gives the photo detail screen its one navigation action by reusing the my-page refresh action,
 * which targets Destination.HOME when no argument is given.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltaraDetail

import androidx.navigation.NavDirections
import jp.co.peltara.tokkapp.MypageNavigationDirections
import jp.co.peltara.tokkapp.item.Destination

class PhotoPeltaraDetailFragmentDirections private constructor() {
  companion object {
    fun refreshMyPage(destination: Destination = Destination.HOME): NavDirections =
        MypageNavigationDirections.refreshMyPage(destination)
  }
}
