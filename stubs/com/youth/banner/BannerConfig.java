// Stand-in for the youth banner 1.4 library (com.youth.banner), written for this project.
package com.youth.banner;

/** Banner styles, indicator positions and defaults. */
public class BannerConfig {

    /** Banner style: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Indicator gravity: right. */
    public static final int RIGHT = 7;
    /** Default time between pages when auto-playing, in ms. */
    public static final int TIME = 2000;
    /** Auto-play is on by default. */
    public static final boolean IS_AUTO_PLAY = true;
}
