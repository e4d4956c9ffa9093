/*
 * Holds the withdrawal-list reply read from JSON: the total withdrawn as text, plus a nested list
 * whose records form one page of withdrawals, each with a status, amount and time text.
 */
package com.vellalin.cleaning.bean;

import java.util.List;

/**
 * RED_WITHDRAWAL_LIST's reply: the total withdrawn and one page of withdrawal records.
 */
public class WithDrawalBean {

    private String sumAmount;
    /**
     * Filled only from the reply, since there are no setters; it is null when the reply has no
     * list.
     */
    private ListBean list;

    public String getSumAmount() {
        return sumAmount;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Null when the reply has no records member, so check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * status is "init" (in progress), "success" or "fail".
         */
        public static class RecordsBean {

            private String status;
            private String amount;
            private String timeStr;

            public String getStatus() {
                return status;
            }

            public String getAmount() {
                return amount;
            }

            public String getTimeStr() {
                return timeStr;
            }
        }
    }
}
