/*
 * Binds WageDetailActivity's grid and title views: bind looks up each view by id in the source and
 * casts it to its field type, and unbind sets both fields back to null.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvavia.school.R;

public class WageDetailActivity$$ViewBinder<T extends com.galvavia.school.activity.WageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the layout lacks this id, rather than leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.<GridView>castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.<TextView>castView(view, R.id.title_text, "field 'mTitleText'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mTitleText = null;
  }
}
