/*
 * Holds identity document data in one DataBean: a credentials type and an identity type as ints,
 * an ID number, a real name and a pics string, each stored as given. Nothing here validates or
 * masks the values.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class OtherCertificateDataResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int credentialsType;
        /**
         * idCardNumber is a String, so leading zeros and any letters in the number are kept as
         * they are.
         */
        private String idCardNumber;
        private String realName;
        /**
         * pics is a single String rather than a list; how several pictures would be packed into it
         * is not defined in this class.
         */
        private String pics;
        private int identityType;

        public int getCredentialsType() {
            return credentialsType;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public int getIdentityType() {
            return identityType;
        }

        public String getPics() {
            return pics;
        }

        public String getRealName() {
            return realName;
        }

        public void setCredentialsType(int credentialsType) {
            this.credentialsType = credentialsType;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public void setIdentityType(int identityType) {
            this.identityType = identityType;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
