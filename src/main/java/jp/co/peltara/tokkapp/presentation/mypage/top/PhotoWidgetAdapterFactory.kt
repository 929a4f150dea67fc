/*
 * Creates a new PhotoWidgetAdapter each time it is invoked.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top

private object PhotoWidgetAdapterFactory : () -> PhotoWidgetAdapter {
    override fun invoke() = PhotoWidgetAdapter()
}
