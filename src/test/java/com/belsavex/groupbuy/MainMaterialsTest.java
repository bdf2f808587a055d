/*
 * Checks the materials feature both on the main screen's tab and on the separate search screen.
 * Setup reuses MainScreenTest.setUp and signs in as uid 1001. The screen helpers start, tab,
 * shown, drive and next come from MainScreenTest, and list contents are read through
 * MainMessagesTest.inner.
 */
package com.belsavex.groupbuy;

import static com.belsavex.groupbuy.MainScreenTest.drive;
import static com.belsavex.groupbuy.MainScreenTest.next;
import static com.belsavex.groupbuy.MainScreenTest.shown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.myservice.SuCaiSearchActivity;
import com.belsavex.groupbuy.Activity.myservice.VideoDeatilActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Materials: the 素材圈 tab lists, searches and opens the stand-in's materials; the search screen plays a video. */
@RunWith(RobolectricTestRunner.class)
public class MainMaterialsTest {
    @Before
    public void setUp() throws Exception {
        new MainScreenTest().setUp();
        AppDriver.login(1001);
    }

    @Test
    public void materialsTabListsSearchesAndOpensGoods() throws Exception {
        MainActivity main = MainScreenTest.start(new Intent());
        // Tab index 2 holds the materials list, which starts with three items.
        MainScreenTest.tab(main, 2);
        View tab = shown(main).getView();
        ListView list = tab.findViewById(R.id.listview);
        drive(() -> MainMessagesTest.inner(list) != null && MainMessagesTest.inner(list).getCount() == 3);

        EditText search = tab.findViewById(R.id.et_search);
        // Searching with the box empty only toasts; searching for 空气炸锅 narrows the list to one
        // row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search.setText("空气炸锅");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        drive(() -> MainMessagesTest.inner(list).getCount() == 1);
        // The row view is created straight from the adapter with getView, so its click target
        // exists without any layout pass.
        View row = MainMessagesTest.inner(list).getView(0, null, list);
        assertEquals("家用空气炸锅4.5升", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.ll_good).performClick();
        Intent goods = next(main);
        assertEquals(WebviewActivity.class.getName(), goods.getComponent().getClassName());
        // ll_good opens WebviewActivity with a relative goods url that ends in the goods id, 2002
        // here.
        assertEquals("/Goods/GoodDetail/2002", goods.getStringExtra("url"));
    }

    @Test
    public void searchScreenFindsMaterialsAndPlaysVideo() throws Exception {
        SuCaiSearchActivity screen = Robolectric.buildActivity(SuCaiSearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_search)).setText("空气炸锅");
        screen.findViewById(R.id.but_search).performClick();
        RecyclerView list = screen.findViewById(R.id.listview);
        drive(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Creates and binds the first holder by hand so its rl_video view exists to be clicked.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.rl_video).performClick();
        Intent video = next(screen);
        assertEquals(VideoDeatilActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://img.media.example/sucai/fryer.mp4", video.getStringExtra("url"));
        // Building VideoDeatilActivity from that intent only has to succeed; nothing about it is
        // asserted.
        Robolectric.buildActivity(VideoDeatilActivity.class, video).setup();
    }
}
