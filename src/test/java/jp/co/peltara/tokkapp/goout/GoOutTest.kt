/*
 * Robolectric tests that drive the Go out tab of MainActivity against the local API server,
 * covering the category pager, favourites, search history and the spot detail. Before each test
 * the first launch is marked done, the favourite and history tables are emptied on a worker
 * thread, and the tab is opened. Helpers then find the shown fragment through the tab's nav host.
 * They poll with waitFor, which moves the main looper's clock forward so animations and background
 * loads can finish. Row lookups scroll the lists so paging and view binding happen. Database reads
 * and writes go through onDb, which keeps the blocking DAO calls off the test thread.
 */
package jp.co.peltara.tokkapp.goout

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.util.Date
import jp.co.peltara.data.local.database.DataBase
import jp.co.peltara.data.local.database.entity.FavoriteSpotEntity
import jp.co.peltara.data.local.database.entity.SpotHistoryEntity
import jp.co.peltara.domain.model.AppErrorModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.TestSupport
import jp.co.peltara.tokkapp.presentation.goout.GoOutFragment
import jp.co.peltara.tokkapp.presentation.goout.spotDetail.SpotDetailViewModel
import jp.co.peltara.tokkapp.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Go out tab: MainActivity after the first launch, Go out tab tapped, with the API stand-in serving. */
@RunWith(RobolectricTestRunner::class)
class GoOutTest {
    /**
     * The Robolectric application that the activity, the database and the shadow intent queue all
     * share.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Replaced by each openGoOut call, so every helper acts on the newest screen.
     */
    private lateinit var activity: MainActivity
    /**
     * A getter, so each use calls DataBase.getInstance again instead of holding one reference.
     */
    private val db get() = DataBase.getInstance(app)

    /**
     * The server is started and its base URL property is set before any MainActivity is built. The
     * prefs are written before the launch so the activity starts past the first-launch steps.
     */
    @Before
    fun openGoOutTab() {
        TestSupport.startStandIn()
        TestSupport.finishFirstLaunch()
        // Rows left by earlier tests are deleted one by one, favourites by id and history words by
        // text. This makes the first-visit states (heart off, history placeholder) hold.
        onDb {
            db.favoriteSpotDao().getAll().blockingGet().forEach { db.favoriteSpotDao().deleteAt(it.id).blockingAwait() }
            db.spotHistoryDao().getAll().blockingGet().forEach { db.spotHistoryDao().deleteBy(it.text).blockingAwait() }
        }
        openGoOut()
    }

    /**
     * Builds a fresh activity each time. Job 4 calls it again so that the favourite state has to
     * be read back from the database rather than from the old screen.
     */
    private fun openGoOut() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_go_out).performClick()
        at(R.id.navigation_go_out_top)
    }

    /**
     * Runs the work on a new thread and joins it. runCatching keeps a thrown error, and getOrThrow
     * rethrows it on the calling thread. The !! holds because join returns only after result has
     * been assigned.
     */
    private fun <T> onDb(work: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(work) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /**
     * Looked up afresh on every call, so it follows the activity that openGoOut last built.
     */
    private fun host(): NavHostFragment = TestSupport.tabHost(activity, GoOutFragment::class.java, R.id.nav_host_go_out)

    /**
     * Throws while the nav host has no primary fragment yet. Callers inside waitFor turn that
     * throw into "not ready".
     */
    private fun shown(): Fragment = host().childFragmentManager.primaryNavigationFragment!!
    private fun <T : View> view(id: Int): T = shown().requireView().findViewById(id)
    private fun click(id: Int) = view<View>(id).performClick()
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun back() = click(R.id.toolbar_left)

    /** Waits with the clock moving (pager and list animations). */
    private fun waitFor(done: () -> Boolean) = TestSupport.waitUntil {
        // Moves the looper clock forward 50 ms on every poll so that delayed posts, such as pager
        // and list animations, get to run. waitUntil also idles the looper and sleeps 20 ms
        // between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A lookup that throws because a view or fragment is not there yet counts as false, so
        // polling goes on instead of failing the test.
        runCatching(done).getOrDefault(false)
    }

    /**
     * Requires both the destination and a visible fragment, so a test never touches a page that is
     * still coming in.
     */
    private fun at(destination: Int) = waitFor { host().navController.currentDestination?.id == destination && shown().isVisible }

    /** Picks a category tab as a person would and returns its spot list. */
    private fun tab(i: Int): RecyclerView {
        val tabs = view<TabLayout>(R.id.tab_category)
        // getTabAt(i) returns a tab only once the tabs exist, and all four must be there first.
        waitFor { tabs.tabCount == 4 }
        tabs.getTabAt(i)!!.view.performClick()
        var list: RecyclerView? = null
        waitFor {
            // ViewPager2's fragment adapter tags each page "f" plus its item id, and with default
            // ids that id is the position, so "f$i" is page i.
            val page = shown().childFragmentManager.findFragmentByTag("f$i")!!
            // Reassigned on every poll, so the returned list belongs to the page that was current
            // when the condition held.
            list = page.requireView().findViewById(R.id.spot_recycler)
            view<ViewPager2>(R.id.spot_pager).currentItem == i && page.isResumed
        }
        return list!!
    }

    /**
     * With a count, this waits until the list holds exactly that many rows. For example, count 22
     * means the first page of 20 rows plus the next page loaded by scrolling. It then waits for
     * row i to be bound.
     */
    private fun row(list: RecyclerView, i: Int, count: Int? = null): View {
        waitFor {
            // scrolling to the end, as a person keeps doing, lets the paged list load its next page
            if (count != null) list.scrollToPosition(maxOf(0, (list.adapter?.itemCount ?: 0) - 1))
            count == null || list.adapter?.itemCount == count
        }
        // asked again until the rows are there: a scroll asked of a list still loading is dropped
        waitFor { list.scrollToPosition(i); list.findViewHolderForAdapterPosition(i) != null }
        // Safe to unwrap, because the wait above returned only once this view holder existed.
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Each name goes through row with the same count, so the list must hold exactly count rows,
     * not merely at least count.
     */
    private fun names(list: RecyclerView, count: Int) =
        (0 until count).map { row(list, it, count).findViewById<TextView>(R.id.spot_name).text.toString() }

    /**
     * Checks the resource that the toolbar heart's drawable was created from, using its
     * Robolectric shadow. It is true only for header_ic_favorite_active.
     */
    private fun heartOn() = shadowOf(view<ImageView>(R.id.toolbar_favorite).drawable).createdFromResId == R.drawable.header_ic_favorite_active

    private fun openSpot(list: RecyclerView, i: Int) {
        // let the detail's own loads (spot, favourite state) land before the heart is touched;
        // a detail page kept from an earlier visit holds the last spot's, so its new ones are counted
        val kept = host().childFragmentManager.findFragmentByTag(R.id.navigation_spot_detail.toString())
            ?.let { ViewModelProvider(it)[SpotDetailViewModel::class.java] }
        // Counts every value delivered to either LiveData of the kept view model.
        var loads = 0
        val count = Observer<Any?> { loads++ }
        kept?.spot?.observeForever(count); kept?.isFavorite?.observeForever(count)
        // observeForever hands over a value that is already set as soon as it is registered.
        // Taking the baseline after registering keeps those old values out of the count.
        val before = loads
        row(list, i).performClick()
        at(R.id.navigation_spot_detail)
        val detail = ViewModelProvider(shown())[SpotDetailViewModel::class.java]
        // With a kept page, the wait is for exactly two new deliveries, one spot and one favourite
        // state. For example, before = 2 means waiting for loads = 4. On a first visit, both
        // values on the new view model must be non-null.
        waitFor { if (kept == null) detail.spot.value != null && detail.isFavorite.value != null else loads - before == 2 }
        // Removed here so the counter does not outlive this helper or count later visits.
        kept?.spot?.removeObserver(count); kept?.isFavorite?.removeObserver(count)
    }

    /**
     * Reads the ids of the stored favourites on a worker thread. Order follows the DAO's getAll.
     */
    private fun favouriteIds() = onDb { db.favoriteSpotDao().getAll().blockingGet().map { it.id } }

    private fun search(word: String) {
        // Passing true submits the query, as pressing search on the keyboard would, which moves
        // the app to the result screen.
        view<SearchView>(R.id.toolbar_search).setQuery(word, true)
        at(R.id.navigation_go_out_search_result)
        // The result screen's own search view must show the submitted word before its list is
        // read.
        waitFor { view<SearchView>(R.id.toolbar_search).query.toString() == word }
    }

    // Job 1
    @Test
    fun categoriesPageSpotsAndFilterByLine() {
        val all = tab(0)
        val tabs = view<TabLayout>(R.id.tab_category)
        // Fixes both the number and the order of the category tabs.
        assertEquals(listOf("すべて", "お気に入り", "食べる", "遊ぶ・見る"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        row(all, 19)                       // first page: 20 spots; scrolling to its end loads the next
        // Scrolling to the end of the first 20 rows loads the next page, and the list must then
        // hold exactly 22.
        row(all, 21, count = 22)
        // Page 0's own view holds the line filter list next to its spot list.
        val page = shown().childFragmentManager.findFragmentByTag("f0")!!.requireView()
        val lines = page.findViewById<RecyclerView>(R.id.lines_recycler)
        assertEquals("みなと線", row(lines, 1, 4).findViewById<TextView>(R.id.text).text.toString())
        row(lines, 1).findViewById<View>(R.id.text).performClick()
        // Tapping a line narrows the "すべて" list to the 4 spots on it.
        waitFor { all.adapter?.itemCount == 4 }
        assertEquals(listOf("港の食堂 しおさい", "海浜公園", "市立科学館", "旧港資料館"), names(all, 4))

        // The 食べる tab must hold exactly 18 rows. Only its first two names are compared.
        assertEquals(listOf("港の食堂 しおさい", "若葉台ベーカリー"), names(tab(2), 18).take(2))
    }

    // Job 2
    @Test
    fun favouritesAreAddedListedNewestFirstAndRemovedAfterAsking() {
        openSpot(tab(0), 0)                // 港の食堂 しおさい
        // Toggles the favourite. The heart is polled because the icon changes only after the app's
        // work for the tap has run.
        click(R.id.toolbar_right)
        waitFor { heartOn() }
        back()
        at(R.id.navigation_go_out_top)
        openSpot(tab(0), 5)                // 旧港資料館 (closed)
        click(R.id.toolbar_right)
        waitFor { heartOn() }
        back()
        at(R.id.navigation_go_out_top)

        val favourites = tab(1)
        // The spot added second is listed first.
        assertEquals(listOf("旧港資料館", "港の食堂 しおさい"), names(favourites, 2))
        row(favourites, 0).performClick()  // a closed spot can only be removed, after asking
        // Tapping a closed favourite opens a confirm dialog instead of the detail.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.delete_favorite_spot_message), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button confirms, and the favourite row is deleted.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { favourites.adapter?.itemCount == 1 }
        // Only s01 remains, the id of the spot added first.
        assertEquals(listOf("s01"), favouriteIds())
        openSpot(favourites, 0)
        assertEquals("港の食堂 しおさい", text(R.id.spot_name))
    }

    // Job 3
    @Test
    fun searchKeepsHistoryDeletesAnEntryAndSearchesAgainFromIt() {
        click(R.id.search_button)
        at(R.id.navigation_go_out_search)
        // The tables were emptied in the setup, so the empty-history placeholder shows.
        waitFor { view<View>(R.id.search_history_placeholder).visibility == View.VISIBLE }
        search("公園")
        assertEquals(listOf("海浜公園", "山上展望台", "港の食堂 しおさい"), names(view(R.id.list), 3))
        back()
        at(R.id.navigation_go_out_top)
        click(R.id.search_button)
        at(R.id.navigation_go_out_search)
        search("区")                       // every address: 21 open spots over two pages
        // Twenty-one results span two pages, so row 20 needs the second page to have loaded.
        row(view(R.id.list), 20, count = 21)
        back()
        at(R.id.navigation_go_out_top)
        click(R.id.search_button)
        at(R.id.navigation_go_out_search)

        val history = view<RecyclerView>(R.id.search_history_list)
        // Both searched words are kept, with the newest, "区", in row 0.
        waitFor { history.adapter?.itemCount == 2 }
        assertEquals("区", row(history, 0).findViewById<TextView>(R.id.history_word).text.toString())
        row(history, 0).findViewById<View>(R.id.remove_word).performClick()
        waitFor { history.adapter?.itemCount == 1 }
        row(history, 0).findViewById<View>(R.id.history_word).performClick() // 公園
        at(R.id.navigation_go_out_search_result)
        waitFor { view<SearchView>(R.id.toolbar_search).query.toString() == "公園" }
        assertEquals(listOf("海浜公園", "山上展望台", "港の食堂 しおさい"), names(view(R.id.list), 3))
        // Searching 公園 again from its history entry left only that one word, with no duplicate.
        assertEquals(listOf("公園"), onDb { db.spotHistoryDao().getAll().blockingGet().map { it.text } })
    }

    // Job 4
    @Test
    fun spotDetailShowsItsDataSavesTheFavouriteAndStartsCallAndRoute() {
        openSpot(tab(0), 0)
        // The detail's image pager has two pages.
        waitFor { view<ViewPager2>(R.id.pager).adapter?.itemCount == 2 }
        assertEquals("港の食堂 しおさい", text(R.id.spot_name))
        assertEquals("港区港公園1-2", text(R.id.spot_adress))
        assertEquals("11:00〜21:00", text(R.id.opening_time))
        assertEquals("水曜日", text(R.id.holiday_text))
        assertEquals("800円〜", text(R.id.price_text))
        assertEquals("00-0000-0001", text(R.id.call_text))

        click(R.id.call_text)
        // nextStartedActivity takes the next unread started intent off Robolectric's queue, so the
        // route check below reads a different intent.
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:00-0000-0001", call.dataString)
        click(R.id.show_recommend_route_btn)
        val route = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        // The route intent's data must include the coordinate pair checked here.
        assertTrue(route.dataString!!.contains("34.6877,135.4861"))

        // The heart starts off because favourites were emptied in the setup.
        waitFor { !heartOn() }
        click(R.id.toolbar_right)
        waitFor { heartOn() }
        assertEquals(listOf("s01"), favouriteIds())

        openGoOut()                        // a new screen reads the saved state
        openSpot(tab(0), 0)
        waitFor { heartOn() }
        click(R.id.toolbar_right)
        waitFor { !heartOn() }
        // The same heart tap removes the favourite again.
        assertEquals(emptyList<String>(), favouriteIds())
    }

    // Rules: at most 20 favourites; the 21st is refused with a message and the heart stays off.
    @Test
    fun favouritesStopAtTwenty() {
        // Five ids plus fifteen ids make exactly twenty, the limit.
        val twenty = listOf("s01", "s02", "s03", "s04", "s05") + (11..25).map { "s$it" }
        // Written straight through the DAO so that the limit is reached without using the UI.
        onDb { twenty.forEach { db.favoriteSpotDao().upsert(FavoriteSpotEntity(it)).blockingAwait() } }
        // The favourites tab must list exactly those twenty.
        assertEquals(20, names(tab(1), 20).size)

        openSpot(tab(0), 5)                // 旧港資料館, not a favourite
        waitFor { !heartOn() }
        click(R.id.toolbar_right)
        // The refusal dialog appears after the tap's work has run, so the test waits for it.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val refused = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(AppErrorModel.ERROR_FAVORITE_SPOT_LIMIT_OVER.message, refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(!heartOn())
        // Compared as sets: the refused tap must leave the stored ids unchanged, whatever their
        // order.
        assertEquals(twenty.toSet(), favouriteIds().toSet())
    }

    // Rules: the history keeps the 20 newest words, newest first; a word searched again moves up; delete drops only that word.
    @Test
    fun searchHistoryKeepsTwentyNewest() {
        // Twenty-one words, w00 to w20, dated 1,000,000 ms × (index + 1). So w20 is the newest at
        // 21,000,000 ms and w00 the oldest at 1,000,000 ms.
        onDb { (0..20).forEach { db.spotHistoryDao().upsert(SpotHistoryEntity("w%02d".format(it), Date(1_000_000L * (it + 1)))).blockingAwait() } }
        click(R.id.search_button)
        at(R.id.navigation_go_out_search)
        val history = view<RecyclerView>(R.id.search_history_list)
        // Only twenty of the twenty-one words are listed.
        waitFor { history.adapter?.itemCount == 20 }
        assertEquals("w20", row(history, 0).findViewById<TextView>(R.id.history_word).text.toString())
        val stored = onDb { db.spotHistoryDao().getAll().blockingGet().map { it.text } }
        // Once the screen has loaded, the table also holds only twenty words, w20 down to w01, so
        // the oldest, w00, is gone.
        assertEquals((20 downTo 1).map { "w%02d".format(it) }, stored)

        // Row 1 is w19, the second newest.
        row(history, 1).findViewById<View>(R.id.remove_word).performClick() // w19
        waitFor { history.adapter?.itemCount == 19 }
        search("w05")
        back()
        at(R.id.navigation_go_out_top)
        click(R.id.search_button)
        at(R.id.navigation_go_out_search)
        // The count stays 19, because re-searching w05 moved it rather than adding a row.
        waitFor { history.adapter?.itemCount == 19 && row(history, 0).findViewById<TextView>(R.id.history_word).text.toString() == "w05" }
        val after = onDb { db.spotHistoryDao().getAll().blockingGet().map { it.text } }
        // w05 now comes first, w20 follows, and w19 is missing. The rest keep their order without
        // w05: w18 to w06, then w04 to w01.
        assertEquals(listOf("w05", "w20") + (18 downTo 6).map { "w%02d".format(it) } + (4 downTo 1).map { "w%02d".format(it) }, after)
    }
}
