/*
 * Binds the four views DocumentUnProcessListActivity needs. bind looks up each required id in the
 * source, casts the view to the field's type and stores it, and unbind sets the same four fields
 * back to null. No click listeners are attached, so the refresh and row taps are wired by the
 * activity itself.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvavia.school.R;

public class DocumentUnProcessListActivity$$ViewBinder<T extends DocumentUnProcessListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.data_layout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override public void unbind(T target) {
    target.dataLayout = null;
    target.mainLayout = null;
    target.refreshLayout = null;
    target.mDataListView = null;
  }
}
