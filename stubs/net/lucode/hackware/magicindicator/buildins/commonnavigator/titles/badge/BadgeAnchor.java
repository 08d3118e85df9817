// Stand-in for MagicIndicator's BadgeAnchor (tab indicator library, served by no registry): which edge of a
// tab's content a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Only two anchors are offered here, while the library's BadgeAnchor also has others, such as
 * LEFT, TOP and CONTENT_BOTTOM.
 */
public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
