/*
 * Routes a click on the revocation view to the fragment's revocationOnClick. It goes through
 * ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.brirevan.parent.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassCircleRevocationClickListener extends DebouncingOnClickListener {

    final ClassCircleFragment$$ViewInjector injector;
    final ClassCircleFragment classCircleFragment;

    ClassCircleRevocationClickListener(ClassCircleFragment$$ViewInjector injector, ClassCircleFragment classCircleFragment) {
        this.injector = injector;
        this.classCircleFragment = classCircleFragment;
    }

    @Override
    public void doClick(View view) {
        classCircleFragment.revocationOnClick();
    }

}
