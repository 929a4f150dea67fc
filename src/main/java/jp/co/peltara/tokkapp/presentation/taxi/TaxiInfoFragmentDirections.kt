/*
 * Builds the navigation actions that start from the taxi fragment. backToMyPageTop carries a
 * Destination that defaults to HOME. refreshMyPage hands off to the same action defined for the
 * my-page graph.
 */
package jp.co.peltara.tokkapp.presentation.taxi

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.peltara.tokkapp.MypageNavigationDirections
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.Destination

class TaxiInfoFragmentDirections private constructor()  {
    private data class BackToMyPageTop(
        val destination: Destination = Destination.HOME
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Destination is stored as a Parcelable if its class implements that interface, and as
            // a Serializable otherwise; if it implements neither, the bundle is returned without a
            // destination.
            if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                result.putParcelable("destination", this.destination as Parcelable)
            } else
            if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                result.putSerializable("destination", this.destination as Serializable)
            }
            return result
        }

        /**
         * closeView navigates to this same action id directly, without these arguments.
         */
        override fun getActionId(): Int = R.id.back_to_my_page_top
    }

    companion object {
        public fun backToMyPageTop(destination: Destination = Destination.HOME):
                NavDirections = BackToMyPageTop(destination)

        public fun refreshMyPage(destination: Destination = Destination.HOME):
                NavDirections = MypageNavigationDirections.refreshMyPage(destination)
    }
}
