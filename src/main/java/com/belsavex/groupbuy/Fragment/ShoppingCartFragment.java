/*
 * Shows a shopping cart screen with two lists: valid cart items in list1 and invalid items in
 * list, each wrapped by its own adapter. getList posts to the cart list endpoint, refills both
 * lists in place, refreshes the adapters, recomputes the checkout total and toggles the empty
 * layout; it runs on init, on a ShopCartRushEvent, when the fragment is shown again, and after a
 * successful delete or SKU update. Selection lives on each ShopCartBean's select flag: allSelect
 * and setAll write it, while initSettlement, submit, collect and deleteGoods read it. Changing an
 * item's SKU goes getSku, then initPopwindow, then updateSku, then getList. EventBus registration
 * in init is paired with unregistration in onDestroy.
 */
package com.belsavex.groupbuy.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belsavex.groupbuy.Base.BaseFragment;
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

/**
 * Implements ShopCartAdapter.Callback so the valid-item adapter can route clicks on an item's
 * views to click(View).
 */
public class ShoppingCartFragment extends BaseFragment implements ShopCartAdapter.Callback {


    AutoLinearLayout ll_title;
    TextView tv_manger;
    TextView title_name;
    ListView listView;
    ListView invalidListView;
    LinearLayout ll_editer;
    LinearLayout ll_unediter;
    TextView tv_collect;
    TextView tv_delete;
    TextView tv_num;
    TextView tv_all_num;
    RelativeLayout rl_end;
    RelativeLayout rl_error;
    RelativeLayout rl;
    private LoadingDialog loadingDialog;
    RelativeLayout rl_invalid;
    ImageView iv_select;
    TextView tv_all_money;
    /**
     * True while the cart is in management mode; setAll and the adapter use it to decide how
     * selection behaves.
     */
    private boolean editerType = false;
    /**
     * Rebuilt from scratch on every submit, so it only ever holds the items chosen for the current
     * checkout.
     */
    private ArrayList<SelectGoodbean> selecelist = new ArrayList<>();
    private ShopCartAdapter adapter;
    private ShopCartInvalidAdapter invalidAdapter;
    /**
     * Mirrors the select-all icon; allSelect, isSelect and isUnSelect keep the two in step.
     */
    private boolean isAllSelect = false;
    /**
     * Invalid items shown in invalidListView, while list1 holds the valid ones; both are the
     * instances handed to the adapters, so getList clears and refills them in place instead of
     * reassigning them.
     */
    private List<ShopCartBean> list = new ArrayList<>();
    private List<ShopCartBean> list1 = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Set by getSku to the SKU matching the tapped item and replaced by each pick in the popup;
     * the popup's submit sends its id.
     */
    private Jmsku selectedSku;
    TextView tv_tip;

    /**
     * Dispatches by view id; the confirmation dialog's type codes 1, 2 and 3 map to clearing
     * invalid items, deleting selected items and collecting selected items in showOneDialog.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_manger:
                // Toggling management mode swaps the two bottom bars and the button label, then
                // setEditState reapplies the selection under the new mode's rules.
                if (editerType == true) {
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
                setEditState();
                break;
            case R.id.iv_select:
                allSelect();
                // Totals are recomputed right after toggling so the price and count match the new
                // select flags.
                initSettlement();
                break;
            case R.id.tv_all_num:
                submit();
                break;
            case R.id.tv_collect:
                // Collect and delete only ask for confirmation when at least one valid item is
                // selected; otherwise a toast asks the user to pick goods.
                if (isHasSelect()) {
                    showOneDialog(3, "确定收藏该商品吗？");
                } else {
                    CustomToast.INSTANCE.showToast(getContext(), "请选择商品");
                }
                break;
            case R.id.tv_delete:
                if (isHasSelect()) {
                    showOneDialog(2, "确定删除该商品吗？");
                } else {
                    CustomToast.INSTANCE.showToast(getContext(), "请选择商品");
                }
                break;
            case R.id.tv_delete_invalid:
                showOneDialog(1, "确定清空失效商品吗？");
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Pushes the title bar down by the height returned by getNavigationBarHeight so it does
        // not sit under that bar.
        AutoRelativeLayout.LayoutParams l = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        l.setMargins(0, getNavigationBarHeight(getActivity()), 0, 0);
        ll_title.setLayoutParams(l);
        // Needed for onEvent to receive ShopCartRushEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(getContext());
        getList();
        title_name.setText("购物车");

        // The adapters wrap list1 and list directly, so in-place changes followed by
        // notifyDataSetChanged are enough to refresh them.
        adapter = new ShopCartAdapter(getContext(), list1, this, editerType);
        listView.setAdapter(adapter);
        invalidAdapter = new ShopCartInvalidAdapter(getContext(), list);
        invalidListView.setAdapter(invalidAdapter);
        invalidListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebviewActivity.class);
                // position indexes list because the invalid adapter wraps it; the goods detail
                // page is opened as a relative path inside WebviewActivity.
                intent.putExtra("url", "/Goods/GoodDetail/" + list.get(position).getGoodsId());
                intent.putExtra("type", "newPage");
                startActivity(intent);
            }
        });
        // Any state other than "isSelect" clears the select-all icon; each path then recomputes
        // totals. A quantity change only needs a recompute, while a deletion reloads the whole
        // cart from the server.
        adapter.setOnItemClickListener(new ShopCartAdapter.onItemClickListener1() {
            @Override
            public void onItemClick(View v, String state) {
                if (state.equals("isSelect")) {
                    isSelect();
                } else {
                    isUnSelect();
                }
                initSettlement();
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onaddItemClick(View v) {
                initSettlement();
            }

            @Override
            public void ondelectItemClick(View v) {
                getList();
            }
        });
    }


    /**
     * Builds the bottom popup for picking another SKU of a cart item; shopid is the cart entry id
     * and amount the current quantity, both passed unchanged to updateSku. It reads selectedSku
     * for the name, price and image, so getSku must set it first; isSelect is false when that SKU
     * has no stock, and then the selector starts with nothing preselected.
     */
    private void initPopwindow(List<Jmsku> list, final int shopid, final int amount, boolean isSelect) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.pop_select_sku, null);
        SkuSelectScrollView tw = (SkuSelectScrollView) convertView.findViewById(R.id.sku);
        TextView tv_submit = convertView.findViewById(R.id.tv_submit);
        final TextView tv_name = convertView.findViewById(R.id.tv_name);
        final ImageView iv_good = convertView.findViewById(R.id.iv_good);
        final TextView tv_money = convertView.findViewById(R.id.tv_money);
        RelativeLayout rl_close = convertView.findViewById(R.id.rl_close);
        convertView.setFocusable(true);
        convertView.setFocusableInTouchMode(true);
        //自定义参数
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);

        // Outside touches do not dismiss it, so the popup only closes through the back key,
        // rl_close or the submit button.
        popupWindow.setOutsideTouchable(false);
        //添加PopupWindow窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        //进入退出动画
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        //设置背景颜色变暗
        backgroundAlpha(0.5f);


        // Consumes the back key so it closes the popup instead of reaching the activity.
        convertView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                if (keycode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        tw.setSkuList(list);
        if (isSelect) {
            tw.setSelectedSku(selectedSku);
        }
        tv_name.setText(selectedSku.getSkuName());
        tv_money.setText("¥" + selectedSku.getGoodsPrice());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.ic_good_default);
        requestOptions.error(R.mipmap.ic_good_default);
        // With DiskCacheStrategy.NONE Glide keeps no disk copy, so the SKU image is fetched again
        // each time.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        //loading&错误图片
        Glide.with(this).load(selectedSku.getGoodsPropertyImage())
                .apply(requestOptions)
                .into(iv_good);
        tw.setListener(new OnSkuListener() {
            @Override
            public void onSkuSelected(Jmsku sku) {
                // Each pick overwrites selectedSku, so submit sends whichever SKU was chosen last.
                selectedSku = sku;
                tv_name.setText(selectedSku.getSkuName());
                tv_money.setText("¥" + selectedSku.getGoodsPrice());
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.ic_good_default);
                requestOptions.error(R.mipmap.ic_good_default);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                //loading&错误图片
                Glide.with(getContext()).load(selectedSku.getGoodsPropertyImage())
                        .apply(requestOptions)
                        .into(iv_good);
            }


            @Override
            public void onSelect(Jmsku.GoodsSkuPropertyValueBean goodsSkuPropertyValueBean) {
            }

            @Override
            public void onUnselected(Jmsku.GoodsSkuPropertyValueBean goodsSkuPropertyValueBean) {
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Sends the chosen SKU id as goodsId with the unchanged quantity and cart id; a
                // successful update reloads the cart.
                updateSku(selectedSku.getSkuId(), amount, shopid);
            }
        });
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }

        });
        //显示PopupWindow
        popupWindow.showAtLocation(rl, Gravity.CENTER, 0, 0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoppingcart;
    }

    /**
     * The view's tag holds the item's index in list1. Taps on ll_good_type always open the SKU
     * popup. Other views open it only when the item's stock is exactly 0; otherwise they open the
     * goods detail page with a "/reChoose" suffix. getSku receives the item's getId, which it
     * sends as goodsSkuId.
     */
    @Override
    public void click(View v) {
        if (v.getId() == R.id.ll_good_type) {
            getSku(list1.get((Integer) v.getTag()).getId(), list1.get((Integer) v.getTag()).getShoppingCartId(), list1.get((Integer) v.getTag()).getAmount());
        } else {
            if (list1.get((Integer) v.getTag()).getSaleStockQuantity() == 0) {
                getSku(list1.get((Integer) v.getTag()).getId(), list1.get((Integer) v.getTag()).getShoppingCartId(), list1.get((Integer) v.getTag()).getAmount());
            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebviewActivity.class);
                intent.putExtra("url", "/Goods/GoodDetail/" + list1.get((Integer) v.getTag()).getGoodsId() + "/reChoose");
                intent.putExtra("type", "newPage");
                getContext().startActivity(intent);
            }
        }

    }

    /**
     * Shows a confirmation dialog whose confirm button runs the action for type 1, 2 or 3 and then
     * dismisses it. Any other type just closes the dialog.
     */
    public void showOneDialog(final int type, String title) {
        final Dialog builder = new Dialog(getContext(), R.style.Tips);
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_realname, null);
        builder.setContentView(view1);
        builder.show();
        Button but_true = (Button) view1.findViewById(R.id.but_true);
        Button but_false = (Button) view1.findViewById(R.id.but_false);
        but_true.setText("确定");
        TextView tv_title = view1.findViewById(R.id.dialog_content);
        tv_title.setText(title);
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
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
                builder.dismiss();
            }
        });
    }

    /**
     * Fetches all SKUs of the item's goods and opens the popup. The entry whose skuId equals
     * goodsId becomes selectedSku, and its stock decides the popup's isSelect flag. For example,
     * with SKUs 11 (stock 5) and 12 (stock 0) and goodsId 12, selectedSku is 12 and the popup
     * opens without a preselection. The loading dialog is cancelled in both branches.
     */
    private void getSku(final int goodsId, final int shopcartId, final int amount) {
        loadingDialog.loading();
        Map<String, String> params = new HashMap<>();
        params.put("goodsSkuId", goodsId + "");
        params.put("uid", "");
        HttpRequest.translateget(getActivity(), params, MyApplication.PORT + "commodity-provider/commodity/goodsDetail/sku",
                0, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestId, String result, Exception error) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject.getString("code").trim().equals("200")) {
                            loadingDialog.cancel();
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("goodsSkus");
                            List<Jmsku> list = new ArrayList<>();
                            boolean is = true;
                            for (int i = 0; i < jsonArray.size(); i++) {
                                Jmsku sku = jsonArray.getObject(i, Jmsku.class);
                                if (goodsId == sku.getSkuId()) {
                                    selectedSku = sku;
                                    if (sku.getSaleStockQuantity() <= 0) {
                                        is = false;
                                    } else {
                                        is = true;

                                    }
                                }
                                // Every SKU is added, including the matched one, so the selector
                                // shows the full set.
                                list.add(sku);
                            }
                            initPopwindow(list, shopcartId, amount, is);
                        } else {
                            loadingDialog.cancel();

                            CustomToast.INSTANCE.showToast(getContext(), jsonObject.getString("message"));
                        }

                    }

                });
    }

    //删除失效商品
    private void deleteInvalidGoods() {
        // Joins every invalid item's id with commas, drops the trailing comma and wraps the result
        // as JSON. For example, ids 3 and 8 give "3,8," then "3,8" then {"goodsIds": [3,8]}, which
        // is passed as the only value under an empty key.
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getId() + ",");
        }
        String s = sb.toString();
        String ids = s.substring(0, s.length() - 1);
        String s1 = "{\"goodsIds\": [" + ids + "]}";
        Map<String, String> params = new HashMap<>();
        params.put("", s1);
        HttpRequest.registerpostJson(getActivity(), params, MyApplication.PORT + "order-provider/api/order/shopping-cart/delete",
                1, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestId, String result, Exception error) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject.getString("code").trim().equals("200")) {
                            // The list is reloaded only when the server returns code 200 and data
                            // true; any other reply leaves the screen unchanged.
                            if (jsonObject.getBoolean("data")) {
                                getList();
                            }

                        }
                    }

                });
    }
    /**
     * Any ShopCartRushEvent posted on the default bus reloads the cart, delivered on the main
     * thread so the views can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件
    public void onEvent(ShopCartRushEvent event) {
        getList();
    }
    //获取购物车列表
    public void getList() {
        // The loading dialog shown here is cancelled in both the success and error branches of the
        // response.
        loadingDialog.loading();
        HashMap<String, String> params = new HashMap<>();
        HttpRequest.registerpost(getActivity(), params, MyApplication.PORT + "order-provider/api/order/shopping-cart/list",
                1, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestId, String result, Exception error) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject.getString("code").trim().equals("200")) {
                            loadingDialog.cancel();
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("shoppingCart");

                            JSONArray jsonArray1 = jsonObject1.getJSONArray("shoppingCartInvalid");
                            // A missing or empty valid array clears list1, so stale items do not
                            // survive a reload.
                            if (jsonArray != null && jsonArray.size() > 0) {

                                list1.clear();

                                for (int i = 0; i < jsonArray.size(); i++) {
                                    ShopCartBean shopCartBean = jsonArray.getObject(i, ShopCartBean.class);
                                    list1.add(shopCartBean);
                                }
                                // After a refill the totals are recomputed and the select-all icon
                                // is reset.
                                adapter.notifyDataSetChanged();
                                initSettlement();
                                isUnSelect();

                            } else {
                                list1.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // The invalid section is hidden entirely when the server sends no
                            // invalid items, and its header count follows list.size().
                            if (jsonArray1 != null && jsonArray1.size() > 0) {
                                list.clear();
                                for (int i = 0; i < jsonArray1.size(); i++) {
                                    ShopCartBean shopCartBean = jsonArray1.getObject(i, ShopCartBean.class);
                                    list.add(shopCartBean);
                                }
                                invalidAdapter.notifyDataSetChanged();
                                rl_invalid.setVisibility(View.VISIBLE);
                                tv_num.setText("失效商品" + list.size() + "件");
                            } else {
                                list.clear();
                                rl_invalid.setVisibility(View.GONE);
                                invalidAdapter.notifyDataSetChanged();
                            }
                            // The empty layout appears only when both lists are empty; otherwise
                            // the checkout bar is shown.
                            if (list.isEmpty() && list1.isEmpty()) {
                                rl_error.setVisibility(View.VISIBLE);
                                rl_end.setVisibility(View.GONE);
                                showErrorLayout(rl_error, null, jsonObject.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);

                            } else {
                                rl_end.setVisibility(View.VISIBLE);
                                rl_error.setVisibility(View.GONE);
                            }

                        } else {
                            CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                            loadingDialog.cancel();
                        }
                    }


                });
    }


    /**
     * Gathers selected items into SelectGoodbean entries (amount, getId as goodsId, empty
     * remarks), serializes them into a JSON string with invoiceId and receiverId set to 0, and
     * routes to /order/confirm_order with iscart 1 and activityType 0. With nothing selected it
     * does nothing.
     */
    private void submit() {
        selecelist.clear();
        int num = 0;
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isSelect()) {
                num++;
                SelectGoodbean selectGoodbean = new SelectGoodbean();
                selectGoodbean.setGoodsAmount(list1.get(i).getAmount());
                selectGoodbean.setGoodsId(list1.get(i).getId());
                selectGoodbean.setRemarks("");
                selecelist.add(selectGoodbean);
            }
        }
        if (num == 0) {
        } else {
            String str = "{\"goodsList\": " + JSON.toJSONString(selecelist) + "," +
                    "\"invoiceId\": 0," +
                    "\"receiverId\": 0}";
            ARouter.getInstance().build("/order/confirm_order").withString("info", str).withInt("iscart", 1).withInt("activityType", 0).navigation();
        }
    }

    /**
     * Builds a comma list of selected items' getGoodsId values, unlike deleteGoods which uses
     * getId; for example 10 and 12 become "10,12," then "10,12". It is sent as the goodsIds form
     * field and reports success or the server message by toast.
     */
    private void collect() {
        String ids = "";
        int num = 0;
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isSelect()) {
                num++;
                ids += (list1.get(i).getGoodsId() + ",");
            }
        }
        // With no selection no request is made.
        if (num == 0) {
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("goodsIds", ids.substring(0, ids.length() - 1));
            HttpRequest.registerpost(getActivity(), params, MyApplication.PORT + "commodity-provider/api/commodity/goods/serve/favorites/batch"
                    , 1, new OnHttpResponseListener() {
                        @Override
                        public void onHttpResponse(int requestId, String result, Exception error) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.getString("code").trim().equals("200")) {
                                CustomToast.INSTANCE.showToast(getContext(), "收藏成功！");
                            } else {
                                CustomToast.INSTANCE.showToast(getContext(), jsonObject.getString("message"));
                            }
                        }
                    });
        }

    }

    /**
     * Reloads whenever the fragment becomes visible again through show or hide, so changes made
     * elsewhere appear.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getList();
        }
    }

    /**
     * Sends the new SKU id with the existing quantity and cart entry id; the cart reloads only on
     * code 200 with data true.
     */
    private void updateSku(int id, int num, int shop) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", num);
        params.put("goodsId", id);
        params.put("shoppingCartId", shop);
        HttpRequest.registerpost(getActivity(), params, MyApplication.PORT + "order-provider/api/order/shopping-cart/update"
                , 1, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestId, String result, Exception error) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                            if (jsonObject.getBoolean("data")) {
                                getList();
                            }
                        }
                    }
                });
    }

    //全选商品方法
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
     * 切换到编辑状态
     */
    private void setEditState() {
        // Reapplies the current select-all state under the new mode. For example, leaving
        // management mode with everything selected deselects items that are out of stock or over
        // stock.
        if (isAllSelect) {
            setAll(true);
        } else {
            setAll(false);
        }
        adapter.setEditType(editerType);
        adapter.notifyDataSetChanged();
    }

    /**
     * In management mode every item takes isDo. Otherwise an item with stock at or below 0, or a
     * quantity above its stock, is set to unselected whatever isDo is; for example, stock 3 with
     * amount 5 stays unselected even when isDo is true.
     */
    public void setAll(boolean isDo) {
        for (int i = 0; i < list1.size(); i++) {
            if (editerType == true) {
                list1.get(i).setSelect(isDo);
            } else {
                if (list1.get(i).getSaleStockQuantity() <= 0 || list1.get(i).getAmount() > list1.get(i).getSaleStockQuantity()) {
                    list1.get(i).setSelect(false);
                } else {
                    list1.get(i).setSelect(isDo);
                }
            }
        }
    }


    /**
     * Only updates the icon and flag; the items' select flags are left as they are.
     */
    public void isSelect() {
        iv_select.setImageResource(R.mipmap.ic_select);
        isAllSelect = true;
    }

    public void isUnSelect() {
        iv_select.setImageResource(R.mipmap.ic_unselect);
        isAllSelect = false;
    }

    /**
     * Sums price times amount over selected items that have stock and a quantity within it, and
     * counts them. For example, item A priced 12.50 with amount 2 and stock 10 adds 25.00, while a
     * selected item B with stock 0 is skipped, giving "¥25.00" and a count of 1. BigDecimal keeps
     * the sum exact before DecimalFormat prints two decimals.
     */
    public void initSettlement() {
        BigDecimal allmoney = new BigDecimal(0);
        int num = 0;
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isSelect()) {
                if (list1.get(i).getSaleStockQuantity() <= 0) {
                } else if (list1.get(i).getAmount() > list1.get(i).getSaleStockQuantity()) {
                } else {

                    num++;
                    allmoney = allmoney.add(list1.get(i).getGoodsPrice().multiply(
                            new BigDecimal(list1.get(i).getAmount())));
                }
            }
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // A count of 0 greys out and disables the checkout button and hides the tip, so submit
        // cannot be reached with nothing payable.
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
        tv_all_num.setText("结算（" + num + ")");
        adapter.notifyDataSetChanged();

    }

    /**
     * Deletes the selected valid items by their getId values, using the same JSON body format as
     * deleteInvalidGoods, and reloads on success.
     */
    private void deleteGoods() {
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isSelect()) {
                sb.append(list1.get(i).getId() + ",");
            }
        }
        String s = sb.toString();
        String ids = s.substring(0, s.length() - 1);
        String s1 = "{\"goodsIds\": [" + ids + "]}";
        Map<String, String> params = new HashMap<>();
        params.put("", s1);
        HttpRequest.registerpostJson(getActivity(), params, MyApplication.PORT + "order-provider/api/order/shopping-cart/delete",
                1, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestId, String result, Exception error) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject.getString("code").trim().equals("200")) {
                            if (jsonObject.getBoolean("data")) {
                                getList();
                            }

                        }
                    }

                });
    }

    /**
     * Returns true at the first selected valid item; an empty list1 yields false.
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
        // Pairs with the register call in init so the bus holds no reference to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
