package com.brirevan.parent.activity;

import com.brirevan.common.activity.BaseActivity;

/**
 * Adds nothing to BaseActivity; all behavior comes from the base class.
 */
public class TeacherContactsActivity extends BaseActivity {
}
