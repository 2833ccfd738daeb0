/*
 * Connects SendMsgActivity to its layout: bind stores the required content_et and
 * selected_member_list views in their fields and wires header_right_btn to toChoosePerson and
 * send_btn to doSend through debouncing click listeners; unbind clears only the two fields.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvavia.school.R;

public class SendMsgActivity$$ViewBinder<T extends com.galvavia.school.activity.SendMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = finder.castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toChoosePerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.toChoosePerson();
      }
    });
    // The view variable is reused; findRequiredView throws if its id is missing from source, so
    // send_btn must be in the layout.
    view = finder.findRequiredView(source, R.id.send_btn, "method 'doSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.doSend();
      }
    });
  }

  @Override public void unbind(T target) {
    target.contentEt = null;
    target.selectedMemberList = null;
  }
}
