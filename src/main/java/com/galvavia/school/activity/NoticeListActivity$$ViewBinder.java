/*
 * Connects the notice list screen's fields and click handlers to the views of its inflated layout,
 * and later clears those fields. `bind` looks up each view by id through the Finder, casts it to
 * the field's declared type and stores it on the target. For views that trigger actions, it
 * attaches a `DebouncingOnClickListener` that forwards the click to a method on the target. The
 * three type checkboxes share one handler, and so do the four period radio buttons; each click
 * passes the clicked view to the handler, cast to the parameter type. `unbind` nulls the fields
 * but leaves the listeners on the views.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvavia.school.R;

public class NoticeListActivity$$ViewBinder<T extends com.galvavia.school.activity.NoticeListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each `findRequiredView` call fails with the given description when the id is absent from
   * `source`, so a layout missing any of these ids stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.search_title_et, "field 'searchTitleEt'");
    target.searchTitleEt = finder.castView(view, R.id.search_title_et, "field 'searchTitleEt'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    // The mask is kept as a plain View, so no cast is needed.
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'customLayout'");
    target.customLayout = finder.castView(view, R.id.custom_layout, "field 'customLayout'");
    // This view is both a field and a click target, so a single lookup serves both and the
    // description names both.
    view = finder.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = finder.castView(view, R.id.beginDate_text, "field 'beginDateText'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap calls `toDate` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDate();
      }
    });
    view = finder.findRequiredView(source, R.id.endDate_text, "field 'endDateText' and method 'toTime'");
    target.endDateText = finder.castView(view, R.id.endDate_text, "field 'endDateText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toTime();
      }
    });
    view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.data_layout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    // The publish button has no field and is looked up only to attach its listener; its container
    // is the bound `headerRightLayout`.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAdd();
      }
    });
    // The three checkboxes all route to `onCheckBoxClicked`, which tells them apart by id.
    // `castParam` turns the clicked View into a CheckBox, and its name arguments only label the
    // error if that cast fails.
    view = finder.findRequiredView(source, R.id.notice_cb, "method 'onCheckBoxClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckBoxClicked(finder.<CheckBox>castParam(p0, "doClick", 0, "onCheckBoxClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.announcement_cb, "method 'onCheckBoxClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckBoxClicked(finder.<CheckBox>castParam(p0, "doClick", 0, "onCheckBoxClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.me_cb, "method 'onCheckBoxClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckBoxClicked(finder.<CheckBox>castParam(p0, "doClick", 0, "onCheckBoxClicked", 0));
      }
    });
    // The four radio buttons share `onRadioButtonClicked` in the same way, with the clicked view
    // cast to RadioButton.
    view = finder.findRequiredView(source, R.id.today_rb, "method 'onRadioButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.week_rb, "method 'onRadioButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.month_rb, "method 'onRadioButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.custom_rb, "method 'onRadioButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.search_btn, "method 'searchByTitlte'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchByTitlte();
      }
    });
    view = finder.findRequiredView(source, R.id.custom_search_btn, "method 'customSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customSearch();
      }
    });
  }

  /**
   * Only the ten view fields are reset to null. The click listeners stay attached to the views and
   * still reference the target.
   */
  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.searchTitleEt = null;
    target.mMaskView = null;
    target.customLayout = null;
    target.beginDateText = null;
    target.endDateText = null;
    target.dataLayout = null;
    target.mainLayout = null;
    target.refreshLayout = null;
    target.headerRightLayout = null;
  }
}
