/*
 * Reuses NewMineActivity1 in its other-user mode for every intent by forcing isOtherUser to true.
 * It then replaces the title with the nickname extra when one is given.
 */
package com.valtevia.mylibrary.main.home.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.valtevia.mylibrary.R;

/**
 * 从资讯里点开的作者：他发布的此刻，标题为他的昵称
 */
public class NewsOtherUserActivity extends NewMineActivity1 {

    @Override
    protected boolean isOtherUser() {
        return true;
    }

    @Override
    protected void initView() {
        // super runs first, so its default title is then overwritten.
        super.initView();
        String nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            ((TextView) findViewById(R.id.public_title)).setText(nickname);
        }
    }
}
