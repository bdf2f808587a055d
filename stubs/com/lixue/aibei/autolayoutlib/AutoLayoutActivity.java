// Stand-in for the autolayoutlib library (com.lixue.aibei.autolayoutlib), written for this project.
package com.lixue.aibei.autolayoutlib;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the app's screens. The library only scaled layout sizes to the design
 * width; sizes are used as written here, so this is a plain AppCompatActivity.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
