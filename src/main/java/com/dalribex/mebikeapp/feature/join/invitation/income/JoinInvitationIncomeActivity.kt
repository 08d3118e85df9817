/*
 * Shows two InvitationIncomeFragment pages in a ViewPager, one given type 1 and one type 2 through
 * its arguments, with two buttons above them. Button clicks and the selected page stay in step: a
 * click sets the current item, and the page-change listener moves the highlighted background to
 * the button that matches. The arguments are set before the pager adapter is built, because each
 * fragment reads "type" in its initData.
 */
package com.dalribex.mebikeapp.feature.join.invitation.income

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.common.adapter.RefreshFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_join_invivation.*

class JoinInvitationIncomeActivity : BaseActivity(), View.OnClickListener {


    companion object {

        /**
         * With JvmStatic, Java callers can call start directly on the class.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, JoinInvitationIncomeActivity::class.java))
        }
    }

    // Both fragments are created when the activity is constructed. Because they come from the same
    // factory, only their arguments make them differ.
    private var directFragment: InvitationIncomeFragment? = InvitationIncomeFragment.create()
    private var indirectFragment: InvitationIncomeFragment? = InvitationIncomeFragment.create()
    private val fragments = ArrayList<Fragment?>()

    override fun onCreateContent(bundle: Bundle?) {
        title = "邀请奖励"
        setToolbarBackgroundColor(R.color.title_background_color)
        directButton.text = "直接邀请奖励"
        indirectButton.text = "间接邀请奖励"
        val directBundle = Bundle()
        // Type 1 travels to the fragment's type, then to the presenter, and then to the score
        // parameter of the request.
        directBundle.putInt("type", 1)
        directFragment?.arguments = directBundle
        val indirectBundle = Bundle()
        indirectBundle.putInt("type", 2)
        indirectFragment?.arguments = indirectBundle
        fragments.add(directFragment)
        fragments.add(indirectFragment)
        // The list order fixes the pages: index 0 is direct and index 1 is indirect, which matches
        // onPageSelected and onClick.
        viewPager.adapter = RefreshFragmentPagerAdapter(supportFragmentManager, fragments)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            // Only two pages exist, so only indexes 0 and 1 are handled.
            override fun onPageSelected(p0: Int) {
                when (p0) {
                    0 -> {
                        // One button gets the highlighted background and the other a transparent
                        // one, so only one of them looks selected at a time.
                        directButton.setBackgroundResource(R.drawable.round_maincolor)
                        indirectButton.setBackgroundResource(R.drawable.transparent)
                    }
                    1 -> {
                        indirectButton.setBackgroundResource(R.drawable.round_maincolor)
                        directButton.setBackgroundResource(R.drawable.transparent)
                    }
                }
            }
        })
        directButton.setOnClickListener(this)
        indirectButton.setOnClickListener(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_join_invivation
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        // The clicked view is compared against each button. Setting currentItem also fires
        // onPageSelected, which updates the button backgrounds.
        when (v) {
            directButton -> {
                viewPager.currentItem = 0
            }
            indirectButton -> {
                viewPager.currentItem = 1
            }
        }
    }
}
