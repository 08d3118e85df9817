package com.valtevia.mylibrary.main.home.activity;

/**
 * 此刻（话题）详情：与帖子详情同样显示评论和回复，extras 只有 relateid（话题 tid）和 uid
 */
public class NowDetailsActivity extends NewDetailsActivity {
}
