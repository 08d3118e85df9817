/*
 * Hosts two InvitationFriendFragment pages in a ViewPager, one given type 1 and the other type 2,
 * with a button for each. Tapping a button moves the pager to that button's page. Selecting a page
 * restyles the buttons so the selected one gets the round background. The toolbar's right button
 * opens JoinInvitationIncomeActivity. Both fragments are created when the activity is constructed,
 * so onCreateContent can set their arguments before the pager adapter attaches them.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.join.invitation.income.JoinInvitationIncomeActivity
import com.dalribex.mebikeapp.common.adapter.RefreshFragmentPagerAdapter
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.activity_join_invivation.*

class JoinInvitationFriendActivity : BaseActivity(), View.OnClickListener {

    override fun shouldShowToolbar() = true

    override fun getRightButtonText() = "邀请奖励"

    override fun setRightButtonClickListener(view: View?) {
        super.setRightButtonClickListener(view)
        // Runs after the base handler and opens the income screen on top of this one.
        JoinInvitationIncomeActivity.start(this)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        title = "我的邀请"
        setToolbarBackgroundColor(R.color.title_background_color)
        directButton.text = "直接邀请好友"
        indirectButton.text = "间接邀请好友"
        val directBundle = Bundle()
        // The key must match the "type" key that InvitationFriendFragment.initData reads.
        directBundle.putInt("type", 1)
        directFragment.arguments = directBundle

        val indirectBundle = Bundle()
        indirectBundle.putInt("type", 2)
        indirectFragment.arguments = indirectBundle

        // The order of adding sets the pager positions: directFragment is at 0 and
        // indirectFragment at 1. These are the indexes onPageSelected and onClick use.
        fragments.add(directFragment)
        fragments.add(indirectFragment)
        val adapter = RefreshFragmentPagerAdapter(supportFragmentManager, fragments)

        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only positions 0 and 1 are handled. Both branches set the same text colour, so
                // only the backgrounds change between pages.
                when (position) {
                    0 -> {
                        directButton.setBackgroundResource(R.drawable.round_maincolor)
                        indirectButton.setBackgroundResource(R.drawable.transparent)
                        directButton.setTextColor(ContextCompat.getColor(this@JoinInvitationFriendActivity, R.color.text_first_color))
                        indirectButton.setTextColor(ContextCompat.getColor(this@JoinInvitationFriendActivity, R.color.text_first_color))

                    }
                    1 -> {

                        indirectButton.setBackgroundResource(R.drawable.round_maincolor)
                        directButton.setBackgroundResource(R.drawable.transparent)
                        indirectButton.setTextColor(ContextCompat.getColor(this@JoinInvitationFriendActivity, R.color.text_first_color))
                        directButton.setTextColor(ContextCompat.getColor(this@JoinInvitationFriendActivity, R.color.text_first_color))
                    }
                }
            }
        })

        directButton.setOnClickListener(this)
        indirectButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Compares against the two button views, so clicks from any other view leave the pager
        // unchanged.
        if (v == directButton) {
            viewPager.currentItem = 0
        } else if (v == indirectButton) {
            viewPager.currentItem = 1
        }
    }


    override fun getLayoutResId() = R.layout.activity_join_invivation

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, JoinInvitationFriendActivity::class.java))
        }
    }

    // Property initializers run at construction, before onCreateContent, so both fragments exist
    // when their arguments are set.
    private val directFragment: InvitationFriendFragment = InvitationFriendFragment.newInstance()
    private val indirectFragment: InvitationFriendFragment = InvitationFriendFragment.newInstance()
    private val fragments = ArrayList<Fragment>()
}
