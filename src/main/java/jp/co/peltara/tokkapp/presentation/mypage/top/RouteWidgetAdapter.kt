/*
 * Builds the pages of a ViewPager from a list of route items: a route page showing start and goal
 * with a train or bus icon, or an add page for any other item. update replaces the list and calls
 * notifyDataSetChanged, and because getItemPosition answers POSITION_NONE, every page is then
 * dropped and rebuilt from the new list. Click callbacks sit in fields and are read at click time,
 * so they may be registered before or after pages exist.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import jp.co.peltara.domain.model.BusStopModel
import jp.co.peltara.domain.model.RouteModel
import jp.co.peltara.domain.model.StationModel
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.item.MyRouteItem

/**
 * The context is used to inflate every page view.
 */
class RouteWidgetAdapter(private val context: Context) : PagerAdapter() {

    private var _onClickAddMyRoute: (() -> Unit)? = null
    private var _onClickMyRoute: ((RouteModel) -> Unit)? = null
    private var _onClickMyRouteExchange: ((RouteModel, View) -> Unit)? = null

    /**
     * Read by getCount and instantiateItem; change it only through update so the pager is
     * notified.
     */
    private var _list = listOf<MyRouteItem>()

    fun update(list: List<MyRouteItem>) {
        _list = list
        notifyDataSetChanged()
    }

    fun onClickAdd(listener: () -> Unit) {
        _onClickAddMyRoute = listener
    }

    fun onClickMyRoute(listener: (RouteModel) -> Unit) {
        _onClickMyRoute = listener
    }

    fun onClickMyRouteExchange(listener: (RouteModel, View) -> Unit) {
        _onClickMyRouteExchange = listener
    }

    /**
     * A page's key object is its own view, since instantiateItem returns the view it added.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = _list.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = _list[position]
        // Any item that is not route information gets the add page.
        return if (item is MyRouteItem.RouteInformationItem) {
            val v = setupRouteView(item.model)
            container.addView(v)
            v
        } else {
            val v = setupAddView()
            container.addView(v)
            v
        }
    }

    private fun setupRouteView(model: RouteModel): View {
        val v = View.inflate(context, R.layout.widget_route, null)
        // A start point of any type other than station or bus stop leaves icon and text as the
        // layout defines them.
        when (val startPoint = model.startPoint) {
            is StationModel -> {
                v.findViewById<AppCompatImageView>(R.id.route_start_ic).setImageResource(R.drawable.myhankyu_ic_route_train)
                v.findViewById<TextView>(R.id.route_start_txt).text = model.startPoint.name
            }
            is BusStopModel -> {
                v.findViewById<AppCompatImageView>(R.id.route_start_ic).setImageResource(R.drawable.myhankyu_ic_route_bus)
                v.findViewById<TextView>(R.id.route_start_txt).text = model.startPoint.name
            }
        }
        // The goal point follows the same rule as the start point, filling the end icon and text.
        when (val goalPoint = model.goalPoint) {
            is StationModel -> {
                v.findViewById<AppCompatImageView>(R.id.route_end_ic).setImageResource(R.drawable.myhankyu_ic_route_train)
                v.findViewById<TextView>(R.id.route_end_txt).text = model.goalPoint.name
            }
            is BusStopModel -> {
                v.findViewById<AppCompatImageView>(R.id.route_end_ic).setImageResource(R.drawable.myhankyu_ic_route_bus)
                v.findViewById<TextView>(R.id.route_end_txt).text = model.goalPoint.name
            }
        }
        v.findViewById<View>(R.id.route_exchange_view).setOnClickListener {
            // The page view is passed along with the route so the receiver can work with the page
            // that was tapped.
            _onClickMyRouteExchange?.invoke(model, v)
        }
        v.findViewById<View>(R.id.route_group).setOnClickListener {
            _onClickMyRoute?.invoke(model)
        }
        return v
    }

    private fun setupAddView(): View {
        val v = View.inflate(context, R.layout.widget_route_add, null)
        v.setOnClickListener {
            _onClickAddMyRoute?.invoke()
        }
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem always returns the view it added.
        container.removeView(obj as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages,
        // so a changed item at an unchanged position still shows its new content.
        return PagerAdapter.POSITION_NONE
    }
}
