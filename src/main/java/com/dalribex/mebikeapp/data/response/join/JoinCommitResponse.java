package com.dalribex.mebikeapp.data.response.join;

import com.dalribex.mebikeapp.data.response.BaseResponse;

public class JoinCommitResponse extends BaseResponse {
}
