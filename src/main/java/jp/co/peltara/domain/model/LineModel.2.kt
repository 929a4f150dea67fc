/*
 * Builds a line icon as two stacked rounded rectangles, with the fill-colored one inset over the
 * border-colored one so the border shows as a frame.
 */
package jp.co.peltara.domain.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import jp.co.peltara.domain.R

/**
 * 沿線アイコンのDrawableを取得する
 * @param fillColor 線の中で塗る色(HEXコード)
 * @param borderColor 線の周りの色(HEXコード)
 * @return LayerDrawable
 */
fun createLineIcon(context: Context, fillColor: String, borderColor: String): LayerDrawable {

    val resources = context.resources

    val backDrawable = GradientDrawable().apply {
        cornerRadius = resources.getDimension(R.dimen.ic_line_radius)
        // parseColor throws IllegalArgumentException on a color string it cannot parse.
        setColor(Color.parseColor(borderColor))
    }

    val frontDrawable = GradientDrawable().apply {
        cornerRadius = resources.getDimension(R.dimen.ic_line_radius)
        setColor(Color.parseColor(fillColor))
    }

    val layers = arrayOf<Drawable>(backDrawable, frontDrawable)

    return LayerDrawable(layers).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.ic_line_padding)
        // Index 1 is frontDrawable, so this padding in pixels on each side sets how thick the
        // visible border is.
        setLayerInset(1, padding, padding, padding, padding)
    }
}
