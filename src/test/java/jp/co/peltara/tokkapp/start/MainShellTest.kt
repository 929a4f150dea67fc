/*
 * A single Robolectric test of MainActivity's bottom navigation. It builds MainActivity directly
 * after TestSupport.finishFirstLaunch(), finds the tab NavHostFragment, and walks the tabs with
 * local helpers: one clicks a navigation item and polls until it is selected, the other returns
 * the one visible tab. On the way it makes the Menu tab's first load fail and checks the error
 * dialog and its retry. It also checks that reselecting a tab takes that tab's own navigation back
 * to the top. reset() clears the ApiServer maintenance switch the test sets, even when an
 * assertion fails first.
 */
package jp.co.peltara.tokkapp.start

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.TextView
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.goout.GoOutFragment
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import jp.co.peltara.tokkapp.presentation.menu.MenuFragment
import jp.co.peltara.tokkapp.presentation.mypage.MyPageFragment
import jp.co.peltara.tokkapp.presentation.train.TrainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @After
    fun reset() {
        ApiServer.maintenance = false
    }

    @Test
    fun tabsSwitchReselectRefreshesAndErrorsOfferRetry() {
        TestSupport.startStandIn()
        TestSupport.finishFirstLaunch()
        // An explicit intent skips the splash and onboarding; setup() brings the activity to
        // resumed and visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        val main = controller.get()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // single() throws unless exactly one child fragment is visible, so each call also checks
        // that the hidden tabs stay hidden.
        fun shownTab(): Fragment = host.childFragmentManager.fragments.single { it.isVisible }
        // A click only starts the switch; waiting for selectedItemId keeps later lookups from
        // seeing the previous tab.
        fun tap(id: Int) { nav.findViewById<View>(id).performClick(); TestSupport.waitUntil { nav.selectedItemId == id } }

        // My Page is the start destination of the tab graph.
        assertEquals(R.id.navigation_my_page, host.navController.currentDestination!!.id)
        assertTrue(shownTab() is MyPageFragment)
        tap(R.id.navigation_train)
        assertTrue(shownTab() is TrainFragment)
        tap(R.id.navigation_go_out)
        assertTrue(shownTab() is GoOutFragment)

        // the Menu tab's first load meets a network error: the error dialog, and retry loads again
        ApiServer.maintenance = true
        tap(R.id.navigation_menu)
        assertTrue(shownTab() is MenuFragment)
        TestSupport.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        // The Menu tab shows the internet error message for this failure, not the maintenance
        // message LaunchTest expects at launch.
        assertEquals(AppErrorModel.ERROR_INTERNET.message, error.findViewById<TextView>(android.R.id.message)!!.text)
        ApiServer.maintenance = false
        // Maintenance was cleared before this tap, so the retried load fills fun_content_recycler.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val funContents = shownTab().requireView().findViewById<RecyclerView>(R.id.fun_content_recycler)
        TestSupport.waitUntil { (funContents.adapter?.itemCount ?: 0) > 0 }

        // re-selecting the tab brings it back to its top screen
        val menuNav = (shownTab().childFragmentManager.findFragmentById(R.id.nav_host_menu) as NavHostFragment).navController
        shownTab().requireView().findViewById<View>(R.id.item_app_info).performClick()
        TestSupport.waitUntil { menuNav.currentDestination?.id == R.id.navigation_app_info }
        // Tapping the Menu item again, while it is already selected, is a reselect; the next wait
        // passes only if the tab's own navigation returns to navigation_menu_top.
        tap(R.id.navigation_menu)
        TestSupport.waitUntil { menuNav.currentDestination?.id == R.id.navigation_menu_top }

        tap(R.id.navigation_my_page)
        assertTrue(shownTab() is MyPageFragment)
        // Nothing else records this controller, so the test ends its lifecycle here.
        controller.pause().stop().destroy()
    }
}
