/*
 * Connects NoticeUnLockListActivity to its layout: bind looks up five required views by id, casts
 * each to its field's type and stores it on the target, then makes header_right_btn call toAdd on
 * click; unbind sets those five fields back to null.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvavia.school.R;

public class NoticeUnLockListActivity$$ViewBinder<T extends com.galvavia.school.activity.NoticeUnLockListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.data_layout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    // The debouncing listener drops a second click that arrives before the first has finished, so
    // a double tap runs toAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.toAdd();
      }
    });
  }

  @Override public void unbind(T target) {
    target.dataLayout = null;
    target.mainLayout = null;
    target.refreshLayout = null;
    target.mDataListView = null;
    target.headerRightLayout = null;
  }
}
