/*
 * Connects DocumentListActivity's views to its fields and its clicks to its methods. bind looks up
 * each id in the source, casts the view to the field's declared type and stores it on the target,
 * then attaches click listeners that call toDate, toTime, onRadioButtonClicked or customSearch.
 * unbind clears only the fields, and the listeners set in bind stay on the views. bind must run
 * after the layout is set, because every lookup here is a required one.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvavia.school.R;

public class DocumentListActivity$$ViewBinder<T extends DocumentListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final so the anonymous listeners below can capture them. Each
   * description string is what the error names if a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.search_title_et, "field 'searchTitleEt'");
    target.searchTitleEt = finder.castView(view, R.id.search_title_et, "field 'searchTitleEt'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    // mask_view is kept as a plain View, so no cast is needed.
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'customLayout'");
    target.customLayout = finder.castView(view, R.id.custom_layout, "field 'customLayout'");
    view = finder.findRequiredView(source, R.id.beginDate_text, "field 'beginDateText' and method 'toDate'");
    target.beginDateText = finder.castView(view, R.id.beginDate_text, "field 'beginDateText'");
    // A debouncing listener drops clicks that come in quick succession, so a burst of taps does
    // not stack several picker opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toDate();
      }
    });
    view = finder.findRequiredView(source, R.id.endDate_text, "field 'endDateText' and method 'toTime'");
    target.endDateText = finder.castView(view, R.id.endDate_text, "field 'endDateText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toTime();
      }
    });
    view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.data_layout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // The four range buttons share one handler and no field holds them; the handler tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.today_rb, "method 'onRadioButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // castParam narrows the clicked View to RadioButton for the handler's parameter. The
        // strings name the methods and argument positions for the error raised if the cast fails.
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.week_rb, "method 'onRadioButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.month_rb, "method 'onRadioButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.custom_rb, "method 'onRadioButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    // The search button is found only to attach a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.custom_search_btn, "method 'customSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.customSearch();
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to its views. The nine names set here
   * match, one for one, the nine assigned in bind.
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
  }
}
