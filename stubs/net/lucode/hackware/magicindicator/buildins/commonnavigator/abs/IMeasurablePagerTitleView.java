// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// a title that tells where its content (the text) lies, for indicators that fit the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
