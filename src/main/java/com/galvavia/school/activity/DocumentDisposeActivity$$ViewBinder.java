/*
 * Connects the dispose layout to DocumentDisposeActivity's fields and routes six clickable views
 * to its handlers. bind finds each required view by id, stores the five that have fields and
 * attaches a debouncing listener to each clickable one. unbind then clears those five fields. A
 * missing id makes findRequiredView throw, so the layout must define all of them.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvavia.school.R;

public class DocumentDisposeActivity$$ViewBinder<T extends DocumentDisposeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_people_text, "field 'choosePeopleText'");
    target.choosePeopleText = finder.castView(view, R.id.choose_people_text, "field 'choosePeopleText'");
    // The attachment label is both stored and clickable; tapping it opens the file picker through
    // chooseAccessory.
    view = finder.findRequiredView(source, R.id.choose_accessory_text, "field 'chooseAccessoryText' and method 'chooseAccessory'");
    target.chooseAccessoryText = finder.castView(view, R.id.choose_accessory_text, "field 'chooseAccessoryText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAccessory();
      }
    });
    view = finder.findRequiredView(source, R.id.dispose_text, "field 'disposeText'");
    target.disposeText = finder.castView(view, R.id.dispose_text, "field 'disposeText'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
    view = finder.findRequiredView(source, R.id.choose_person_layout, "field 'choosePersonLayout'");
    target.choosePersonLayout = finder.castView(view, R.id.choose_person_layout, "field 'choosePersonLayout'");
    // The choose-person button is only wired for clicks; no field holds it.
    view = finder.findRequiredView(source, R.id.choose_person_btn, "method 'choosePerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePerson();
      }
    });
    // The left and right center buttons switch the activity's operating mode.
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "method 'toCenterLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCenterLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterRight, "method 'toCenterRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCenterRight();
      }
    });
    // castParam casts the clicked view to CheckBox before the call, so the view with this id must
    // be a CheckBox or the click throws.
    view = finder.findRequiredView(source, R.id.isSendMsg, "method 'onCheckBoxClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked(
          finder.<CheckBox>castParam(p0, "doClick", 0, "onCheckBoxClicked", 0)
        );
      }
    });
    // Submit is click-only; validation and the network call live in toSubmit.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'toSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the five fields set in bind; the listeners remain on the views.
    target.choosePeopleText = null;
    target.chooseAccessoryText = null;
    target.disposeText = null;
    target.dataListView = null;
    target.choosePersonLayout = null;
  }
}
