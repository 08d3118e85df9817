/*
 * Opens NewDetailsActivity from the recommend fragment.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.content.Intent;
import android.view.View;

import com.valtevia.mylibrary.main.home.activity.NewDetailsActivity;

class OpenDetailsClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;

    OpenDetailsClickListener(RecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), NewDetailsActivity.class);
        // The id comes from the config of the loaded recommend response, not from a row, so every
        // click opens the same item.
        intent.putExtra("relateid", adapter.fragment.recommendJson.getData().getConfig().getNewsid());
        adapter.fragment.startActivity(intent);
    }
}
