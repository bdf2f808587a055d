/*
 * Runs the shopping cart screen. It loads the cart from the server into two lists: list1 holds
 * valid rows shown in listView, and list holds invalid rows shown in invalidListView. It keeps the
 * select-all icon, the settlement total and the checkout button in step with the selected rows.
 * Delete, collect and clear-invalid actions go through a confirmation dialog and then a POST, and
 * successful deletes and SKU changes reload everything through getList. Changing a row's SKU goes
 * from getSku to initPopwindow to updateSku. The activity registers with EventBus in init,
 * unregisters in onDestroy, and reloads on each ShopCartRushEvent.
 */
package com.belsavex.groupbuy.Activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Adapter.ShopCartAdapter;
import com.belsavex.groupbuy.Adapter.ShopCartInvalidAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.SelectGoodbean;
import com.belsavex.groupbuy.Model.ShopCartBean;
import com.belsavex.groupbuy.Model.ShopCartRushEvent;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.wega.library.loadingDialog.LoadingDialog;
import com.wuhenzhizao.sku.bean.Jmsku;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements ShopCartAdapter.Callback so that clicks on views inside a cart row arrive in click(),
 * with the row position carried as the view's tag.
 */
public class ShopCartActivity extends BaseActivity implements ShopCartAdapter.Callback {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_end)
    RelativeLayout rl_end;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.title_manger)
    TextView tv_manger;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.ll_unediter)
    LinearLayout ll_unediter;
    @BindView(R.id.ll_editer)
    LinearLayout ll_editer;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_error)
    RelativeLayout rl_error;
    @BindView(R.id.ll_title)
    AutoLinearLayout ll_title;
    @BindView(R.id.invalidList)
    ListView invalidListView;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.rl_invalid)
    RelativeLayout rl_invalid;
    /**
     * Rebuilt from scratch on every submit from the selected rows of list1, then serialized into
     * the order info string.
     */
    private List<SelectGoodbean> selecelist = new ArrayList<>();
    private ShopCartAdapter adapter;
    private ShopCartInvalidAdapter invalidAdapter;
    /**
     * Mirrors the select-all icon. allSelect toggles it, isSelect and isUnSelect force it, and
     * every successful getList resets it to false.
     */
    private boolean isAllSelect = false;
    /**
     * Invalid cart rows, shared by reference with invalidAdapter, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private List<ShopCartBean> list = new ArrayList<>();
    /**
     * Valid cart rows, shared by reference with ShopCartAdapter; click() indexes into it by
     * position, so it must stay in the adapter's order.
     */
    private List<ShopCartBean> list1 = new ArrayList<>();
    /**
     * Set by getSku to the SKU matching the tapped row and then replaced by each pick in the
     * popup; initPopwindow reads it, so getSku must run first.
     */
    private Jmsku selectedSku;
    /**
     * True while the screen is in manage mode. It decides which bottom bar shows and which
     * selection rule setAll applies.
     */
    private boolean editerType = false;
    private PopupWindow popupWindow;

    private LoadingDialog loadingDialog;

    /**
     * One handler for the bottom bar and title buttons; the confirmation dialog types are 1 for
     * clearing invalid rows, 2 for deleting selected rows and 3 for collecting them.
     */
    @OnClick({R.id.iv_select, R.id.title_close, R.id.title_manger, R.id.tv_all_num, R.id.tv_collect, R.id.tv_delete, R.id.tv_delete_invalid})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_select:
                // Totals are recomputed right after toggling so the amount and checkout count
                // match the new selection.
                allSelect();
                initSettlement();
                break;
            case R.id.title_close:
                finish();
                break;
            case R.id.title_manger:
                // Swaps between the edit bar and the normal bar and flips the title button label
                // to match.
                if (editerType) {
                    ll_editer.setVisibility(View.GONE);
                    ll_unediter.setVisibility(View.VISIBLE);
                    editerType = false;
                    tv_manger.setText("管理");
                } else {
                    ll_editer.setVisibility(View.VISIBLE);
                    ll_unediter.setVisibility(View.GONE);
                    editerType = true;
                    tv_manger.setText("取消");
                }
                // Re-applies the current select-all state under the new mode's rule, because
                // normal mode drops rows that are out of stock or over stock.
                setEditState();
                break;
            case R.id.tv_all_num:
                submit();
                break;
            case R.id.tv_collect:
                // Collect and delete need at least one selected row; otherwise only a toast is
                // shown and no dialog opens.
                if (isHasSelect()) {
                    showOneDialog(3, "确定收藏该商品吗？");
                } else {
                    CustomToast.INSTANCE.showToast(ShopCartActivity.this, "请选择商品");
                }
                break;
            case R.id.tv_delete:
                if (isHasSelect()) {
                    showOneDialog(2, "确定删除该商品吗？");
                } else {
                    CustomToast.INSTANCE.showToast(ShopCartActivity.this, "请选择商品");
                }
                break;
            case R.id.tv_delete_invalid:
                showOneDialog(1, "确定清空失效商品吗？");
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoppingcart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pushes the title bar down by the value from getNavigationBarHeight, using a top margin
        // on fresh layout params.
        AutoRelativeLayout.LayoutParams laiLayoutParams = new AutoRelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        laiLayoutParams.setMargins(0, getNavigationBarHeight(this), 0, 0);
        ll_title.setLayoutParams(laiLayoutParams);

        // Registration is paired with the unregister in onDestroy; onEvent depends on it.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        getList();
        title_name.setText("购物车");
        title_close.setVisibility(View.VISIBLE);
        // The adapter gets list1 by reference, this activity as its Callback, and the initial edit
        // flag, which setEditState later updates.
        adapter = new ShopCartAdapter(ShopCartActivity.this, list1, ShopCartActivity.this, editerType);
        listView.setAdapter(adapter);
        invalidAdapter = new ShopCartInvalidAdapter(ShopCartActivity.this, list);
        invalidListView.setAdapter(invalidAdapter);
        invalidListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.setClass(ShopCartActivity.this, WebviewActivity.class);
                // Opens the detail page of the tapped invalid row, building the path from its
                // goodsId.
                intent.putExtra("url", "/Goods/GoodDetail/" + list.get(position).getGoodsId());
                intent.putExtra("type", "newPage");
                startActivity(intent);

            }
        });
        // The adapter reports "isSelect" when the select-all icon should turn on; any other tag
        // turns it off. The totals are recomputed in both cases.
        adapter.setOnItemClickListener(new ShopCartAdapter.onItemClickListener1() {
            @Override
            public void onItemClick(View view, String tag) {
                if (tag.equals("isSelect")) {
                    isSelect();
                } else {
                    isUnSelect();
                }
                initSettlement();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onaddItemClick(View view) {
                initSettlement();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void ondelectItemClick(View view) {
                // A delete from inside a row reloads the whole cart instead of patching the lists
                // locally.
                getList();
            }
        });
    }


    /**
     * Builds and shows the SKU picker for one cart row. shopcartid and amount pass straight
     * through to updateSku on confirm, and stockstatus decides whether the current SKU is
     * preselected.
     */
    private void initPopwindow(List<Jmsku> list, int shopcartid, int amount, boolean stockstatus) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_select_sku, null);
        SkuSelectScrollView skuSelectScrollView = view.findViewById(R.id.sku);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        TextView tv_name = view.findViewById(R.id.tv_name);
        ImageView iv_good = view.findViewById(R.id.iv_good);
        TextView tv_money = view.findViewById(R.id.tv_money);
        RelativeLayout rl_close = view.findViewById(R.id.rl_close);


        view.setFocusable(true);
        view.setFocusableInTouchMode(true);


        // Uses a focusable window so that key events reach the content view's OnKeyListener, which
        // closes the picker on the back key.
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // 可以获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupwindow隐藏时恢复屏幕正常透明度
                backgroundAlpha(1.0f);
            }
        });

        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);


        //popupwindow展示的时候改变屏幕透明度
        backgroundAlpha(0.5f);


        view.setOnKeyListener(new View.OnKeyListener() {
                                  @Override
                                  public boolean onKey(View v, int keyCode, KeyEvent event) {
                                      if (keyCode == KeyEvent.KEYCODE_BACK) {
                                          popupWindow.dismiss();
                                          return true;
                                      }
                                      return false;
                                  }
                              }
        );

        skuSelectScrollView.setSkuList(list);
        // Preselects the row's current SKU only when it has stock. The header still shows
        // selectedSku either way.
        if (stockstatus){
            skuSelectScrollView.setSelectedSku(selectedSku);
        }

        tv_name.setText(selectedSku.getSkuName());
        tv_money.setText("¥" + selectedSku.getGoodsPrice());

        RequestOptions request = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(ShopCartActivity.this).load(selectedSku.getGoodsPropertyImage()).apply(request).into(iv_good);

        // Each pick replaces selectedSku and refreshes the name, price and image, so confirming
        // always submits the latest pick.
        skuSelectScrollView.setListener(new OnSkuListener() {//list切换某一个值的状态时回调该接口
            @Override
            public void onSkuSelected(Jmsku sku) {
                selectedSku = sku;
                tv_name.setText(selectedSku.getSkuName());
                tv_money.setText("¥" + selectedSku.getGoodsPrice());
                RequestOptions request = new RequestOptions()
                        .placeholder(R.mipmap.ic_good_default)
                        .error(R.mipmap.ic_good_default)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(ShopCartActivity.this).load(selectedSku.getGoodsPropertyImage()).apply(request).into(iv_good);

            }

            @Override
            public void onSelect(Jmsku.GoodsSkuPropertyValueBean item) {

            }

            @Override
            public void onUnselected(Jmsku.GoodsSkuPropertyValueBean item) {
            }
        });


        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the picker first, then posts the chosen SKU id with the row's original
                // amount and cart id. The list refresh happens in updateSku's callback.
                popupWindow.dismiss();
                updateSku(selectedSku.getSkuId(),amount,shopcartid);
            }
        });

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(rl, Gravity.CENTER, 0, 0);
    }


    /**
     * The tag is the row's index in list1. Tapping the type area always opens the SKU picker. For
     * other views, a row with saleStockQuantity 0 also opens the picker, while a row with stock
     * opens the detail page in reChoose mode; for example, tag 2 with stock 0 calls getSku with
     * the id, cart id and amount of list1 at index 2.
     */
    @Override
    public void click(View v) {
        if (v.getId() == R.id.ll_good_type) {
            getSku(list1.get((Integer) v.getTag()).getId(), list1.get((Integer) v.getTag()).getShoppingCartId(), list1.get((Integer) v.getTag()).getAmount());
        } else {
            if (list1.get((Integer) v.getTag()).getSaleStockQuantity()==0){
                getSku(list1.get((Integer) v.getTag()).getId(), list1.get((Integer) v.getTag()).getShoppingCartId(), list1.get((Integer) v.getTag()).getAmount());
            }else {
                Intent intent = new Intent();
                intent.setClass(ShopCartActivity.this, WebviewActivity.class);
                intent.putExtra("url", "/Goods/GoodDetail/" + list1.get((Integer) v.getTag()).getGoodsId() + "/reChoose");
                intent.putExtra("type", "newPage");
                startActivity(intent);
            }
        }
    }


    /**
     * Shows a confirmation dialog whose OK button runs the action chosen by type; cancel only
     * closes it.
     */
    public void showOneDialog(final int type, String msg) {
        final Dialog dialog = new Dialog(this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(view);
        dialog.show();

        Button button = (Button) view.findViewById(R.id.but_true);
        Button cancle = (Button) view.findViewById(R.id.but_false);

        button.setText("确定");
        TextView textView = (TextView) view.findViewById(R.id.dialog_content);
        textView.setText(msg);


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        deleteInvalidGoods();
                        break;
                    case 2:
                        deleteGoods();
                        break;
                    case 3:
                        collect();
                        break;
                }
                // The action only starts a request, so the dialog closes before any response
                // arrives.
                dialog.dismiss();
            }
        });

    }


    /**
     * Fetches all SKUs of the goods for the given sku id with a GET. The loading dialog is
     * cancelled on both the success and the error branch.
     */
    private void getSku(final int skuid, final int shopcartId, final int amount) {
        loadingDialog.loading();
        Map<String, String> map = new HashMap<>();
        map.put("goodsSkuId", "" + skuid);
        map.put("uid", "");
        String url = MyApplication.PORT + "commodity-provider/commodity/goodsDetail/sku";
        HttpRequest.translateget(this, map, url, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int responseCode, String result, Exception error) {

                JSONObject jsonArray = JSON.parseObject(result);
                if (jsonArray.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    JSONObject object = jsonArray.getJSONObject("data");
                    JSONArray jsonArray1 = object.getJSONArray("goodsSkus");

                    // Starts true and only a SKU matching skuid with stock of 0 or less makes it
                    // false. If no SKU matches, selectedSku keeps its earlier value and the flag
                    // stays true.
                    boolean isSelect = true;
                    List<Jmsku> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray1.size(); i++) {
                        Jmsku goodbean = jsonArray1.getObject(i, Jmsku.class);
                        if (skuid==goodbean.getSkuId()){
                            selectedSku=goodbean;
                           if (goodbean.getSaleStockQuantity()>0){
                               isSelect=true;
                           }else {
                               isSelect=false;
                           }
                        }
                        list.add(goodbean);
                    }
                    initPopwindow(list, shopcartId, amount,isSelect);
                } else {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(ShopCartActivity.this, jsonArray.getString("message"));
                }
            }
        });
    }


    /**
     * Delivered on the main thread, so getList can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartRushEvent event) {
        getList();
    }


    /**
     * Posts an empty form to the cart list endpoint and rebuilds both lists from the shoppingCart
     * and shoppingCartInvalid arrays in the response data.
     */
    public void getList() {
        //查询列表
        loadingDialog.loading();
        Map<String, String> map = new HashMap<>();
        String url = MyApplication.PORT + "order-provider/api/order/shopping-cart/list";
        HttpRequest.registerpost(this, map, url, 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int responseCode, String result, Exception error) {

                JSONObject jsonArray = JSON.parseObject(result);
                if (jsonArray.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    JSONObject jsonObject = jsonArray.getJSONObject("data");
                    JSONArray shoppingcart = jsonObject.getJSONArray("shoppingCart");
                    JSONArray shoppingcartinvalid = jsonObject.getJSONArray("shoppingCartInvalid");

                    // Both branches clear list1, so a missing or empty shoppingCart array leaves
                    // the valid list empty. isUnSelect then resets the select-all icon after every
                    // reload.
                    if (shoppingcart != null && shoppingcart.size() > 0) {
                        list1.clear();
                        for (int i = 0; i < shoppingcart.size(); i++) {
                            ShopCartBean bean = shoppingcart.getObject(i, ShopCartBean.class);
                            list1.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                        initSettlement();
                        isUnSelect();
                    } else {
                        list1.clear();
                        adapter.notifyDataSetChanged();
                        initSettlement();
                        isUnSelect();
                    }


                    // When invalid rows exist, their section is shown with a count label, for
                    // example 3 rows put 3 in the text; otherwise the section is hidden.
                    if (shoppingcartinvalid != null && shoppingcartinvalid.size() > 0) {
                        list.clear();
                        for (int i = 0; i < shoppingcartinvalid.size(); i++) {
                            ShopCartBean bean = shoppingcartinvalid.getObject(i, ShopCartBean.class);
                            list.add(bean);
                        }
                        invalidAdapter.notifyDataSetChanged();
                        rl_invalid.setVisibility(View.VISIBLE);
                        tv_num.setText("失效商品" + list.size() + "件");
                    } else {
                        list.clear();
                        rl_invalid.setVisibility(View.GONE);
                        invalidAdapter.notifyDataSetChanged();
                    }

                    // The empty-state layout appears only when both lists are empty; otherwise the
                    // settlement bar is shown instead.
                    if (list.isEmpty() && list1.isEmpty()) {
                        rl_error.setVisibility(View.VISIBLE);
                        rl_end.setVisibility(View.GONE);
                        showErrorLayout(rl_error, null, String.valueOf(jsonArray.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                    } else {

                        rl_end.setVisibility(View.VISIBLE);
                        rl_error.setVisibility(View.GONE);
                    }

                } else {
                    // Any non-200 code only hides the loading dialog; the lists and views keep
                    // their previous content.
                    loadingDialog.cancel();
                }
            }
        });
    }


    /**
     * Builds one entry per selected row with its amount and its getId value as goodsId, then
     * routes to order confirmation with iscart 1 and activityType 0. It returns silently when
     * nothing is selected.
     */
    private void submit() {
        selecelist.clear();
        int num = 0;
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isSelect()) {
                num++;
                SelectGoodbean goodbean = new SelectGoodbean();
                goodbean.setGoodsAmount(list1.get(i).getAmount());
                goodbean.setGoodsId(list1.get(i).getId());
                goodbean.setRemarks("");
                selecelist.add(goodbean);
            }
        }
        if (num == 0) {
            return;
        }
        // invoiceId and receiverId are sent as 0; with two selected rows, goodsList holds two
        // objects.
        String jsonstring = "{\"goodsList\": " + JSON.toJSONString(selecelist) + ",\"invoiceId\": 0,\"receiverId\": 0}";
        ARouter.getInstance().build("/order/confirm_order").withString("info", jsonstring).withInt("iscart", 1)
                .withInt("activityType",0).navigation();
    }


    /**
     * Joins the goodsId of every selected row with commas and trims the trailing comma, so ids 5
     * and 9 become "5,9". The num check guarantees the string is non-empty before substring runs.
     */
    private void collect() {
        String goods = "";
        int num = 0;
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isSelect()) {
                num++;
                goods = goods + list1.get(i).getGoodsId() + ",";
            }
        }
        if (num == 0) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsIds", goods.substring(0, goods.length() - 1));
        String url = MyApplication.PORT + "commodity-provider/api/commodity/goods/serve/favorites/batch";
        HttpRequest.registerpost(this, map, url, 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int responseCode, String result, Exception error) {
                JSONObject jsonArray = JSON.parseObject(result);
                if (jsonArray.getString("code").trim().equals("200")) {
                    CustomToast.INSTANCE.showToast(ShopCartActivity.this, "收藏成功！");
                } else {
                    CustomToast.INSTANCE.showToast(ShopCartActivity.this, jsonArray.getString("message"));
                }
            }
        });


    }


    /**
     * The goodsId parameter receives the chosen SKU id from the picker. The cart reloads only when
     * the code is 200 and data is true; any other response gives no feedback.
     */
    private void updateSku(final int goodsId, final int amount, final int shopcartId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("amount", amount);
        map.put("goodsId", goodsId);
        map.put("shoppingCartId", shopcartId);
        String url = MyApplication.PORT + "order-provider/api/order/shopping-cart/update";
        HttpRequest.registerpost(this, map, url, 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int responseCode, String result, Exception error) {
                JSONObject jsonArray = JSON.parseObject(result);
                if (String.valueOf(jsonArray.getString("code").trim()).equals("200")) {
                    if (jsonArray.getBoolean("data")) {
                        getList();
                    }
                }
            }
        });
    }


    /**
     * Flips the select-all state, applies it to the rows through setAll's mode rule, and updates
     * the icon.
     */
    private void allSelect() {
        if (isAllSelect) {
            setAll(false);
            isAllSelect = false;
            iv_select.setImageResource(R.mipmap.ic_unselect);
        } else {
            setAll(true);
            isAllSelect = true;
            iv_select.setImageResource(R.mipmap.ic_select);
        }

        adapter.notifyDataSetChanged();

    }


    /**
     * Re-applies the current select-all flag to every row, then passes the mode to the adapter so
     * rows redraw for it.
     */
    private void setEditState() {
        if (isAllSelect) {
            setAll(true);
        } else {
            setAll(false);
        }
        adapter.setEditType(editerType);
        adapter.notifyDataSetChanged();
    }


    /**
     * In edit mode every row takes the flag. In normal mode only rows with stock above 0 and
     * amount not above stock take it, and the rest are forced off; for example, a row with stock 3
     * and amount 5 stays unselected even under select-all.
     */
    public void setAll(boolean isselect) {
        for (int i = 0; i < list1.size(); i++) {
            if (editerType) {
                list1.get(i).setSelect(isselect);
            } else {
                if (list1.get(i).getSaleStockQuantity() > 0 && list1.get(i).getAmount() <= list1.get(i).getSaleStockQuantity()) {
                    list1.get(i).setSelect(isselect);
                } else {
                    list1.get(i).setSelect(false);
                }
            }
        }
    }

    /**
     * Only turns the icon and flag on; row selections are left unchanged.
     */
    public void isSelect() {
        iv_select.setImageResource(R.mipmap.ic_select);
        isAllSelect = true;
    }

    /**
     * Only turns the icon and flag off; row selections are left unchanged.
     */
    public void isUnSelect() {
        iv_select.setImageResource(R.mipmap.ic_unselect);
        isAllSelect = false;
    }


    /**
     * Counts and sums only rows that are selected, in stock, and within stock, which is the same
     * rule setAll uses in normal mode. Price times amount is added as BigDecimal; for example,
     * 12.50 times 2 plus 3.00 times 1 shows 28.00 with a count of 2.
     */
    public void initSettlement() {
        double num = 0;
        BigDecimal allmoney = new BigDecimal(0);
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isSelect() && list1.get(i).getSaleStockQuantity() > 0 && list1.get(i).getAmount() <= list1.get(i).getSaleStockQuantity()) {
                num++;
                allmoney = allmoney.add((list1.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(list1.get(i).getAmount()))));
            }

        }
        //设置保留位数
        DecimalFormat df = new DecimalFormat("0.00");
        // With no eligible rows, the checkout button turns grey and disabled and the tip hides;
        // otherwise the button turns red and enabled.
        if (num == 0) {
            tv_all_num.setBackgroundColor(Color.parseColor("#D8D8D8"));
            tv_all_num.setEnabled(false);
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_all_num.setBackgroundColor(Color.parseColor("#FF1E1E"));
            tv_all_num.setEnabled(true);
            tv_tip.setVisibility(View.VISIBLE);
        }
        tv_all_money.setText("¥" + df.format(allmoney));
        // num is a double counter, so it is cast to int for the label.
        tv_all_num.setText("结算（" + (int) num + ")");
        adapter.notifyDataSetChanged();
    }


    /**
     * Sends the getId value of every invalid row as a JSON body under an empty map key for
     * registerpostJson; ids 4 and 7 become {"goodsIds": [4,7]}. On success it reloads the cart.
     */
    private void deleteInvalidGoods() {
        StringBuffer ids = new StringBuffer("");
        for (int i = 0; i < list.size(); i++) {
            ids.append(list.get(i).getId() + ",");
        }
        String str = ids.toString();
        String stringBuilder = "{\"goodsIds\": [" + str.substring(0, str.length() - 1) + "]}";
        Map<String, String> map = new HashMap();
        map.put("", stringBuilder);
        String url = MyApplication.PORT + "order-provider/api/order/shopping-cart/delete";
        HttpRequest.registerpostJson(this, map, url, 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int responseCode, String result, Exception error) {
                JSONObject jsonArray = JSON.parseObject(result);
                if (jsonArray.getString("code").trim().equals("200") && jsonArray.getBoolean("data")) {
                    getList();
                }
            }
        });
    }


    /**
     * Builds the same JSON body from the selected rows only. The dialog that calls it opens only
     * after isHasSelect is true, so at least one id is present.
     */
    private void deleteGoods() {
        StringBuffer ids = new StringBuffer("");
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isSelect()) {
                ids.append(list1.get(i).getId() + ",");
            }
        }
        String str = ids.toString();
        String stringBuilder = "{\"goodsIds\": [" + str.substring(0, str.length() - 1) + "]}";
        Map<String, String> map = new HashMap<>();
        map.put("", stringBuilder);
        String url = MyApplication.PORT + "order-provider/api/order/shopping-cart/delete";
        HttpRequest.registerpostJson(this, map, url, 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int responseCode, String result, Exception error) {
                JSONObject jsonArray = JSON.parseObject(result);
                if (jsonArray.getString("code").trim().equals("200") && jsonArray.getBoolean("data")) {
                    getList();
                }
            }
        });
    }

    /**
     * True when any row in list1 is selected, whatever its stock.
     */
    private boolean isHasSelect() {
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isSelect()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus holds no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
