/*
 * Hosts two tabbed pages, PingtaiStoreFragment and MyStoreFragment, in a ViewPager kept in step
 * with a SegmentTabLayout, above a banner carousel. init builds the pages first and then requests
 * store info. The response fills images with banner image URLs and list with each banner's jump
 * data at the same index, so a banner click at position i reads list entry i. The share button
 * builds a path from the stored uid and hands it to DialogUtil.shareXcxUrl.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belsavex.groupbuy.Activity.Storematerial.Fragment.MyStoreFragment;
import com.belsavex.groupbuy.Activity.Storematerial.Fragment.PingtaiStoreFragment;
import com.belsavex.groupbuy.Activity.XieyiActivity;
import com.belsavex.groupbuy.Adapter.ViewPagerAdater;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorematerialActivity extends BaseActivity {

    @BindView(R.id.tab)
    SegmentTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.text_share)
    TextView text_share;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Order must match the order of fragments in Addfragmet: tab 0 is PingtaiStoreFragment and tab
     * 1 is MyStoreFragment.
     */
    private String[] mtitles = {"平台", "自营"};
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdater adater;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private DialogUtil dialogUtil;

    /**
     * Raw list of image URL strings given to the banner. Index i pairs with entry i of list.
     */
    private List images = new ArrayList();
    /**
     * One map per banner, keyed jumpType, jumpUrl, jumpAppId, articleId and articleTitle.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storematerial;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // "jumigroup" is the same preferences name MyStoreFragment uses, so the uid read here
        // comes from the same store.
        sharedPreferencesHelper = new SharedPreferencesHelper(StorematerialActivity.this, "jumigroup");
        dialogUtil = new DialogUtil(StorematerialActivity.this);
        title.setText("素材助手");
        Addfragmet();

        getstoreinfo();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (AppUtil.isFastClick()) {
                    // Only jumpType "1" is handled, opening XieyiActivity with the article title
                    // and id. Other jump types, or a missing jumpType, do nothing.
                    if ("1".equals(list.get(position).get("jumpType"))) {
                        Intent intent = new Intent();
                        intent.setClass(StorematerialActivity.this, XieyiActivity.class);
                        intent.putExtra("title", list.get(position).get("articleTitle"));
                        intent.putExtra("id", list.get(position).get("articleId"));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Sends a GET with storeUid set to the saved uid, or "" if none is saved, using request code
     * 2. The callback acts only on that code. Entries are appended to images and list without
     * clearing them; init calls this once.
     */
    public void getstoreinfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("storeUid", sharedPreferencesHelper.getSharedPreference("uid", "").toString());
        HttpRequest.translateget(StorematerialActivity.this, map, MyApplication.PORT + "commodity-provider/api/store/my-goods/get-store-info", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                if (requestCode == 2) {
                    final JSONObject object = JSON.parseObject(resultJson);
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        // The banner is shown on any "200" reply, and hidden again below if the
                        // banners array is empty.
                        banner.setVisibility(View.VISIBLE);
                        // data is itself parsed as an object, and its banners field holds the
                        // array.
                        JSONArray jsonArray = JSON.parseArray(JSON.parseObject(object.getString("data")).getString("banners"));
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                HashMap<String, String> map = new HashMap<>();
                                images.add(jsonArray.getJSONObject(i).getString("imageUrl"));
                                map.put("jumpType", jsonArray.getJSONObject(i).getString("jumpType"));
                                map.put("jumpUrl", jsonArray.getJSONObject(i).getString("jumpUrl"));
                                map.put("jumpAppId", jsonArray.getJSONObject(i).getString("jumpAppId"));
                                map.put("articleId", jsonArray.getJSONObject(i).getString("articleId"));
                                map.put("articleTitle", jsonArray.getJSONObject(i).getString("articleTitle"));

                                list.add(map);
                            }

                            banner.setVisibility(View.VISIBLE);
                            // The banner passes each entry of images to MyImageLoader, which loads
                            // it with Glide.
                            banner.setImageLoader(new MyImageLoader());
                            //设置图片集合
                            banner.setImages(images);
                            //设置banner动画效果
                            banner.setBannerAnimation(Transformer.Default);
                            //设置自动轮播
                            banner.isAutoPlay(true);
                            //设置轮播时间
                            banner.setDelayTime(2500);
                            //设置指示器位置（当banner模式中有指示器时）
                            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                            banner.setIndicatorGravity(BannerConfig.RIGHT);
                            //banner设置方法全部调用完毕时最后调用
                            banner.start();
                        } else {
                            banner.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-"200" reply only shows the server message, and the banner keeps
                        // its layout visibility.
                        CustomToast.INSTANCE.showToast(StorematerialActivity.this, object.getString("message"));
                    }
                }
            }
        });
    }

    public class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Both offscreen-limit calls come to 2, and with only two pages neither page is torn down when
     * the tab changes. The tab listener drives the pager, and the page listener drives the tab
     * back, so a tap or a swipe leaves both on the same index.
     */
    private void Addfragmet() {
        fragments.add(new PingtaiStoreFragment());
        fragments.add(new MyStoreFragment());
        viewPager.setOffscreenPageLimit(2);
        tab.setTabData(mtitles);
        adater = new ViewPagerAdater(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adater);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A pager adapter over a given fragment list: getItem returns the fragment at that index, and
     * getCount is the list size.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_store:
                finish();
                break;
            case R.id.text_share:
                if (AppUtil.isFastClick()) {
                    if (InstallapkUtil.isWeixinAvilible(StorematerialActivity.this)) {
                        // shareOpenId is the saved uid parsed with Long.valueOf and multiplied by
                        // 999999999; for example, uid "12" gives 11999999988. An empty or
                        // non-numeric uid makes Long.valueOf throw NumberFormatException. Uids
                        // above roughly 9.2 billion wrap around the long range.
                        String xcxurl = "xxmPack/pages/source/manage/manage?type=visiter&storeUid=" + sharedPreferencesHelper.getSharedPreference("uid", "") + "&shareOpenId=" + Long.valueOf(sharedPreferencesHelper.getSharedPreference("uid", "").toString()) * 999999999;
                        // Unlike the per-goods share in MyStoreFragment, this passes an empty
                        // image string and a null bitmap.
                        dialogUtil.shareXcxUrl(StorematerialActivity.this, xcxurl, "", null, "示例商城购素材");
                    } else {
                        CustomToast.INSTANCE.showToast(StorematerialActivity.this, "请先安装微信");
                    }
                }
                break;
        }
    }
}
