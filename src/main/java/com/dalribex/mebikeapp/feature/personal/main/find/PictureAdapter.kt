/*
 * Shows one news item's pictures in the six-span grid that FakeNewsAdapter sets up. The view type
 * comes from how many pictures there are, not from the position, so every cell of one list shares
 * a layout. onCreateViewHolder inflates the layout for that type, and the span lookup sizes each
 * cell to match. Each cell loads its picture URL as a rounded image.
 */
package com.dalribex.mebikeapp.feature.personal.main.find

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder

/*
 *  描述：多图适配器
 */
class PictureAdapter(context: Context, pictures: List<String>?, nestedEnabled: Boolean, nestedRecyclerId: Int, outerAdapter: FakeNewsAdapter)
    : BaseRecyclerAdapter<String>(context, pictures, R.layout.find_picture_one_item, nestedEnabled, nestedRecyclerId, outerAdapter) {

    private val context: Context = context
    private val pictures: List<String>? = pictures
    private val oneImageType = 1
    private val twoImageType = 2
    private val threeImageType = 3

    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    /**
     * Counts map to types as follows: null or 1 gives one, 2 or 4 gives two, and anything else (0,
     * 3, 5, 9…) gives three.
     */
    override fun getItemViewType(position: Int): Int {
        if (pictures != null) {
            return when (pictures.size) {
                1 -> oneImageType
                2, 4 -> twoImageType
                else -> threeImageType
            }
        } else {
            return oneImageType
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            // Spans out of six set the cells per row. The three type takes 2 spans (three per
            // row), and the two type takes 3 spans (two per row, so 4 pictures form a 2×2 block).
            // The one type takes all 6. If the manager is not a GridLayoutManager at attach time,
            // no lookup is installed.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)

                    return when (viewType) {
                        threeImageType -> {
                            2
                        }
                        twoImageType -> {
                            3
                        }
                        else -> {
                            6
                        }
                    }
                }
            }
        }
    }

    override fun bindItem(holder: BaseViewHolder?, list: List<String>?, position: Int) {
        holder?.loadRoundedImage(R.id.pictureImageView, list?.get(position), 3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            oneImageType -> {
                BaseViewHolder(inflater?.inflate(R.layout.find_picture_one_item, parent, false))
            }
            twoImageType -> {
                        BaseViewHolder(inflater?.inflate(R.layout.find_picture_two_item, parent, false))
            }
            else -> {
                        BaseViewHolder(inflater?.inflate(R.layout.find_picture_three_item, parent, false))
            }
        }
    }
}
