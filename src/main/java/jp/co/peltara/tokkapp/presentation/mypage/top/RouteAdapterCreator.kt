/*
 * Builds a RouteWidgetAdapter for the fragment's context and wires its add, route and exchange
 * callbacks.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

/**
 * マイルートウィジェット設定
 */
internal class RouteAdapterCreator(internal val fragment: MyPageTopFragment) : () -> RouteWidgetAdapter {
    override fun invoke(): RouteWidgetAdapter = RouteWidgetAdapter(fragment.requireContext()).apply {
        // Each handler gets this creator and reaches the fragment through its fragment property.
        onClickAdd(RouteAdapterAddClick(this@RouteAdapterCreator))
        onClickMyRoute(RouteAdapterMyRouteClick(this@RouteAdapterCreator))
        onClickMyRouteExchange(RouteAdapterExchangeClick(this@RouteAdapterCreator))
    }
}
