/*
 * Supplies the tutorial pager with exactly five pages. Each page inflates item_tutorial, and its
 * image view gets one of five drawables chosen by adapter position. Holders are recycled, so every
 * bind sets the image again instead of relying on an earlier one.
 */
package jp.co.peltara.tokkapp.presentation.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import jp.co.peltara.tokkapp.R

class TutorialPagerAdapter : RecyclerView.Adapter<TutorialPagerAdapter.TutorialViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        return TutorialViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tutorial, parent, false)
        )
    }

    /** ビューの設定 */
    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        // Position 0 maps to tutorial_img_01 and so on up to position 4 and tutorial_img_05. Any
        // other position would keep the recycled holder's old image, but getItemCount returns 5,
        // so no other position is bound.
        when (position) {
            0 -> holder.imageView.setImageResource(R.drawable.tutorial_img_01)
            1 -> holder.imageView.setImageResource(R.drawable.tutorial_img_02)
            2 -> holder.imageView.setImageResource(R.drawable.tutorial_img_03)
            3 -> holder.imageView.setImageResource(R.drawable.tutorial_img_04)
            4 -> holder.imageView.setImageResource(R.drawable.tutorial_img_05)
        }
    }

    /** スクロールするアイテム数を返す */
    override fun getItemCount() = 5

    /**
     * Finds the tutorial_image view once per holder, not on every bind.
     */
    class TutorialViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val imageView: AppCompatImageView = item.findViewById(R.id.tutorial_image)
    }
}
