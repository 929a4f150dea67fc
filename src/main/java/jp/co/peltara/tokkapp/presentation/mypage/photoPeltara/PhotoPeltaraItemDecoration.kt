/*
 * Adds the same margin on all four sides of every photo cell.
 */
package jp.co.peltara.tokkapp.presentation.mypage.photoPeltara

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * フォトペルタラ一覧: 写真の間隔
 */
class PhotoPeltaraItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A 2dp margin converted to pixels and truncated, for example density 3.0 gives 6px, so
        // adjacent cells sit 12px apart.
        val space = (2 * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space, space, space)
    }
}
