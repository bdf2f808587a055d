// Stand-in for the weigan LoopView library (com.weigan.loopview), written for this project.
package com.weigan.loopview;

/** Told how a LoopView scrolls: state changes (LoopView.SCROLL_STATE_*) and each scroll step. */
public interface OnItemScrollListener {

    void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY);

    void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY);
}
