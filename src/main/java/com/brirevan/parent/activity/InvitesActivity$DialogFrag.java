package com.brirevan.parent.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.brirevan.parent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择邀请角色的dialog
 */
public class InvitesActivity$DialogFrag extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        final String[] mRoles = { "我是爸爸", "我是妈妈", "我是爷爷", "我是奶奶", "我是外公", "我是外婆", "我是阿姨", "我是叔叔" };

        View v;
        v = inflater.inflate(2130903137, container);
        ListView lv = (ListView) v.findViewById(R.id.lvNumber);

        List<Map<String, String>> contents = new ArrayList<Map<String,String>>();
        for (int i = 0; i < mRoles.length; i++) {
            Map<String, String> content = new HashMap<String, String>();
            content.put("name", mRoles[i]);
            contents.add(content);
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(), contents, 2130903212, new String[] { "name" }, new int[] {R.id.tvNumber });
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InvitesActivity.setData(mRoles[position], position);
            }
        });
        return v;
    }
}
