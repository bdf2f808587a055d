package com.belsavex.groupbuy.Activity.order;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of the order tabs: the title, and no icons.
 */
public class TItleBean implements CustomTabEntity {
    private String title;

    public TItleBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * Both icon getters return 0, which is never a valid resource id.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
