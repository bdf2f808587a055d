// Stand-in for the android-sku library fork (com.wuhenzhizao.sku), written for this project.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Jmsku;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the SKUs as rows, one selectable at a time. SKUs without stock are shown but cannot be
 * picked. Tapping a row selects it; tapping the selected row drops the selection.
 */
public class SkuSelectScrollView extends ScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#EF050B");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#BBBBBB");

    private final LinearLayout container;
    private final List<Jmsku> skuList = new ArrayList<>();
    private Jmsku selectedSku;
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /** Shows one row per SKU, none selected. */
    public void setSkuList(List<Jmsku> list) {
        skuList.clear();
        if (list != null) {
            skuList.addAll(list);
        }
        selectedSku = null;
        container.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (final Jmsku sku : skuList) {
            TextView row = new TextView(getContext());
            String name = !TextUtils.isEmpty(sku.getSpecName()) ? sku.getSpecName() : sku.getSkuName();
            row.setText(sku.getSaleStockQuantity() > 0 ? name : name + "（无货）");
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (10 * density);
            row.setPadding(pad, pad, pad, pad);
            row.setEnabled(sku.getSaleStockQuantity() > 0);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClicked(sku);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = (int) (8 * density);
            container.addView(row, lp);
        }
        updateRows();
    }

    /** Marks the SKU with the same skuId as selected, without telling the listener. */
    public void setSelectedSku(Jmsku sku) {
        selectedSku = null;
        if (sku != null) {
            for (Jmsku item : skuList) {
                if (item.getSkuId() == sku.getSkuId()) {
                    selectedSku = item;
                    break;
                }
            }
        }
        updateRows();
    }

    private void onRowClicked(Jmsku sku) {
        if (sku.getSaleStockQuantity() <= 0) {
            return;
        }
        if (selectedSku == sku) {
            selectedSku = null;
            updateRows();
            if (listener != null) {
                listener.onUnselected(valueOf(sku));
            }
        } else {
            selectedSku = sku;
            updateRows();
            if (listener != null) {
                listener.onSelect(valueOf(sku));
                listener.onSkuSelected(sku);
            }
        }
    }

    /** The SKU's first property value, or one made from its spec name when it lists none. */
    private static Jmsku.GoodsSkuPropertyValueBean valueOf(Jmsku sku) {
        List<Jmsku.GoodsSkuPropertyValueBean> values = sku.getGoodsSkuPropertyValue();
        if (values != null && !values.isEmpty()) {
            return values.get(0);
        }
        Jmsku.GoodsSkuPropertyValueBean value = new Jmsku.GoodsSkuPropertyValueBean();
        value.setPropertyValueName(sku.getSpecName());
        return value;
    }

    private void updateRows() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView row = (TextView) container.getChildAt(i);
            Jmsku sku = skuList.get(i);
            boolean selected = sku == selectedSku;
            int color = selected ? COLOR_SELECTED : (sku.getSaleStockQuantity() > 0 ? COLOR_NORMAL : COLOR_DISABLED);
            row.setTextColor(color);
            row.setSelected(selected);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selected ? Color.parseColor("#FFF0F0") : Color.parseColor("#F5F5F5"));
            bg.setStroke((int) Math.max(1, density), selected ? COLOR_SELECTED : Color.TRANSPARENT);
            bg.setCornerRadius(4 * density);
            row.setBackground(bg);
        }
    }
}
