/*
 * Shows a five-page swipeable tutorial in a ViewPager2 and keeps a row of five dot indicators in
 * step with it. onCreateView inflates the binding, and onViewCreated then uses it to set up the
 * toolbar, the close button and the pager. While the pager scrolls, each callback reads the
 * pager's current item and moveDotForPosition tints the dot for that item. The close button leaves
 * through the back_to_menu_top navigation action.
 */
package jp.co.peltara.tokkapp.presentation.tutorial

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.ActivityTutorialBinding
import jp.co.peltara.tokkapp.presentation.component.AppToolbar

class TutorialFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException, so the other methods rely on running after view
     * creation.
     */
    private lateinit var _binding: ActivityTutorialBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityTutorialBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spread passes LABEL as the only vararg item to init.
        _binding.toolbar.init(*arrayOf(AppToolbar.ToolbarItem.LABEL))
        _binding.skipButton.text = "閉じる"

        _binding.skipButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findNavController().navigate(R.id.back_to_menu_top)
            }


        })

        _binding.pager.adapter = TutorialPagerAdapter()

        _binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Runs on every scroll frame, so the highlighted dot follows the pager's current
                // item rather than the position argument.
                moveDotForPosition(_binding.pager.currentItem)
            }
        })
    }

    /**
     * Tints the dot whose index equals position maroon and the other four white, both with
     * MULTIPLY. For example, position 2 highlights pageControl3, and any position outside 0..4
     * leaves all five dots white.
     */
    private fun moveDotForPosition(position: Int) {
        val imageViews = arrayOf<ImageView>(
            _binding.pageControl1,
            _binding.pageControl2,
            _binding.pageControl3,
            _binding.pageControl4,
            _binding.pageControl5
        )
        imageViews.forEachIndexed { index, imageView ->
            if (position == index) {
                imageView.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.maroon),
                    PorterDuff.Mode.MULTIPLY
                )
            } else {
                imageView.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.white),
                    PorterDuff.Mode.MULTIPLY
                )
            }
        }
    }
}
