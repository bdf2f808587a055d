/*
 * Runs a search screen with a text box, five tabs that each choose the "type" value sent with a
 * query, a saved-history tag panel and a grid of hot terms loaded from the server. Every way of
 * starting a search (search button, keyboard search action, history tag, hot term) opens
 * SearchresultActivity with request code 0, sending the query and the current pingtai. The history
 * is kept through RecordsDao and reloaded by initData, which refills recordList and pushes it into
 * the tag adapter. Returning from the result screen triggers another initData, so terms added
 * there also show up here. init must run before any click, because it creates the dialog, the DAO
 * and both typefaces that the handlers use.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.HotsearchAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MyGridView;
import com.belsavex.groupbuy.Util.RecordsDao;
import com.belsavex.groupbuy.Util.flowlayout.FlowLayout;
import com.belsavex.groupbuy.Util.flowlayout.TagAdapter;
import com.belsavex.groupbuy.Util.flowlayout.TagFlowLayout;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    @Bind(R.id.mouth_img)
    ImageView mouth_img;
    @Bind(R.id.mouth_text)
    TextView mouth_text;
    @Bind(R.id.mouth)
    AutoLinearLayout mouth;
    @Bind(R.id.but_finsh_history)
    ImageView but_finsh_history;
    @Bind(R.id.Tagflow_search)
    TagFlowLayout Tagflow_search;
    @Bind(R.id.auto_historysearch)
    AutoLinearLayout auto_historysearch;
    @Bind(R.id.gridview_search)
    MyGridView gridview_search;
    @Bind(R.id.edit_search)
    EditText edit_search;
    @Bind(R.id.but_search)
    TextView but_search;
    @Bind(R.id.but_close_search)
    ImageView but_close_search;
    /**
     * Created once in init and reused by delect, which replaces its content view on each call.
     */
    private Dialog dialog;
    /**
     * Medium-weight typeface that marks the selected tab; font1 is the regular face given to the
     * other four tabs.
     */
    private Typeface font;
    private Typeface font1;
    /**
     * Left null until init builds it after the first initData call, which is why initData checks
     * it before pushing data.
     */
    private TagAdapter mRecordsAdapter;
    private RecordsDao mRecordsDao;
    /**
     * Fixed account key handed to RecordsDao, so all saved history is stored under this one value.
     */
    private String username = "jumituan";
    /**
     * Cap on how many history entries initData asks RecordsDao for.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Backing list for the history tags; initData replaces this reference with the list RecordsDao
     * returns, and tag clicks index into it.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Hot terms as single-entry maps under the key "text_hotsearch", the same key the grid click
     * handler reads back.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private HotsearchAdapter adapter;
    /**
     * Sent as the "type" extra with every search; each tab click or the incoming "type" extra in
     * init overwrites it with a fixed string.
     */
    private String pingtai = "jumiziying";
    @Bind(R.id.today_img)
    ImageView today_img;
    @Bind(R.id.today_text)
    TextView today_text;
    @Bind(R.id.today)
    AutoLinearLayout today;
    @Bind(R.id.yesterday_text)
    TextView yesterday_text;
    @Bind(R.id.yesterday_img)
    ImageView yesterday_img;
    @Bind(R.id.yesterday)
    AutoLinearLayout yesterday;
    @Bind(R.id.week_img)
    ImageView week_img;
    @Bind(R.id.week_text)
    TextView week_text;
    @Bind(R.id.week)
    AutoLinearLayout week;
    @Bind(R.id.Lastmonth_img)
    ImageView Lastmonth_img;
    @Bind(R.id.Lastmonth_text)
    TextView Lastmonth_text;
    @Bind(R.id.Lastmonth)
    AutoLinearLayout Lastmonth;
    @Bind(R.id.but_close_edit)
    ImageView but_close_edit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    /**
     * One handler for all bound clicks; the five tab cases each restyle all five tabs so that
     * exactly one looks selected.
     */
    @OnClick({R.id.but_close_search, R.id.but_search, R.id.but_finsh_history, R.id.but_close_edit, R.id.today, R.id.yesterday, R.id.week, R.id.mouth, R.id.Lastmonth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_search:
                finish();
                break;
            // The trimmed text is saved to history, the tag panel is reloaded, and then the result
            // screen opens; blank or space-only input only shows a prompt toast. In both cases the
            // keyboard is hidden.
            case R.id.but_search:
                if (!edit_search.getText().toString().trim().equals("")) {
                    mRecordsDao.addRecords(edit_search.getText().toString().trim());
                    initData();
                    intent(edit_search.getText().toString().trim());
                } else {
                    CustomToast.INSTANCE.showToast(this,"请输入搜索内容");
                }
                hideInput();
                break;

            case R.id.but_finsh_history:
                if (dialog == null && dialog.isShowing()) {
                    return;
                }
                delect();
                break;
            case R.id.but_close_edit:
                // Clearing the text fires the TextWatcher in init, which hides this same clear
                // button again.
                edit_search.setText("");
                break;
            // Tab pattern: set pingtai, give the clicked label the medium face, red color, 40 px
            // size and the rounded highlight image, and reset the other four to the regular face,
            // 37 px, dark grey and a plain white drawable. Text size unit 0 is
            // TypedValue.COMPLEX_UNIT_PX, so these numbers are raw pixels, not sp.
            case R.id.today:
                pingtai = "taobao";
                today_text.setTypeface(font);
                yesterday_text.setTypeface(font1);
                week_text.setTypeface(font1);
                mouth_text.setTypeface(font1);
                Lastmonth_text.setTypeface(font1);
                today_text.setTextColor(getResources().getColor(R.color.colorF10812));
                // Only the selected label gets 40 px; the other four are reset to 37 px so that an
                // earlier selection does not stay enlarged.
                today_text.setTextSize(0, 40);
                yesterday_text.setTextSize(0, 37);
                week_text.setTextSize(0, 37);
                mouth_text.setTextSize(0, 37);
                Lastmonth_text.setTextSize(0, 37);
                today_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                yesterday_text.setTextColor(getResources().getColor(R.color.color333333));
                // A color resource loaded through getDrawable gives a solid drawable, which here
                // overwrites the highlight left by an earlier selection.
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color333333));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color333333));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color333333));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                break;
            // Same restyling as the case above, with the yesterday tab as the selected one.
            case R.id.yesterday:
                pingtai = "jumiziying";
                yesterday_text.setTypeface(font);
                today_text.setTypeface(font1);
                week_text.setTypeface(font1);
                mouth_text.setTypeface(font1);
                Lastmonth_text.setTypeface(font1);
                today_text.setTextSize(0, 37);
                yesterday_text.setTextSize(0, 40);
                week_text.setTextSize(0, 37);
                mouth_text.setTextSize(0, 37);
                Lastmonth_text.setTextSize(0, 37);
                yesterday_text.setTextColor(getResources().getColor(R.color.colorF10812));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color333333));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color333333));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color333333));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color333333));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                break;
            // Same restyling, with the week tab as the selected one.
            case R.id.week:
                pingtai = "jingdong";
                week_text.setTypeface(font);
                yesterday_text.setTypeface(font1);
                today_text.setTypeface(font1);
                mouth_text.setTypeface(font1);
                Lastmonth_text.setTypeface(font1);
                today_text.setTextSize(0, 37);
                yesterday_text.setTextSize(0, 37);
                mouth_text.setTextSize(0, 37);
                week_text.setTextSize(0, 40);
                Lastmonth_text.setTextSize(0, 37);
                week_text.setTextColor(getResources().getColor(R.color.colorF10812));
                week_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color333333));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                yesterday_text.setTextColor(getResources().getColor(R.color.color333333));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color333333));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color333333));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                break;
            // Same restyling, with the mouth tab as the selected one.
            case R.id.mouth:
                pingtai = "pinduoduo";
                mouth_text.setTypeface(font);
                week_text.setTypeface(font1);
                yesterday_text.setTypeface(font1);
                today_text.setTypeface(font1);
                Lastmonth_text.setTypeface(font1);
                today_text.setTextSize(0, 37);
                yesterday_text.setTextSize(0, 37);
                week_text.setTextSize(0, 37);
                Lastmonth_text.setTextSize(0, 37);
                mouth_text.setTextSize(0, 40);
                mouth_text.setTextColor(getResources().getColor(R.color.colorF10812));
                mouth_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color333333));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                yesterday_text.setTextColor(getResources().getColor(R.color.color333333));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color333333));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color333333));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                break;
            // Same restyling, with the Lastmonth tab as the selected one; no "type" extra in init
            // leads to this tab.
            case R.id.Lastmonth:
                pingtai = "weipinhui";
                Lastmonth_text.setTypeface(font);
                mouth_text.setTypeface(font1);
                week_text.setTypeface(font1);
                yesterday_text.setTypeface(font1);
                today_text.setTypeface(font1);
                today_text.setTextSize(0, 37);
                yesterday_text.setTextSize(0, 37);
                week_text.setTextSize(0, 37);
                mouth_text.setTextSize(0, 37);
                Lastmonth_text.setTextSize(0, 40);
                Lastmonth_text.setTextColor(getResources().getColor(R.color.colorF10812));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color333333));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                yesterday_text.setTextColor(getResources().getColor(R.color.color333333));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color333333));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color333333));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                break;
        }
    }

    /**
     * Setup order matters: the typefaces are created before the tab branch that applies them, and
     * initData runs once before mRecordsAdapter exists, so its null check skips the adapter on
     * that first pass.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Starting sizes put the today label at 40 px; the "type" branch below may move the
        // enlargement to another tab.
        today_text.setTextSize(0, 40);
        yesterday_text.setTextSize(0, 37);
        week_text.setTextSize(0, 37);
        mouth_text.setTextSize(0, 37);
        Lastmonth_text.setTextSize(0, 37);
        dialog = new Dialog(this, R.style.Tips);
        mRecordsDao = new RecordsDao(this, username);
        // The filter field is assigned at construction, so it is already set here even though it
        // is declared further down.
        edit_search.setFilters(new InputFilter[]{filter});
        font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        font1 = Typeface.create("sans-serif", Typeface.NORMAL);
        // Loads the history and shows or hides its panel before the tag adapter exists; recordList
        // then holds the returned list that the adapter below is built on.
        initData();
        // Extra mapping: "0" selects the yesterday tab, "1" the today tab, "2" the week tab, and
        // any other non-null value the mouth tab. Without the extra, pingtai keeps its initial
        // value and no tab is restyled beyond the sizes set above.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("0")) {
                pingtai = "jumiziying";
                yesterday_text.setTypeface(font);
                today_text.setTypeface(font1);
                week_text.setTypeface(font1);
                mouth_text.setTypeface(font1);
                Lastmonth_text.setTypeface(font1);
                today_text.setTextSize(0, 37);
                yesterday_text.setTextSize(0, 40);
                week_text.setTextSize(0, 37);
                mouth_text.setTextSize(0, 37);
                Lastmonth_text.setTextSize(0, 37);
                yesterday_text.setTextColor(getResources().getColor(R.color.colorF10812));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color333333));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color333333));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color333333));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color333333));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
            } else if (getIntent().getStringExtra("type").equals("1")) {
                pingtai = "taobao";
                today_text.setTypeface(font);
                yesterday_text.setTypeface(font1);
                week_text.setTypeface(font1);
                mouth_text.setTypeface(font1);
                Lastmonth_text.setTypeface(font1);
                today_text.setTextColor(getResources().getColor(R.color.colorF10812));
                today_text.setTextSize(0, 40);
                yesterday_text.setTextSize(0, 37);
                week_text.setTextSize(0, 37);
                mouth_text.setTextSize(0, 37);
                Lastmonth_text.setTextSize(0, 37);
                today_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                yesterday_text.setTextColor(getResources().getColor(R.color.color333333));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color333333));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color333333));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color333333));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
            } else if (getIntent().getStringExtra("type").equals("2")) {
                pingtai = "jingdong";
                week_text.setTypeface(font);
                yesterday_text.setTypeface(font1);
                today_text.setTypeface(font1);
                mouth_text.setTypeface(font1);
                Lastmonth_text.setTypeface(font1);
                today_text.setTextSize(0, 37);
                yesterday_text.setTextSize(0, 37);
                mouth_text.setTextSize(0, 37);
                week_text.setTextSize(0, 40);
                Lastmonth_text.setTextSize(0, 37);
                week_text.setTextColor(getResources().getColor(R.color.colorF10812));
                week_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color333333));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                yesterday_text.setTextColor(getResources().getColor(R.color.color333333));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color333333));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color333333));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
            } else {
                pingtai = "pinduoduo";
                mouth_text.setTypeface(font);
                week_text.setTypeface(font1);
                yesterday_text.setTypeface(font1);
                today_text.setTypeface(font1);
                Lastmonth_text.setTypeface(font1);
                today_text.setTextSize(0, 37);
                yesterday_text.setTextSize(0, 37);
                week_text.setTextSize(0, 37);
                Lastmonth_text.setTextSize(0, 37);
                mouth_text.setTextSize(0, 40);
                mouth_text.setTextColor(getResources().getColor(R.color.colorF10812));
                mouth_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color333333));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                yesterday_text.setTextColor(getResources().getColor(R.color.color333333));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color333333));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color333333));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
            }
        }
        // Only onTextChanged does work: the clear button shows when the trimmed text is non-empty,
        // so a box holding only spaces keeps it hidden.
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_search.getText().toString().trim().length() > 0) {
                    but_close_edit.setVisibility(View.VISIBLE);
                } else {
                    but_close_edit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the search-button branch of onClick for the keyboard's search key.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!edit_search.getText().toString().trim().equals("")) {
                        mRecordsDao.addRecords(edit_search.getText().toString().trim());
                        initData();
                        intent(edit_search.getText().toString().trim());
                    } else {
                        CustomToast.INSTANCE.showToast(SearchActivity.this,"请输入搜索内容");
                    }
                    hideInput();
                }
                // Returns true for every action id, not only search, so the editor consumes all
                // IME actions.
                return true;
            }
        });
        // Each history entry is drawn by inflating adapter_historysearch as a TextView and setting
        // its text to the entry.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView historyrecord = (TextView) LayoutInflater.from(SearchActivity.this).inflate(
                        R.layout.adapter_historysearch, Tagflow_search, false);
                historyrecord.setText(o);
                return historyrecord;
            }
        };
        Tagflow_search.setAdapter(mRecordsAdapter);
        // Tapping a history tag saves it again and opens results directly; the panel is not
        // reloaded here but in onActivityResult when the result screen returns.
        Tagflow_search.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                edit_search.setSelection(edit_search.length());
                mRecordsDao.addRecords(recordList.get(position));
                intent(recordList.get(position));
            }
        });
        // Issued once per init; each successful response appends to list rather than replacing it.
        hotsearch();
        // Builds the same intent as intent() inline, taking the term from the tapped map, then
        // records the term and reloads the history panel.
        gridview_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, SearchresultActivity.class);
                intent.putExtra("searchcontent", list.get(position).get("text_hotsearch"));
                intent.putExtra("type", pingtai);
                startActivityForResult(intent, 0);
                mRecordsDao.addRecords(list.get(position).get("text_hotsearch"));
                initData();
            }
        });
    }

    /**
     * Fills the shared dialog with a fresh confirmation layout each time it is called. Confirming
     * deletes every record stored under username and calls initData, which finds an empty list and
     * hides the history panel; cancelling only dismisses.
     */
    public void delect() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_delect, null);
        AutoRelativeLayout autorela = (AutoRelativeLayout) inflate.findViewById(R.id.autorela);
        TextView text_context = (TextView) inflate.findViewById(R.id.text_context);
        Button but_diss = (Button) inflate.findViewById(R.id.but_diss);
        TextView text_title = (TextView) inflate.findViewById(R.id.text_title);
        Button but_true = (Button) inflate.findViewById(R.id.but_true);
        text_title.setText("提醒");
        text_context.setText("确认删除吗？");
        // The cast requires autorela's parent in dialog_delect to be a LinearLayout; the height is
        // fixed at 140 dp in pixels, for example 420 px at density 3.0.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) autorela.getLayoutParams();
        linearParams.height = AppUtil.dip2px(this, 140);
        autorela.setLayoutParams(linearParams);
        dialog.setContentView(inflate);
        // The listeners are attached after show, which is fine because clicks are only handled
        // later on the main thread.
        dialog.show();
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setLimit(true) on the tag layout is called before the records are deleted.
                Tagflow_search.setLimit(true);
                mRecordsDao.deleteUsernameAllRecords();
                initData();
                dialog.dismiss();
            }
        });
        but_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * No schedulers are set, so subscribe runs the DAO query and onNext synchronously on the
     * calling thread, which here is the main thread. Callers see recordList and the panel
     * visibility already updated when this returns. onError is empty, so a failing query leaves
     * the previous list on screen.
     */
    private void initData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                e.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
                e.onComplete();
            }
        }).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<String> value) {
                // The old list is cleared before the reference is swapped for the DAO's new list.
                recordList.clear();
                recordList = value;
                // A null or empty result hides the whole history section, including the delete
                // button.
                if (recordList == null || recordList.size() == 0) {
                    auto_historysearch.setVisibility(View.GONE);
                } else {
                    auto_historysearch.setVisibility(View.VISIBLE);
                }
                // Null only during the first call from init, before the adapter is built.
                if (mRecordsAdapter != null) {
                    mRecordsAdapter.setData(recordList);
                    mRecordsAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Rejects newlines and emoji typed into the search box
    private InputFilter filter = new InputFilter() {
        // Returning "" drops the inserted text and returning null keeps it. The newline test
        // matches only when the inserted text is exactly one newline, so pasted text that contains
        // a newline among other characters is checked only for emoji.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().contentEquals("\n") || AppUtil.containsEmoji(source.toString())) {
                return "";
            }
            return null;
        }
    };

    /**
     * peekDecorView returns null if the window's decor view has not been created yet; in that case
     * there is nothing to take the token from and nothing is hidden.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * After this the DAO's database is closed, so no callback may use mRecordsDao once the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        CustomToast.INSTANCE.cancelToast();
    }

    /**
     * Sends a GET with no parameters to MyApplication.PORT plus the hot-label path, with request
     * code 0. A "200" code turns the "data" array into one map per string, and the grid adapter is
     * created on the first non-empty result and only notified after that. Any other code shows the
     * server's "message" as a toast.
     */
    public void hotsearch() {
        Map<String, String> param = new HashMap<String, String>();
        HttpRequest.translateget(this, param, MyApplication.PORT + "commodity-provider/commodity/goodsDetail/goodsHotSearchLabel", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                final JSONObject object = JSON.parseObject(resultJson);
                // The code is compared as a trimmed string, so a response whose "code" is "200"
                // passes.
                if (String.valueOf(object.getString("code").trim()).equals("200")) {
                    JSONArray strings = JSON.parseArray(object.getString("data"));
                    if (strings != null && strings.size() > 0) {
                        for (int i = 0; i < strings.size(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("text_hotsearch", strings.getString(i));
                            list.add(map);
                        }
                        if (adapter == null) {
                            adapter = new HotsearchAdapter(SearchActivity.this, list);
                            gridview_search.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    CustomToast.INSTANCE.showToast(SearchActivity.this,object.getString("message"));
                }
            }
        });
    }

    /**
     * Every search from this screen uses request code 0, so coming back from any result screen
     * reloads the history with entries added there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            initData();
        }
    }

    /**
     * Shared launcher for the search button, keyboard action and history tags; it sends the query
     * together with the pingtai current at the time of the call.
     */
    public void intent(String s) {
        Intent intent = new Intent();
        intent.setClass(this, SearchresultActivity.class);
        intent.putExtra("searchcontent", s);
        intent.putExtra("type", pingtai);
        startActivityForResult(intent, 0);
    }
}
