/*
 * Opens the profile screen of the user who posted the tapped recommended item, passing "other" as
 * the index extra along with that user's uid, or routes to login when no token is stored.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.content.Intent;
import android.view.View;

import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.main.home.activity.NewMineActivity1;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;

class ProfileClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final int position;

    ProfileClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isEmpty(SpUtils.getString("token"))) {
            AppSession.getInstance().goLogin();
        } else {
            Intent intent = new Intent(adapter.fragment.getActivity(), NewMineActivity1.class);
            intent.putExtra("index", "other");
            // The uid is read from the fragment's list at tap time, using the position captured
            // when the listener was built.
            intent.putExtra("uid", adapter.fragment.items.get(position).getUser().getUid());
            adapter.fragment.startActivity(intent);
        }
    }
}
