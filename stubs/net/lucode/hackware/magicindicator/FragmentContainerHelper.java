// Stand-in for MagicIndicator's FragmentContainerHelper (tab indicator library, served by no registry):
// drives MagicIndicators without a ViewPager, for screens that switch fragments themselves; a smooth
// selection slides the indicator over 150 ms.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> magicIndicators = new ArrayList<>();
    private ValueAnimator scrollAnimator;
    private int lastSelectedIndex;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        magicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /**
     * Unlike MagicIndicator's helper, which returns at once when the index is already selected,
     * this one sends the selection and the scroll again, and its smooth slide sends no SETTLING
     * state as it starts.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        int from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : magicIndicators) {
            indicator.onPageSelected(selectedIndex);
        }
        if (!smooth || from == selectedIndex) {
            dispatchScrolled(selectedIndex);
            return;
        }
        scrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        scrollAnimator.setDuration(150);
        scrollAnimator.addUpdateListener(animation -> dispatchScrolled((float) animation.getAnimatedValue()));
        scrollAnimator.start();
    }

    private void dispatchScrolled(float position) {
        int index = (int) Math.floor(position);
        for (MagicIndicator indicator : magicIndicators) {
            indicator.onPageScrolled(index, position - index, 0);
            if (position == lastSelectedIndex) {
                indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        }
    }
}
