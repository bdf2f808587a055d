/*
 * Carries the tracking of one parcel: a carrier name, a tracking number, and a list of steps that
 * each hold a time and a status as text.
 */
package com.belsavex.groupbuy.Model;

import java.io.Serializable;
import java.util.List;

/**
 * The tracking of one parcel of an order. Serializable because it is a fragment argument.
 */
public class LogisticsBean implements Serializable {
    private String logisticsName;
    private String logisticsNo;
    /**
     * Null until setList is called; the steps keep whatever order the given list has, since
     * nothing here sorts them.
     */
    private List<ListBean> list;

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One tracking step: when, and what happened.
     */
    public static class ListBean implements Serializable {
        /**
         * Kept as the received text; no date parsing or ordering by time happens here.
         */
        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
