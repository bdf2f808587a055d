/*
 * Reports a clicked item by its position alone, with no view or id.
 */
package com.belsavex.groupbuy.Interface;

public interface OnItemClickListener {
    void onItemClick(int position);
}
