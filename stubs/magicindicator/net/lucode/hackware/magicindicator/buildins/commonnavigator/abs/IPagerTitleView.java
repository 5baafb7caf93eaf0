// Stand-in for the MagicIndicator library's title interface (implemented by title Views).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** Shows whether this title's page is the selected one. */
    void setPagerSelected(boolean selected);
}
