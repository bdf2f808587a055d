// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected title of a CommonNavigator (a View when there is one). */
public interface IPagerIndicator {

    /**
     * The library's interface also declares scroll-state and position-data callbacks; this stub
     * has only this one.
     */
    void onPageSelected(int position);
}
