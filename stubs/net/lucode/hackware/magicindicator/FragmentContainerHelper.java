// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this project.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives attached MagicIndicators when the page is switched by code rather than by a ViewPager
 * (for example a fragment container).
 */
public class FragmentContainerHelper {

    private final List<MagicIndicator> magicIndicators = new ArrayList<>();

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        if (magicIndicator != null && !magicIndicators.contains(magicIndicator)) {
            magicIndicators.add(magicIndicator);
        }
    }

    /** Selects the page, as an animated switch. */
    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects the page: its title is told onSelected and every other title onDeselected. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        for (MagicIndicator magicIndicator : magicIndicators) {
            magicIndicator.onPageSelected(selectedIndex, smooth);
        }
    }
}
