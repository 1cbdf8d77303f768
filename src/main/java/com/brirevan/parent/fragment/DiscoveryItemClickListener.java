/*
 * Opens the Discovery entry for a tapped row. Row 0 opens its own activity. Every other row except
 * 1 and 3 opens a web view, taking url and title from DiscoveryListAdapter's menusurl and menus
 * arrays at the same position. Several rows log an analytics event first.
 */
package com.brirevan.parent.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.adapter.DiscoveryListAdapter;
import com.brirevan.common.activity.WebViewActivity;
import com.brirevan.parent.activity.QQInShowActivity;
import com.umeng.analytics.MobclickAgent;

class DiscoveryItemClickListener implements AdapterView.OnItemClickListener {

    final DiscoveryFragment discoveryFragment;

    DiscoveryItemClickListener(DiscoveryFragment discoveryFragment) {
        this.discoveryFragment = discoveryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (position) {
            case 0:// qq印秀
            {
                MobclickAgent.onEvent(discoveryFragment.getActivity(), "discovery_qinqin_show");
                Intent intent = new Intent(discoveryFragment.getActivity(), QQInShowActivity.class);
                discoveryFragment.startActivity(intent);
                discoveryFragment.getActivity().overridePendingTransition(2130968593, 2130968594);
                // Returns so the shared web-view step below is skipped for row 0.
                return;
            }
            // Rows 1 and 3 log nothing and are excluded below, so tapping them does nothing.
            case 1:
                break;
            case 2:
                // 家长学校
                MobclickAgent.onEvent(discoveryFragment.getActivity(), "discovery_parent_school");
                break;
            case 3:
                break;
            case 4:
                // 品课汇
                MobclickAgent.onEvent(discoveryFragment.getActivity(), "discovery_pinke");
                break;
            case 5:
                MobclickAgent.onEvent(discoveryFragment.getActivity(), "discovery_music");
                break;
            case 6:
                MobclickAgent.onEvent(discoveryFragment.getActivity(), "discovery_story");
                break;
        }

        // Any position other than 0, 1 and 3 indexes the adapter arrays directly, so both arrays
        // must cover every row; e.g. position 4 logs discovery_pinke, then opens menusurl[4]
        // titled menus[4].
        if (position != 1 && position != 3) {
            Intent intent = new Intent(discoveryFragment.getActivity(), WebViewActivity.class);
            intent.putExtra("url", DiscoveryListAdapter.menusurl[position]);
            intent.putExtra("title", DiscoveryListAdapter.menus[position]);
            discoveryFragment.startActivity(intent);
            discoveryFragment.getActivity().overridePendingTransition(2130968593, 2130968594);
        }
    }
}
