package com.belsavex.groupbuy.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.belsavex.groupbuy.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

/**
 * Up to three linked wheels, such as province / city / district: the second level lists
 * options2Items[i] for the first level's choice i, the third options3Items[i][j]. Each item shows
 * its toString(). Confirm hands the three positions to OnOptionsSelectListener.
 */
public class OptionsPickerView extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<?> options1Items = Collections.emptyList();
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
            }
        };
        wheel1.setOnValueChangedListener(relink);
        wheel2.setOnValueChangedListener(relink);
        setSelectOptions(0, 0, 0);
    }

    /** The lists of the three levels; options2Items and options3Items may be null. */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setSelectOptions(0, 0, 0);
    }

    /** Selects these positions, each kept within its level's list. */
    public void setSelectOptions(int option1, int option2, int option3) {
        int o1 = fill(wheel1, options1Items, option1, true);
        List<?> level2 = options2Items != null && o1 < options2Items.size() ? options2Items.get(o1) : null;
        int o2 = fill(wheel2, level2, option2, options2Items != null);
        List<?> level3 = null;
        if (options3Items != null && o1 < options3Items.size() && options3Items.get(o1) != null
                && o2 < options3Items.get(o1).size()) {
            level3 = options3Items.get(o1).get(o2);
        }
        fill(wheel3, level3, option3, options3Items != null);
    }

    /** Shows items on the wheel and returns the selected position (0 for an empty list). */
    private int fill(NumberPicker wheel, List<?> items, int index, boolean used) {
        wheel.setVisibility(used ? View.VISIBLE : View.GONE);
        int size = items == null ? 0 : items.size();
        String[] labels = new String[size];
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        setLabels(wheel, labels, index);
        if (used && size == 0) {
            wheel.setVisibility(View.INVISIBLE);
        }
        return size == 0 ? 0 : wheel.getValue();
    }

    @Override
    public void returnData() {
        // Relinks first, so positions set on the wheels directly are kept within their lists.
        setSelectOptions(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getValue(), wheel3.getValue(), getClickView());
        }
    }
}
