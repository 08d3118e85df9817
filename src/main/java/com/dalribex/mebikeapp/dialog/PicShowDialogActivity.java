/*
 * Shows picture URLs in a swipeable pager, opened at a given index. start puts the index and the
 * list into the Intent under the two keys. onCreate reads them back, gives the list to a
 * PicturePagerAdapter and then moves the pager to the index.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;

import java.util.ArrayList;

/**
 * Full-screen viewer of a list of photo URLs, opened at the tapped one; back closes it.
 */
public class PicShowDialogActivity extends AppCompatActivity {

    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_URLS = "urls";

    public static void start(Activity activity, int position, ArrayList<String> urls) {
        Intent intent = new Intent(activity, PicShowDialogActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_show);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        ViewPager viewPager = findViewById(R.id.picShowViewPager);
        // A missing list extra becomes an empty list, so the adapter never receives null.
        viewPager.setAdapter(new PicturePagerAdapter(this, urls == null ? new ArrayList<>() : urls));
        // The item is selected after setAdapter. Without the extra, the pager opens at index 0.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
