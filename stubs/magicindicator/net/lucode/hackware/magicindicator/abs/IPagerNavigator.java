// Stand-in for the MagicIndicator library's navigator interface.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows; it is told each page the bound pager selects.
 */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
