/*
 * Represents one selectable evaluation option: a code, its text and a selection flag. Unlike the
 * other response classes here, it does not extend BaseResponse.
 */
package com.dalribex.mebikeapp.data.response.order;

public class EvaluationListResponse {
    private int code;
    private String introduce;
    /**
     * Starts false on every new instance, including ones built with either constructor, so
     * selection only changes through setSelect.
     */
    private boolean isSelect = false;

    public EvaluationListResponse(int code, String introduce) {
        this.code = code;
        this.introduce = introduce;
    }

    public int getCode() {
        return code;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public EvaluationListResponse() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
