// Stand-in for the weigan LoopView library (com.weigan.loopview), written for this project.
package com.weigan.loopview;

/** Told the index of the item that settles in the middle of a LoopView. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
