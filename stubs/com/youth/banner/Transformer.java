// Stand-in for the youth banner 1.4 library (com.youth.banner), written for this project.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transitions for Banner.setBannerAnimation. */
public class Transformer {

    /** The plain sliding transition of ViewPager. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves each page as ViewPager places it. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
        }
    }
}
