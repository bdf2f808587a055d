package com.belsavex.groupbuy.Bean;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

/**
 * EventBus event carrying a location for the H5 page. type "1" is a location, anything else a
 * failure; json is handed to the page as it is.
 */
public class LocationBean {
    public String type;
    public JSONObject json;

    public LocationBean(String type, JSONObject json) {
        this.type = type;
        this.json = json;
    }

    /**
     * After a login: the location stored with the session (province, city, area, address). Without
     * a context there is nothing to read, and the event reports a failure.
     */
    public LocationBean(Context context) {
        // json is never null, even when the event reports a failure.
        json = new JSONObject();
        if (context == null) {
            type = "2";
            return;
        }
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
        String[] keys = {"province", "city", "area", "address"};
        // A missing key gives the default "", so all four keys are present whenever a context was
        // given.
        for (String key : keys) {
            json.put(key, String.valueOf(sharedPreferencesHelper.getSharedPreference(key, "")));
        }
        type = "1";
    }
}
