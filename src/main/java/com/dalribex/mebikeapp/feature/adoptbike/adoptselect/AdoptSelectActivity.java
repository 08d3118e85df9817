/*
 * Shows up to two adoption plans fetched by a presenter and opens the payment screen for the plan
 * whose button is tapped. onCreateContent finds the card views and then starts the load. The
 * presenter calls showData, which fills the cards and stores the response that the click handler
 * later reads. Until that data arrives, button clicks do nothing.
 */
package com.dalribex.mebikeapp.feature.adoptbike.adoptselect;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptSelectResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;

public class AdoptSelectActivity extends BaseActivity implements AdoptSelectView {

    private AdoptSelectPresenterImpl presenter3;
    private TextView cardOneTitleView;
    private TextView cardOneDescView;
    private TextView cardOneDesc2View;
    private TextView okOneButton;
    private TextView cardTwoTitleView;
    private TextView cardTwoDescView;
    private TextView cardTwoDesc2View;
    private TextView okTwoButton;

    /**
     * Null until showData gets a non-empty list; setViewClick reads plan ids and texts from it.
     */
    private AdoptSelectResponse.DataBean adoptData;

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        if (adoptData == null || CollectionUtils.isEmpty(adoptData.getList())) {
            return;
        }
        if(v==okOneButton){
            // Plan one passes its content1 and index 1, while plan two below passes its content2
            // and index 2.
            ActivityNavigator.openAdoptPay(this,adoptData.getList().get(0).getId(), adoptData.getList().get(0).getReward(),adoptData.getList().get(0).getContent1(),adoptData.getList().get(0).getAdoption(),1 );
        }
        else if(v==okTwoButton && adoptData.getList().size() > 1){
            ActivityNavigator.openAdoptPay(this,adoptData.getList().get(1).getId(), adoptData.getList().get(1).getReward(),adoptData.getList().get(1).getContent2(),adoptData.getList().get(1).getAdoption(),2 );
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adopt_select;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The activity serves as both the context and the AdoptSelectView that receives showData.
        presenter3 = new AdoptSelectPresenterImpl(this, this);
        cardOneTitleView = (TextView) findViewById(R.id.adpotSelectcardOneTitleTv);
        cardOneDescView = (TextView) findViewById(R.id.adpotSelectcardOneDescTv);
        cardOneDesc2View = (TextView) findViewById(R.id.adpotSelectcardOneDesc2Tv);
        okOneButton = (TextView) findViewById(R.id.adoptOkOne);
        cardTwoTitleView = (TextView) findViewById(R.id.adpotSelectcardTwoTitleTv);
        cardTwoDescView = (TextView) findViewById(R.id.adpotSelectcardTwoDescTv);
        cardTwoDesc2View = (TextView) findViewById(R.id.adpotSelectcardTwoDesc2Tv);
        okTwoButton = (TextView) findViewById(R.id.adoptOkTwo);
        setClickThrottle(okOneButton,1);
        setClickThrottle(okTwoButton,1);
        // Started last, because showData writes into the text views found above.
        presenter3.loadAdoptSelect();
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void attachView(AdoptSelectPresenter p) {
    }

    @Override
    public void showData(AdoptSelectResponse.DataBean data) {
        // A null or empty result leaves any earlier adoptData and card texts in place.
        if (data == null || CollectionUtils.isEmpty(data.getList())) {
            return;
        }

        adoptData = data;
        // Each card shows reward as its title and content1 and content2 as its two description
        // lines.
        cardOneTitleView.setText(data.getList().get(0).getReward());
        cardOneDescView.setText(data.getList().get(0).getContent1());
        cardOneDesc2View.setText(data.getList().get(0).getContent2());
        // With a single plan, card two stays empty and its button does nothing.
        if (data.getList().size() < 2) {
            return;
        }

        cardTwoTitleView.setText(data.getList().get(1).getReward());
        cardTwoDescView.setText(data.getList().get(1).getContent1());
        cardTwoDesc2View.setText(data.getList().get(1).getContent2());


    }
}
