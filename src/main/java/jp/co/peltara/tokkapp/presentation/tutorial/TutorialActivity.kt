/*
 * Runs a tutorial in a pager and highlights one of five dot indicators as the pages scroll. The
 * presenter is attached as a lifecycle observer. The skip button passes it the completion
 * callback, and the toolbar's back action gets the same callback. Completing sets RESULT_OK and
 * finishes the activity.
 */
package jp.co.peltara.tokkapp.presentation.tutorial

import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import jp.co.peltara.tokkapp.R
import jp.co.peltara.tokkapp.databinding.ActivityTutorialBinding

@AndroidEntryPoint(BaseActivity::class)
class TutorialActivity : Hilt_TutorialActivity() {
    private lateinit var _binding: ActivityTutorialBinding
    private val _presenter: TutorialPresenter by viewModels<TutorialViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        lifecycle.addObserver(_presenter)
        _binding.toolbar.hideLeftButton(true)
        _binding.skipButton.setOnClickListener {
            // _next is a property initializer, so it is already assigned when onCreate runs, even
            // though it is declared further down.
            _presenter.onClickSkipButton(_next)
        }

        _binding.pager.adapter = TutorialPagerAdapter()
        _binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // This runs on every scroll callback, not only when a page is selected, and it
                // reads the pager's current item rather than the callback's position argument.
                moveDotForPosition(_binding.pager.currentItem)
            }
        })
        _binding.toolbar.onClickBack(_next)
    }

    /**
     * ページ移動時にドットを追従させる
     */
    private fun moveDotForPosition(position: Int) {
        fun colorize(view: ImageView, color: Int) {
            view.setColorFilter(
                ContextCompat.getColor(this, color),
                PorterDuff.Mode.MULTIPLY
            )
        }
        arrayOf(
            _binding.pageControl1, _binding.pageControl2, _binding.pageControl3, _binding.pageControl4, _binding.pageControl5
        ).forEachIndexed { i, view ->
            if (position == i) {
                colorize(view, R.color.maroon)
            } else {
                colorize(view, R.color.white)
            }
        }
    }

    /**
     * チュートリアル完了時の処理
     */
    private fun completeTutorial() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * 「次へ進む」クロージャ
     */
    private val _next: () -> Unit = ::completeTutorial

    private fun cancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Matches the five dot views that moveDotForPosition colors.
         */
        const val TUTORIAL_PAGES = 5
    }
}
