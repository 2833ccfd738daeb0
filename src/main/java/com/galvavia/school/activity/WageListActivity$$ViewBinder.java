/*
 * Binds WageListActivity's outer frame, list and data container by id, casting each to its field
 * type. unbind nulls all three fields so the activity no longer holds the views.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galvavia.school.R;

public class WageListActivity$$ViewBinder<T extends com.galvavia.school.activity.WageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // All three views are required; a missing id makes bind throw instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.<FrameLayout>castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.<ListView>castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    target.dataLayout = finder.<LinearLayout>castView(view, R.id.data_layout, "field 'dataLayout'");
  }

  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.mDataListView = null;
    target.dataLayout = null;
  }
}
