/*
 * Gives subclasses five title-bar views, looked up once the activity exists. It also reports page
 * start and end to MobclickAgent as the fragment resumes and pauses.
 */
package com.brirevan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brirevan.common.library.R;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
    public BaseFragment() {
        super();
    }

    public ImageButton leftButton;
    public ImageButton rightButton;
    protected TextView titleText;
    protected TextView backText;
    protected TextView rightText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an ActionBarActivity whose support action bar has a custom view set, or
        // else the cast or getCustomView() fails. An id that is absent from that view leaves its
        // field null.
        ActionBarActivity activity = (ActionBarActivity) getActivity();
        backText = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.backTitle);
        titleText = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionBarTitle);
        rightText = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.rigthText);
        rightButton = (ImageButton) activity.getSupportActionBar().getCustomView().findViewById(R.id.rightBtn);
        leftButton = (ImageButton) activity.getSupportActionBar().getCustomView().findViewById(R.id.leftBtn);
        
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every subclass reports under the same fixed page name, so pages are not told apart here;
        // this onPageEnd pairs with the onPageStart in onResume.
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
