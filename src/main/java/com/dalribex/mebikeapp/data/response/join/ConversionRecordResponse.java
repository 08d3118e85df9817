/*
 * Wraps one paged result. DataBean holds a total count, the page number and size, and the list of
 * ResultListBean entries for that page. Each entry records two double amounts, text times, a
 * mobile string, and integer ids and a delete flag. None of the classes compute anything: values
 * pass in through setters and out through getters unchanged.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;

public class ConversionRecordResponse extends BaseResponse {

    /**
     * Stays null until setData is called, so a caller reading getData().getResultList() can meet
     * null at the first step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count, pageNum and pageSize are plain ints that read 0 when never set. Nothing here
         * checks that pageNum or pageSize is positive, or that resultList holds at most pageSize
         * entries.
         */
        private int count;
        private int pageNum;
        private int pageSize;
        /**
         * Declared as ArrayList, not List, so setResultList accepts only an ArrayList or a
         * subclass. The getter hands back the stored reference itself.
         */
        private ArrayList<ResultListBean> resultList;

        public int getCount() {
            return count;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public ArrayList<ResultListBean> getResultList() {
            return resultList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setResultList(ArrayList<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {
            /**
             * Amounts are doubles, so a value such as 0.1 is held as the nearest binary fraction.
             * Adding 0.1 and 0.2 from two entries gives 0.30000000000000004 rather than 0.3.
             */
            private double conversionAmount;
            private String conversionTime;
            private String createTime;
            private double currentAmount;
            private int delFlag;
            private int id;
            private String mobile;
            private String modifyTime;
            private int userId;

            public double getConversionAmount() {
                return conversionAmount;
            }

            public String getConversionTime() {
                return conversionTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getCurrentAmount() {
                return currentAmount;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public int getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setConversionAmount(double conversionAmount) {
                this.conversionAmount = conversionAmount;
            }

            public void setConversionTime(String conversionTime) {
                this.conversionTime = conversionTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCurrentAmount(double currentAmount) {
                this.currentAmount = currentAmount;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
