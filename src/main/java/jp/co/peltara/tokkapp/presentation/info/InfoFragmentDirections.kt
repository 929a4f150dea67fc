/*
 * Provides the navigation directions used to leave the info screen, and cannot be instantiated.
 * Going back to the my-page top carries a Destination argument that defaults to HOME, while the
 * refresh action is delegated to the shared my-page graph directions with the same default.
 */
package jp.co.peltara.tokkapp.presentation.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.MypageNavigationDirections
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

class InfoFragmentDirections private constructor() {
    private data class BackToMyPageTop(val destination: Destination = Destination.HOME):
    NavDirections {
        override fun getActionId(): Int = R.id.back_to_my_page_top

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The destination goes under the key "destination", as a Parcelable when Destination
            // implements Parcelable and otherwise as a Serializable. If it implements neither, the
            // bundle is returned empty and no destination is passed.
            if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                result.putParcelable("destination", this.destination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                result.putSerializable("destination", this.destination as Serializable)
            }
            return result
        }
    }

    companion object {
        fun backToMyPageTop(destination: Destination = Destination.HOME):
        NavDirections = BackToMyPageTop(destination)

        fun refreshMyPage(destination: Destination = Destination.HOME) =
            MypageNavigationDirections.refreshMyPage(destination)
    }
}
