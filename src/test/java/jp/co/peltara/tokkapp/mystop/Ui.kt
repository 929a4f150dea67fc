package jp.co.peltara.tokkapp.mystop

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import jp.co.peltara.data.local.database.DataBase
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.mystop.register.RegisterMyStopFragment
import jp.co.peltara.tokkapp.presentation.mystop.register.RegisterMyStopViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the my-stop / my-route tests do on a screen: find what a person sees, tap it, let the app work. */
internal class Ui(val activity: FragmentActivity) {

    fun waitFor(done: () -> Boolean) = TestSupport.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** The page shown by the innermost navigation host. */
    fun page(): Fragment? = page(activity.supportFragmentManager)

    private fun page(fm: FragmentManager): Fragment? {
        var found: Fragment? = null
        for (f in fm.fragments) if (f.isVisible) {
            if (f.parentFragment is NavHostFragment) found = f
            page(f.childFragmentManager)?.let { found = it }
        }
        return found
    }

    fun destination(): Int? = page()?.let { NavHostFragment.findNavController(it).currentDestination?.id }

    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    private fun shown(): Sequence<View> =
        (listOfNotNull(dialog()?.window?.decorView) + activity.window.decorView).asSequence().flatMap { all(it) }.filter { it.isShown }

    fun find(text: String): TextView? = shown().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    fun texts(): List<String> = shown().filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** Taps the row or button that shows [text], once it is on the screen. */
    fun tap(text: String) {
        try { waitFor { find(text) != null } } catch (e: AssertionError) { throw AssertionError("'$text' not shown in ${page()}: ${texts()}") }
        var v: View = find(text)!!
        while (!v.hasOnClickListeners() && !v.isClickable) v = v.parent as View
        v.performClick()
        waitFor { true }
    }

    fun tap(id: Int) {
        waitFor { shown().any { it.id == id } }
        shown().first { it.id == id }.performClick()
        waitFor { true }
    }

    /** How many rows the list [id] of the shown page holds (laid out or not). */
    fun rows(id: Int) = page()!!.requireView().findViewById<RecyclerView>(id).adapter!!.itemCount

    /** The list row that shows [text]. */
    fun row(text: String): View {
        var v: View = find(text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    fun dialogMessage(): String? = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Closes the error dialog with its OK button. */
    fun closeDialog() = dialog()!!.findViewById<View>(android.R.id.button2).performClick().also { waitFor { true } }

    // ---- the registration screen (RegisterMyStopFragment and its tabs)

    /** Picks a station by line (the line's row is opened unless it already is), then its direction. */
    fun addStation(line: String, station: String, direction: String) {
        tap("路線/駅")
        waitFor { find(line) != null }
        if (find(station) == null) tap(line)
        tap(station); tap("$line $direction")
    }

    /** Picks a bus stop by the kana index (rows already open stay open), then its pole. */
    fun addBusStop(row: String, initial: String, stop: String, pole: String) {
        tap("バス停")
        waitFor { find(row) != null }
        if (find(initial) == null) tap(row)
        if (find(stop) == null) tap(initial)
        tap(stop); tap(pole)
    }

    /**
     * The registration screen is kept while hidden and loads its line and bus stop lists again each time it is
     * shown: [show] it, then wait until both lists have come back and settled, so no row opened meanwhile is
     * rebuilt closed.
     */
    fun showRegister(show: () -> Unit) {
        val before = registerModel()?.run { listOf(lineStructureItem.value, busStopList.value) }
        show()
        waitFor {
            val now = registerModel()?.takeIf { destination() == R.id.navigation_my_stop_register }
                ?.run { listOf(lineStructureItem.value, busStopList.value) }
            now != null && null !in now && (before == null || now.indices.all { now[it] !== before[it] }) &&
                shown().filterIsInstance<RecyclerView>().none { it.isAnimating }
        }
    }

    private fun registerModel(): RegisterMyStopViewModel? {
        fun find(fm: FragmentManager): Fragment? =
            fm.fragments.firstNotNullOfOrNull { it as? RegisterMyStopFragment ?: find(it.childFragmentManager) }
        return find(activity.supportFragmentManager)?.let { ViewModelProvider(it)[RegisterMyStopViewModel::class.java] }
    }

    /** Opens the search from the registration screen's search box and types [query]. */
    fun search(query: String) {
        val box = page()!!.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.toolbar_search)
        box.findViewById<View>(androidx.appcompat.R.id.search_src_text).requestFocus()
        waitFor { destination() == R.id.navigation_search_result }
        type(query)
    }

    fun type(query: String) {
        page()!!.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.toolbar_search).setQuery(query, false)
        waitFor { true }
    }

    companion object {
        /** MainActivity (a later launch) › Menu › Settings › the row [row]. */
        fun openSetting(row: String): Ui {
            TestSupport.finishFirstLaunch()
            val ui = Ui(org.robolectric.Robolectric.buildActivity(jp.co.peltara.tokkapp.presentation.main.MainActivity::class.java).setup().get())
            ui.waitFor { true }
            if (ui.find("許可しない") != null) ui.tap("許可しない") // the push opt-in of the first start
            ui.activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
                .selectedItemId = R.id.navigation_menu
            ui.tap(R.id.settings_btn)
            ui.tap(row)
            return ui
        }

        /** The database object outlives one test's application: start each test with no stops, routes or history. */
        fun emptyDatabase(context: android.content.Context) =
            Thread { DataBase.getInstance(context).clearAllTables() }.apply { start(); join() }
    }
}
