/*
 * Builds navigation actions from this screen without an instance, since the constructor is private
 * and only the companion functions are exposed. backToMyPageTop wraps a Destination, HOME by
 * default, in a private NavDirections that builds its Bundle on demand, while refreshMyPage hands
 * its Destination to MypageNavigationDirections.
 */
package jp.co.peltara.tokkapp.presentation.busstopinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.MypageNavigationDirections
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

class BusSuspensionFragmentDirections private constructor() {
    private data class BackToMyPageTop(val destination: Destination = Destination.HOME) :
        NavDirections {
        override fun getActionId(): Int = R.id.back_to_my_page_top

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The Destination type is checked at run time: if it implements Parcelable it is
            // stored with putParcelable, otherwise if it implements Serializable it is stored with
            // putSerializable; if it is neither, the Bundle is returned empty with no destination
            // key.
            if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                result.putParcelable("destination", this.destination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                result.putSerializable("destination", this.destination as Serializable)
            }
            return result
        }
    }

    companion object {
        fun backToMyPageTop(destination: Destination = Destination.HOME): NavDirections =
                BackToMyPageTop(destination)

        fun refreshMyPage(destination: Destination = Destination.HOME): NavDirections =
                MypageNavigationDirections.refreshMyPage(destination)
    }
}
