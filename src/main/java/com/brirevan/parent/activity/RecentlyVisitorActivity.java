/*
 * Lists the recent visitors of the child whose id arrives in the "childid" intent extra. An
 * adapter wraps a list that VisitorLoadListener fills after AlbumsDataService.totallastvisitorlist
 * answers, and item taps go to VisitorItemClickListener.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.Tb_Children_Visitor;
import com.brirevan.parent.R;
import com.brirevan.parent.adapter.RecentlyVisitorAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecentlyVisitorActivity extends BaseActivity {

    private ListView visitorListView;
    List<Tb_Children_Visitor> visitors;
    RecentlyVisitorAdapter visitorAdapter;

    private void loadVisitors(String childid) {
        AlbumsDataService.totallastvisitorlist(childid, new VisitorLoadListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gqrecord);

        this.backText.setVisibility(View.VISIBLE);
        this.backText.setText("最近访客");
        this.titleText.setVisibility(View.INVISIBLE);

        visitorListView = (ListView) findViewById(R.id.gqrecorlistView);

        Intent receivedIntent = getIntent();

        // Starts empty and is given to the adapter before any request, so the list view has a
        // valid adapter even if no load happens.
        visitors = new ArrayList<Tb_Children_Visitor>();
        visitorAdapter = new RecentlyVisitorAdapter(getApplicationContext(), visitors);

        visitorListView.setAdapter(visitorAdapter);

        String childId = receivedIntent.getStringExtra("childid");
        // A missing, empty or whitespace-only id skips the request and leaves the list empty; an
        // id such as " 12 " passes the check and is sent untrimmed.
        if (childId != null && !childId.trim().equals("")) {
            loadVisitors(childId);

        }


        visitorListView.setOnItemClickListener(new VisitorItemClickListener(this));
    }


}
