/*
 * Screen where the user types a place name, sees keyword suggestions from the AMap input-tips
 * service, and picks one to send its coordinates back to the caller. One list, parks, is shared
 * with SearchParksAdapter and holds either the saved history or the latest suggestions.
 * historyParks mirrors the history kept in SearchHistoryStore under the key "history". The text
 * watcher switches between the two modes, and onGetInputtips fills the list with suggestions. An
 * item tap records a searched pick into history and finishes with RESULT_OK.
 */
package com.dalribex.mebikeapp.feature.area.searchparks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.RecyclerItemTouchListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.area.SearchParksResponse;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索停车点
 */
public class SearchParksActivity extends BaseActivity implements View.OnClickListener, Inputtips.InputtipsListener {

    private ConstraintLayout topLayout;
    private TextView cancelButton;
    private EditText searchEditText;
    private RecyclerView recyclerView;
    private TextView cleanHistoryTextView;

    private SearchParksAdapter adapter;
    /**
     * Handed to the adapter by reference, so every change to it must be followed by a notify call
     * on the adapter.
     */
    private List<SearchParksResponse> parks = new ArrayList<>();
    /**
     * Newest-first copy of the saved history, cut to four entries on each item tap.
     */
    private List<SearchParksResponse> historyParks = new ArrayList<>();
    private SearchHistoryStore historyStore;


    @Override
    protected int getLayoutResId() {

        return R.layout.activity_search_parks;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {

        topLayout = (ConstraintLayout) findViewById(R.id.topLayout);
        cancelButton = (TextView) findViewById(R.id.cancelButton);
        searchEditText = (EditText) findViewById(R.id.searchEditText);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        cleanHistoryTextView = (TextView) findViewById(R.id.cleanHistoryTextView);

        cancelButton.setOnClickListener(this);
        cleanHistoryTextView.setOnClickListener(this);
        // Pushes the search bar below the status bar, with a further 7dp gap.
        topLayout.setPadding(0, DensityUtils.getStatusBarHeight(this) + DensityUtils.dpToPx(this, 7.0F), 0, 0);

        // Must exist before showGpsSettingsDialog, which loads the saved history from it.
        historyStore = new SearchHistoryStore(this, "listdata");

        // Creates the adapter, so it has to run before initToolbar installs the watcher that uses
        // it.
        showGpsSettingsDialog();
        initToolbar();

    }

    /**
     * 初始化顶部搜索框
     */
    private void initToolbar() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit. The trimmed text picks between history mode and a suggestion
            // request, so a box holding only spaces counts as empty.
            public void afterTextChanged(Editable editable) {
                String newText = editable.toString().trim();
                if (TextUtils.isEmpty(newText)) {
                    adapter.setHistoryMode(true);
                    parks.clear();
                    adapter.notifyDataSetChanged();
                    // History rows are put back 50ms after the list is emptied, on this thread's
                    // looper, so the cleared list is drawn first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            parks.addAll(historyParks);
                            adapter.notifyDataSetChanged();
                        }
                    }, 50);
                    // Shows the clear-history link only when some history is held.
                    showPermissionDeniedDialog();
                } else {
                    // Hiding the link also lets onGetInputtips accept the reply to this request.
                    cleanHistoryTextView.setVisibility(View.GONE);
                    LocationConfig config = AppState.locationConfig;
                    // With no known location the city is null, and the query goes out with the
                    // keyword alone.
                    String data = config != null ? config.city : null;
                    try {
                        InputtipsQuery inputquery = new InputtipsQuery(newText, data);
                        // Keeps suggestions inside the given city.
                        inputquery.setCityLimit(true);
                        Inputtips inputTips = new Inputtips(SearchParksActivity.this, inputquery);
                        inputTips.setInputtipsListener(SearchParksActivity.this);
                        // The reply arrives in onGetInputtips. Any exception while building or
                        // sending the query is dropped, and the list stays as it was.
                        inputTips.requestInputtipsAsyn();

                    } catch (Throwable e) {
                    }
                }
            }
        });
    }

    private void showPermissionDeniedDialog() {
        if (CollectionUtils.isEmpty(historyParks)) {
            cleanHistoryTextView.setVisibility(View.GONE);
        } else {
            cleanHistoryTextView.setVisibility(View.VISIBLE);
        }
    }

    private void showGpsSettingsDialog() {
        // Fills the shared list with saved history so it shows before any typing.
        historyParks.addAll(historyStore.loadParks("history"));
        parks.addAll(historyParks);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SearchParksAdapter(this, parks);
        recyclerView.setAdapter(adapter);

        try {
            recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new RecyclerItemTouchListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String newText = searchEditText.getText().toString().trim();
                    // Only picks made from suggestions, while the box has text, go into history.
                    // Tapping a history row neither reorders nor resaves it, and a place picked
                    // twice appears twice.
                    if (!TextUtils.isEmpty(newText)) {
                        historyParks.add(0, parks.get(position));
                        // 历史记录最多保留4条
                        if (historyParks.size() > 4) {
                            // Cuts to four entries by removing index 4 again and again. With six
                            // entries, length is 2, and the fifth and sixth are dropped.
                            int length = historyParks.size() - 4;
                            for (int i = 0; i < length; i++) {
                                historyParks.remove(4);
                            }
                        }
                        // Writes the whole trimmed list, replacing the stored JSON.
                        historyStore.saveParks("history", historyParks);
                    }

                    // Returns the tapped row's coordinates under the extras latitude and
                    // longitude.
                    Intent intent = new Intent();
                    intent.putExtra("latitude", parks.get(position).getLat());
                    intent.putExtra("longitude", parks.get(position).getLng());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            }));
        } catch (Throwable e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                finish();
                break;
            // Empties the shown list, the in-memory history and the preferences file, then hides
            // the link.
            case R.id.cleanHistoryTextView:
                historyParks.clear();
                parks.clear();
                adapter.notifyDataSetChanged();
                historyStore.clearParks();
                showPermissionDeniedDialog();
                break;

        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Drops results that come back after the box was cleared, leaving the history rows shown.
        if (cleanHistoryTextView.getVisibility() == View.VISIBLE || searchEditText.getText().toString().length() == 0) {
            return;
        }
        // Switches the rows to the location icon before suggestions are shown.
        adapter.setHistoryMode(false);
        parks.clear();
        if (!CollectionUtils.isEmpty(tipList)) {
            for (int i = 0; i < tipList.size(); i++) {
                // Tips without a point are skipped, since a chosen row must carry coordinates. If
                // every tip lacks one, the list ends up empty.
                if (tipList.get(i).getPoint() != null) {
                    SearchParksResponse response = new SearchParksResponse();
                    response.setAddress(tipList.get(i).getAddress());
                    response.setName(tipList.get(i).getName());
                    response.setLat(tipList.get(i).getPoint().getLatitude());
                    response.setLng(tipList.get(i).getPoint().getLongitude());
                    parks.add(response);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


}
