// Stand-in for the android-sku library fork (com.wuhenzhizao.sku), written for this project.
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Jmsku;

/** Told when the user picks or drops a SKU in a SkuSelectScrollView. */
public interface OnSkuListener {

    /** A selected value was tapped again and is no longer selected. */
    void onUnselected(Jmsku.GoodsSkuPropertyValueBean unselectedValue);

    /** A value was selected. */
    void onSelect(Jmsku.GoodsSkuPropertyValueBean selectValue);

    /** A whole SKU is selected. */
    void onSkuSelected(Jmsku sku);
}
