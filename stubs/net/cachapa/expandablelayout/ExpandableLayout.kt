// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (not served): a FrameLayout that shows its children
// (expanded) or folds them away to zero height (collapsed), animated or at once. Attribute: app:el_expanded.
package net.cachapa.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var isExpanded: Boolean
        private set
    /** 0 = collapsed, 1 = expanded; the height is this part of the children's height. */
    private var expansion: Float
    private var animator: ValueAnimator? = null

    init {
        // Only el_expanded is read here. The library's ExpandableLayout also reads el_duration,
        // el_parallax and android:orientation, so this stub always folds vertically and takes 300
        // ms.
        val attr = context.resources.getIdentifier("el_expanded", "attr", context.packageName)
        isExpanded = attr != 0 &&
            context.obtainStyledAttributes(attrs, intArrayOf(attr)).run { getBoolean(0, false).also { recycle() } }
        expansion = if (isExpanded) 1f else 0f
        if (!isExpanded) visibility = GONE
    }

    fun expand(animate: Boolean) = setExpanded(true, animate)

    fun collapse(animate: Boolean) = setExpanded(false, animate)

    private fun setExpanded(expand: Boolean, animate: Boolean) {
        if (expand == isExpanded) return
        isExpanded = expand
        animator?.cancel()
        val target = if (expand) 1f else 0f
        if (animate) {
            animator = ValueAnimator.ofFloat(expansion, target).apply {
                duration = 300
                addUpdateListener { setExpansion(it.animatedValue as Float) }
                start()
            }
        } else {
            setExpansion(target)
        }
    }

    private fun setExpansion(value: Float) {
        expansion = value
        visibility = if (value == 0f) GONE else VISIBLE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansion))
    }
}
