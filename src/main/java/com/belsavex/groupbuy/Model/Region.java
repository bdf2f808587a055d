/*
 * Models a three-level area tree for a picker: each province holds a list of cities, each city a
 * list of districts, and every level has an id and a name. getPickerViewText and toString both
 * return the name, so a picker, or any code that turns these objects into text, shows the area
 * name. The child lists start as empty ArrayLists, so a level without children can be iterated
 * with no null check, unless a setter is handed null.
 */
package com.belsavex.groupbuy.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * A province with its cities (AreaResponseListBeanX) and their districts (AreaResponseListBean),
 * for the three-level region picker. Each level shows its areaName, from getPickerViewText() or
 * toString(). A level without sub-areas has an empty list.
 */
public class Region {
    private int areaId;
    private String areaName;
    /**
     * Starts empty, so a province without cities yields a loop that runs zero times; calling
     * setAreaResponseList(null) replaces it and removes that guarantee.
     */
    private List<AreaResponseListBeanX> areaResponseList = new ArrayList<>();

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<AreaResponseListBeanX> getAreaResponseList() {
        return areaResponseList;
    }

    /**
     * Stores the given list without copying it, so the caller's later edits show up here.
     */
    public void setAreaResponseList(List<AreaResponseListBeanX> areaResponseList) {
        this.areaResponseList = areaResponseList;
    }

    /**
     * Returns the name for the picker to display; null when areaName was never set.
     */
    public String getPickerViewText() {
        return areaName;
    }

    @Override
    public String toString() {
        // Gives the same text as getPickerViewText, so concatenating an unnamed area yields
        // "null".
        return areaName;
    }

    /**
     * A city of the province.
     */
    public static class AreaResponseListBeanX {
        private int areaId;
        private String areaName;
        /**
         * Also starts empty, so a city without districts iterates to nothing rather than throwing.
         */
        private List<AreaResponseListBean> areaResponseList = new ArrayList<>();

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<AreaResponseListBean> getAreaResponseList() {
            return areaResponseList;
        }

        public void setAreaResponseList(List<AreaResponseListBean> areaResponseList) {
            this.areaResponseList = areaResponseList;
        }

        public String getPickerViewText() {
            return areaName;
        }

        @Override
        public String toString() {
            return areaName;
        }

        /**
         * A district of the city.
         */
        public static class AreaResponseListBean {
            private int areaId;
            private String areaName;

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getPickerViewText() {
                return areaName;
            }

            @Override
            public String toString() {
                return areaName;
            }
        }
    }
}
