// Stand-in for the youth banner 1.4 library (com.youth.banner), written for this project.
package com.youth.banner.listener;

/** Told which page of the banner was tapped (0-based, in the order of the images). */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
