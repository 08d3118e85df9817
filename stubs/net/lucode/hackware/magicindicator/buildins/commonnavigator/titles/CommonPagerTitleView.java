// Stand-in for MagicIndicator's CommonPagerTitleView (tab indicator library, served by no registry): a tab
// showing any content view, passing its selection changes to the app's listener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private OnPagerTitleChangeListener onPagerTitleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        onPagerTitleChangeListener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    /**
     * Unlike the library's CommonPagerTitleView, which without a content position provider returns
     * its own getLeft(), getTop(), getRight() and getBottom() in the tab strip's coordinates, this
     * stub returns the first child's bounds inside the tab. With no child it returns 0, 0, width
     * and height.
     */
    @Override
    public int getContentLeft() {
        return content() == this ? 0 : content().getLeft();
    }

    @Override
    public int getContentTop() {
        return content() == this ? 0 : content().getTop();
    }

    @Override
    public int getContentRight() {
        return content() == this ? getWidth() : content().getRight();
    }

    @Override
    public int getContentBottom() {
        return content() == this ? getHeight() : content().getBottom();
    }

    public interface OnPagerTitleChangeListener {

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}
