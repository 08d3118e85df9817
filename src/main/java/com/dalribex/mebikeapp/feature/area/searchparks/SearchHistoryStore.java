/*
 * Stores a list of SearchParksResponse objects as one JSON string in a private SharedPreferences
 * file and reads it back. The store gets one editor in its constructor and reuses it for every
 * write. loadParks reads straight from the preferences, so it sees a list written by saveParks
 * once commit has run.
 */
package com.dalribex.mebikeapp.feature.area.searchparks;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalribex.mebikeapp.data.response.area.SearchParksResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SearchHistoryStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public void saveParks(String key, List<SearchParksResponse> fineList) {
        // A null or empty list returns without writing, so the stored list stays as it was; only
        // clearParks empties it.
        if (fineList == null || fineList.size() <= 0) return;
        String result = JSON.toJSONString(fineList);
        // Clearing first drops every key in this preferences file, so after a save the file holds
        // only the given key.
        editor.clear();
        editor.putString(key, result);
        editor.commit();
    }

    public List<SearchParksResponse> loadParks(String key) {
        List<SearchParksResponse> arrayList = new ArrayList<SearchParksResponse>();
        String sprStr = prefs.getString(key, null);
        // With no stored value the caller gets a new empty list, never null.
        if (sprStr == null) return arrayList;
        arrayList = JSON.parseObject(sprStr, new TypeReference<List<SearchParksResponse>>() {
        });
        return arrayList;
    }


    public void clearParks() {
        if (editor !=null){
            editor.clear();
            editor.commit();
        }

    }
}
