/*
 * Holds a parsed response with an error code and one DataBean, made of a title string and a list
 * of operations, each a tag and button text pair. DataBean and OperationsBean both implement
 * Serializable, so the whole DataBean, list included, can be written with Java serialization.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class RechargeCompleteResponse extends BaseResponse{

    private DataBean data;
    private int error;

    public DataBean getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Serialization works only because OperationsBean and ArrayList are also Serializable; adding
     * a field of a non-serializable type would make it throw. No serialVersionUID is declared, so
     * the default one is computed from the class structure and changes when the class changes.
     */
    public static class DataBean implements Serializable{

        private String knowTitle;
        private ArrayList<OperationsBean> operations;

        public String getKnowTitle() {
            return knowTitle;
        }

        public ArrayList<OperationsBean> getOperations() {
            return operations;
        }

        public void setKnowTitle(String knowTitle) {
            this.knowTitle = knowTitle;
        }

        public void setOperations(ArrayList<OperationsBean> operations) {
            this.operations = operations;
        }

        public static class OperationsBean implements Serializable{

            /**
             * buttonTag and buttonText are separate values; no mapping from a tag to any behavior
             * lives here.
             */
            private String buttonTag;
            private String buttonText;

            public String getButtonTag() {
                return buttonTag;
            }

            public String getButtonText() {
                return buttonText;
            }

            public void setButtonTag(String buttonTag) {
                this.buttonTag = buttonTag;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }
        }
    }
}
