/*
 * Binds the views of ChoosePersonActivity's layout to the activity's fields and sends clicks on
 * the header's right button to toAdd. unbind clears those field references again.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvavia.school.R;

public class ChoosePersonActivity$$ViewBinder<T extends com.galvavia.school.activity.ChoosePersonActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, with this description in the
    // message, so each of these ids must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.qun_layout, "field 'qunLayout'");
    target.qunLayout = finder.castView(view, R.id.qun_layout, "field 'qunLayout'");
    view = finder.findRequiredView(source, R.id.colleague_layout, "field 'colleagueLayout'");
    target.colleagueLayout = finder.castView(view, R.id.colleague_layout, "field 'colleagueLayout'");
    view = finder.findRequiredView(source, R.id.qun_data_list, "field 'qunDataList'");
    target.qunDataList = finder.castView(view, R.id.qun_data_list, "field 'qunDataList'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls toAdd once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toAdd();
        }
      });
  }

  /**
   * Only the four view fields are cleared; the click listener set in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target.memberListView = null;
    target.qunLayout = null;
    target.colleagueLayout = null;
    target.qunDataList = null;
  }
}
