/*
 * Base support-library Fragment that adds nothing beyond the default onCreate.
 */
package com.brirevan.chat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ChatBaseFragment extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
