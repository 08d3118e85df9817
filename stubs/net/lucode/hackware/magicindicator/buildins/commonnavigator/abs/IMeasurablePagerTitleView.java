// Stand-in for MagicIndicator's IMeasurablePagerTitleView (tab indicator library, served by no registry): a
// tab that knows where its content (text) sits inside it, in its own coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
