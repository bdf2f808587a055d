package com.belsavex.groupbuy.Model;

import java.util.List;

/**
 * A province of the region json in assets (read with GetJsonDataUtil): its name and its cities,
 * each with the names of its districts.
 */
public class JsonBean {
    private String name;
    /**
     * city has no initializer, so it stays null until set or filled from the json. Check it before
     * iterating.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Returns the province name as the picker label. It is null if the name was never set.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city and the names of its districts.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
