/*
 * Binds SchoolActivity's thirteen annotated fields and seven click methods to views in source. For
 * each id it fetches the required view and casts it into the field. Clickable views also get a
 * debounced listener that calls the matching method on the target, and reset nulls every field
 * afterwards.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.brirevan.parent.R;

public class SchoolActivity$$ViewInjector<T extends com.brirevan.parent.activity.SchoolActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // lacking any of these ids cannot be injected.
    view = finder.findRequiredView(source, R.id.apply_bind_button, "field 'applyBtn' and method 'applyBtnOnClicked'");
    target.applyBtn = finder.castView(view, R.id.apply_bind_button, "field 'applyBtn'");
    // DebouncingOnClickListener drops further clicks until a re-enable task it posts to the view
    // runs, so a quick double tap calls applyBtnOnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.applyBtnOnClicked();
      }
    });
    // The introduce, teacher, tese, zhaosheng and applyvisite images each follow this same pattern
    // of a stored field plus their own click method.
    view = finder.findRequiredView(source, R.id.introduce_imageview, "field 'introduceImageView' and method 'introduceImageViewOnClicked'");
    target.introduceImageView = finder.castView(view, R.id.introduce_imageview, "field 'introduceImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.introduceImageViewOnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.teacher_imageview, "field 'teacherImageView' and method 'teacherImageViewOnClicked'");
    target.teacherImageView = finder.castView(view, R.id.teacher_imageview, "field 'teacherImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.teacherImageViewOnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tese_imageview, "field 'teseImageView' and method 'teseImageViewOnClicked'");
    target.teseImageView = finder.castView(view, R.id.tese_imageview, "field 'teseImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.teseImageViewOnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.zhaosheng_imageview, "field 'zhaoshengImageView' and method 'zhaoshengImageViewOnClicked'");
    target.zhaoshengImageView = finder.castView(view, R.id.zhaosheng_imageview, "field 'zhaoshengImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.zhaoshengImageViewOnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.apply_visite_imgeview, "field 'applyvisiteImageView' and method 'applyvisiteImageViewOnClicked'");
    target.applyvisiteImageView = finder.castView(view, R.id.apply_visite_imgeview, "field 'applyvisiteImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.applyvisiteImageViewOnClicked();
      }
    });
    // The website, phone, address, title and content views are stored without listeners.
    view = finder.findRequiredView(source, R.id.school_website_textview, "field 'websiteTextView'");
    target.websiteTextView = finder.castView(view, R.id.school_website_textview, "field 'websiteTextView'");
    // The phone_edittext id is stored into a TextView field; castView accepts it as long as the
    // layout view is a TextView or a subclass such as EditText.
    view = finder.findRequiredView(source, R.id.phone_edittext, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.phone_edittext, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.address_textview, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.address_textview, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.content_textview, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.content_textview, "field 'contentTextView'");
    // more_text is the only text view that also gets a click method.
    view = finder.findRequiredView(source, R.id.more_text, "field 'moreBtnTextView' and method 'moreBtnTextViewOnClicked'");
    target.moreBtnTextView = finder.castView(view, R.id.more_text, "field 'moreBtnTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moreBtnTextViewOnClicked();
      }
    });
    // Fields are assigned in lookup order, so a failure partway leaves earlier fields set and
    // later ones untouched.
    view = finder.findRequiredView(source, R.id.createtime_textview, "field 'createtimeTextView'");
    target.createtimeTextView = finder.castView(view, R.id.createtime_textview, "field 'createtimeTextView'");
  }

  /**
   * Clears all thirteen fields so the activity no longer holds its views; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.applyBtn = null;
    target.introduceImageView = null;
    target.teacherImageView = null;
    target.teseImageView = null;
    target.zhaoshengImageView = null;
    target.applyvisiteImageView = null;
    target.websiteTextView = null;
    target.phoneTextView = null;
    target.addressTextView = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.moreBtnTextView = null;
    target.createtimeTextView = null;
  }
}
