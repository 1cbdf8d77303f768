/*
 * Shows a pull-to-refresh grid of open albums for the logged-in user, filtered by a school type
 * that is chosen from the child's birthday. onCreate picks that type, binds one shared album list
 * to the grid adapter and starts the first load. AlbumsLoadListener receives the results,
 * GridRefreshListener and GridRefreshHandler are each handed this activity for refreshes, and
 * tapping a cell opens that album's detail screen.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.brirevan.adapter.QQInShowAdapter;
import com.brirevan.common.Constant.QQ360SchoolType;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.parent.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QQInShowActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    int page = 1;
    PullToRefreshGridView albumsGridView;


    QQInShowAdapter visitorAdapter;
    /**
     * Backing list owned by this activity and given to the adapter by reference; onItemClick
     * indexes into the same list, so it must stay in step with what the grid shows.
     */
    List<Tb_Albums> albums;
    private int schoolType;

    private void initBackText() {
        this.backText.setVisibility(View.VISIBLE);
        this.backText.setText("亲亲秀");
        backText.setOnClickListener(new CloseActivityClickListener(this));
    }

    Handler refreshHandler = new GridRefreshHandler(this);

    /**
     * Fetches with the current login user id and schoolType, so schoolType must be set before the
     * first call; results arrive through AlbumsLoadListener, not as a return value.
     */
    final void loadAlbums(int actionType) {
        String userid = AccountDataService.getInstance().getLoginUserid();

        AlbumsDataService.getOpenAlbumsList(userid,schoolType,actionType,
                new AlbumsLoadListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qqinshow);
        initBackText();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int imageRealWidth = metrics.widthPixels / 2;

        // The child's birthday goes to canJoinPrimarySchool, which decides between the
        // primary-school and kindergarten type; the Boolean result is unboxed by the if below.
        Long birthdayString = AccountDataService.getInstance().getUserChildren().getBirthday();


        Boolean isPrimarySchool = DateUtils.canJoinPrimarySchool(birthdayString);
        if (isPrimarySchool) {
            schoolType = QQ360SchoolType.QQ360SchoolTypePrimarySchool.value();
        } else {
            schoolType = QQ360SchoolType.QQ360SchoolTypeKindergarten.value();
        }

        albums = new ArrayList<Tb_Albums>();
        albumsGridView = (PullToRefreshGridView) findViewById(R.id.albums_grid);


        visitorAdapter = new QQInShowAdapter(this, albums);
        albumsGridView.setAdapter(visitorAdapter);
        albumsGridView.setOnItemClickListener(this);

        // 设置上拉、下拉模式，默认为都可以
        albumsGridView.setMode(Mode.BOTH);

        albumsGridView.setOnRefreshListener(new GridRefreshListener(this));

        // Initial load with action type 1, issued only after the adapter and both listeners are
        // attached.
        loadAlbums(1);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(this,"albums_look_detail_from_qqshow");

        int index = position;
        Tb_Albums theAlbums = albums.get(index);

        Intent intentForLogin = new Intent(this, AlbumsDetailActivity.class);
        intentForLogin.putExtra("albums", theAlbums);
        startActivity(intentForLogin);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
    }


}
