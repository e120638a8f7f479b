/*
 * Holds a response envelope: a status code, server_time, cac_id, the paging numbers page, size and
 * total, and a nested DataBean. DataBean holds only a list of TotalSavingBean entries, and each
 * entry pairs a time with a coupon_num. Every class here is plain getters and setters with no
 * checks, so object fields and lists stay null until set and numbers default to 0.
 */
package com.evvorix.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private int status;
    private long server_time;
    private String cac_id;
    /**
     * Null until set; callers reading getData().getTotal_saving() need two null checks, one for
     * data and one for its list.
     */
    private DataBean data;
    private int page;
    private int size;
    private int total;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so it can be created without an enclosing ResponseGetCouponTimes
     * instance.
     */
    public static class DataBean {

        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * Both values are long, so numbers beyond int range fit; no unit for time is fixed
             * here.
             */
            private long time;
            private long coupon_num;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
