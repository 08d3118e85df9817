/*
 * Opens the profile screen for the user of one recommended row, and sends the person to login
 * first when no token is saved.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.content.Intent;
import android.view.View;

import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.main.home.activity.NewMineActivity1;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;

class OpenMineClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    final int position;

    OpenMineClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only an empty saved token counts as logged out. No other check is made before the
        // profile opens.
        String token = SpUtils.getString("token");
        if (StringUtils.isEmpty(token)) {
            AppSession.getInstance().startLogin();
        } else {
            Intent intent = new Intent(adapter.fragment.getActivity(), NewMineActivity1.class);
            // Marks the profile as another user's and passes that row's uid. The position is fixed
            // when the listener is built.
            intent.putExtra("index", "other");
            intent.putExtra("uid", adapter.fragment.recommendList.get(position).getUser().getUid());
            adapter.fragment.startActivity(intent);
        }
    }
}
