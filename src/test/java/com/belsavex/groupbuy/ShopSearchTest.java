/*
 * Drives the search screens under Robolectric against a stub server, with every test logged in as
 * uid 1001. A search starts from MainActivity by feeding a JSON event to JSInterface. Each later
 * screen is built by hand from the intent the previous screen started, which started() takes from
 * the shadow activity. Results are checked through the visible text. The filter's answer is handed
 * to the results screen with receiveResult, and the results controller is kept so that screen can
 * be recreated. The self-operated goods test reads the activity's list field to check sorting and
 * paging.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.SearchActivity;
import com.belsavex.groupbuy.Activity.SearchresultActivity;
import com.belsavex.groupbuy.Activity.ShaixuanActivity;
import com.belsavex.groupbuy.Activity.ZiyingGoodsActivity;
import com.belsavex.groupbuy.Util.JSInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Search across the mall, Taobao, JD and PDD (history, price filter) and self-operated goods. */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        // Each test runs as uid 1001, logged in after the stub server is in place.
        AppDriver.login(1001);
    }

    /** Sends an event to the native side as an H5 page of MainActivity does. */
    static void fromH5(Activity main, String event) {
        // A new bridge over a throwaway WebView on the given activity receives the raw JSON
        // string. The native handler runs with that activity as its context and starts whatever
        // the event names.
        new JSInterface(main, null, new WebView(main), 1).pipeline(event);
    }

    /** The next activity the app started of this class (others started meanwhile are skipped). */
    static Intent started(Activity a, Class<?> c) throws Exception {
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] i = new Intent[1];
        // Each evaluation dequeues one started intent and drops it unless its class matches, so
        // intents of other activities started meanwhile are gone for later calls. The null test
        // comes first, so getComponent is only read on a real intent.
        AppDriver.waitFor(() -> (i[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null && i[0].getComponent().getClassName().equals(c.getName()));
        return i[0];
    }

    /** Taps a view and lets the main looper run (ButterKnife's debounce re-arms there). */
    static void click(View v) {
        v.performClick();
        // Two seconds of looper time are run, so anything posted with a delay up to that fires
        // before the next tap on the same view.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    static String text(Activity a) {
        return AppDriver.texts(a);
    }

    @Test
    public void searchShowsEachPlatformAndFiltersByPrice() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The event carries the target class name and status "0". The native side starts that
        // activity, and started() collects its intent.
        fromH5(main, "{\"eventName\":\"newNativePage\",\"status\":\"0\",\"className\":\"com.belsavex.groupbuy.Activity.SearchActivity\"}");
        // SearchActivity is built from the very intent the app made, so it gets the same extras as
        // on a device.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(main, SearchActivity.class)).setup().get();
        AppDriver.waitFor(() -> text(search).contains("保温杯"));

        // With the box empty, the search shows a toast and starts no results screen.
        click(search.findViewById(R.id.but_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edit_search)).setText("米");
        click(search.findViewById(R.id.but_search));
        // A one-character keyword is enough to start the results screen.
        Intent next = started(search, SearchresultActivity.class);
        // Searching also records the keyword, so the history area turns visible and lists it.
        assertEquals(View.VISIBLE, search.findViewById(R.id.auto_historysearch).getVisibility());
        assertTrue(text(search).contains("米"));

        // The controller is kept, not just the activity, so the same screen can be recreated
        // further down.
        org.robolectric.android.controller.ActivityController<SearchresultActivity> shown = Robolectric.buildActivity(SearchresultActivity.class, next).setup();
        SearchresultActivity result = shown.get();
        ViewPager pager = result.findViewById(R.id.view_pager);
        // The first page holds both rice items and not the earlier 保温杯, so the list comes from the
        // keyword.
        AppDriver.waitFor(() -> text(result).contains("五常大米 5kg 新米") && text(result).contains("有机小米 2.5kg"));
        assertFalse(text(result).contains("保温杯"));
        // Each pager index is one platform. Switching pages must load that platform's results for
        // the same keyword.
        pager.setCurrentItem(1);
        AppDriver.waitFor(() -> text(result).contains("泰国香米 10kg"));
        // The trailing newline anchors the amount at the end of a text piece, so a longer figure
        // such as ¥15.85 would not match.
        assertTrue(text(result).contains("¥15.8\n")); // earning: (89.00 - 10 coupon) x 20 % commission
        pager.setCurrentItem(2);
        AppDriver.waitFor(() -> text(result).contains("金龙鱼 大米 5kg"));
        pager.setCurrentItem(3);
        AppDriver.waitFor(() -> text(result).contains("大米 10斤 新米"));

        // The filter is opened from the first page, and its result applies to that page's list.
        pager.setCurrentItem(0);
        result.findViewById(R.id.autolinshaixuan).performClick();
        // The filter screen is started for a result, so its intent comes from the for-result queue
        // rather than from started().
        ShadowActivity.IntentForResult filter = Shadows.shadowOf(result).getNextStartedActivityForResult();
        ShaixuanActivity shaixuan = Robolectric.buildActivity(ShaixuanActivity.class, filter.intent).setup().get();
        ((EditText) shaixuan.findViewById(R.id.edit_di)).setText("50");
        ((EditText) shaixuan.findViewById(R.id.edit_gao)).setText("100");
        shaixuan.findViewById(R.id.btn_true).performClick();
        // Activities built separately are not linked, so the filter's result code and data are
        // handed to the results screen by hand. receiveResult matches the request by the intent
        // that started it.
        Shadows.shadowOf(result).receiveResult(filter.intent, Shadows.shadowOf(shaixuan).getResultCode(), Shadows.shadowOf(shaixuan).getResultIntent());
        // With 50–100 set, the millet item drops out while the 5 kg rice stays, which shows a
        // filter was applied rather than the list being cleared.
        AppDriver.waitFor(() -> !text(result).contains("有机小米 2.5kg"));
        assertTrue(text(result).contains("五常大米 5kg 新米"));

        // turning the screen keeps the keyword on every platform's page
        SearchresultActivity turned = shown.recreate().get();
        // The recreated activity has new views, so the pager is looked up again; the old one
        // belongs to the destroyed instance.
        ViewPager again = turned.findViewById(R.id.view_pager);
        again.setCurrentItem(1);
        AppDriver.waitFor(() -> text(turned).contains("泰国香米 10kg"));
        again.setCurrentItem(2);
        AppDriver.waitFor(() -> text(turned).contains("金龙鱼 大米 5kg"));
        assertFalse(text(turned).contains("保温杯"));
    }

    @Test
    public void selfOperatedGoodsPageAndSort() throws Exception {
        ZiyingGoodsActivity ziying = Robolectric.buildActivity(ZiyingGoodsActivity.class).setup().get();
        // Built without an intent, the screen loads its first page by itself: ten items, none of
        // them from the search fixtures.
        AppDriver.waitFor(() -> ziying.list.size() == 10);
        assertFalse(text(ziying).contains("有机小米"));
        // The price sort reloads the list with the rice cooker first.
        ziying.findViewById(R.id.autojiage).performClick();
        AppDriver.waitFor(() -> "家用电饭煲 4L".equals(ziying.list.get(0).get("product_name")));
        // Asking for page 2 directly, with a descending price sort, appends six items to the ten
        // already held, giving 16.
        ziying.getData(2, "", "", "desc", "goods_price");
        AppDriver.waitFor(() -> ziying.list.size() == 16);
    }
}
