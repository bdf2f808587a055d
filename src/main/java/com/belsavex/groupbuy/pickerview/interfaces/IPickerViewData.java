package com.belsavex.groupbuy.pickerview.interfaces;

/**
 * An item that tells the options picker what text to show for it; other items show toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
