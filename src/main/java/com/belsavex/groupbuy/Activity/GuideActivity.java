/*
 * Shows a three-page swipeable intro of images with a row of indicator dots, and on the last page
 * shows a button that records the first start and opens MainActivity. init picks the image set,
 * fills the pager and registers the activity as its page listener, then initDots wires up the
 * dots. Page selection and dot taps both go through setCurDot, which keeps currentIndex and the
 * dot states in step. onPageScrolled reads currentIndex to decide whether the button shows, and
 * the back key is swallowed so that button is the way out.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsavex.groupbuy.Adapter.ViewPagerAdapter;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ViewPager vp;
    Button GoLogin;
    private List<View> views;
    /**
     * The array is static and init replaces it, so pics.length sets both the page count and the
     * number of dots read in initDots.
     */
    private static int pics[] = {R.mipmap.yindaoye_1, R.mipmap.yindaoye_2, R.mipmap.yindaoye_1};
    private ImageView[] dots;
    private SharedPreferencesHelper shared;

    private int currentIndex;
    private ViewPagerAdapter vpAdapter;

    public void onClick(View v) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        shared = new SharedPreferencesHelper(this, "jumigroup");
        int screenHeight = 0;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        // isAllScreenDevice chooses between two image sets of three pages each; both keep the
        // length at three, which onPageScrolled relies on when it tests index 2.
        if (isAllScreenDevice(this)) {
            pics = new int[]{R.mipmap.yindaoye_one, R.mipmap.yindaoye_two, R.mipmap.yindaoye_three};
        } else {
            pics = new int[]{R.mipmap.yindaoye_1, R.mipmap.yindaoye_2, R.mipmap.yindaoye_3};
        }
        views = new ArrayList<View>();
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setBackgroundResource(pics[i]);
            views.add(iv);
        }

        System.gc();
        vpAdapter = new ViewPagerAdapter(views);
        vp.setAdapter(vpAdapter);
        vp.setOnPageChangeListener(this);
        //初始化底部小点
        initDots();
    }

    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

        // The dots are not created here but taken from the first pics.length children of the ll
        // layout, which must hold at least that many ImageView children.
        dots = new ImageView[pics.length];

        for (int i = 0; i < pics.length; i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setEnabled(true);//都设为灰色
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag read here is the index set a few lines below, so tapping dot 1 moves
                    // the pager to page 1 and marks dot 1 selected.
                    int position = (Integer) v.getTag();
                    setCurView(position);
                    setCurDot(position);
                }
            });
            dots[i].setTag(i);//设置位置tag，方便取出与当前位置对应
        }

        currentIndex = 0;
        dots[currentIndex].setEnabled(false);//设置为白色，即选中状态
    }

    private void setCurView(int position) {
        if (position < 0 || position >= pics.length) {
            return;
        }
        vp.setCurrentItem(position);
    }

    /**
     * 实现图片的缩放
     *
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        opt.inSampleSize = 2;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }


    /**
     * 	设置当前的小点的位置
     */
    private void setCurDot(int positon) {
        // Nothing changes for an out-of-range position or the dot already selected; otherwise,
        // with currentIndex 0 and positon 2, dot 2 turns selected, dot 0 reverts and currentIndex
        // becomes 2.
        if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {
            return;
        }
        dots[positon].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = positon;
    }


    //当滑动状态改变时调用
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    //当前页面被滑动时调用
    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {

        //判断是否是最后一页，若是则显示按钮
        GoLogin.setVisibility(View.GONE);
        // Index 2 is the third and last page; because currentIndex changes only through setCurDot,
        // the button appears once that page is selected and is hidden on scroll callbacks
        // elsewhere.
        if (currentIndex == 2) {
            GoLogin.setVisibility(View.VISIBLE);
            GoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only when AppUtil.isFastClick() returns true does the click store
                    // IS_FIRST_START as true in the jumigroup preferences, start MainActivity with
                    // the Frist and page extras, and finish this activity.
                    if (AppUtil.isFastClick()) {
                        shared.put("IS_FIRST_START", true);
                        Intent intent = new Intent();
                        intent.setClass(GuideActivity.this, MainActivity.class);
                        intent.putExtra("Frist", "Frist");
                        intent.putExtra("page", "0");
                        startActivity(intent);
                        finish();
                    }
                }
            });
        } else {
            GoLogin.setVisibility(View.GONE);
        }
    }

    //新的页面被选中时调用
    @Override
    public void onPageSelected(int position) {
        //设置底部小点选中状态
        setCurDot(position);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int i = event.getKeyCode();
        // Returning true consumes the back key; every other key goes to the default dispatch.
        if (i == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

}
