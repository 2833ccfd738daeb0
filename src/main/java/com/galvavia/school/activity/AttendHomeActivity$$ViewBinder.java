/*
 * Connects AttendHomeActivity to its content views. Nine count text views are looked up as
 * required views, cast and stored in the activity's fields. There is one view for each mix of
 * morning, afternoon or night with late, leave-early or no-clock, and each also gets a click
 * listener. detail_btn and history_btn get only the listener. Every listener passes the clicked
 * view to the activity's single onClick, which branches on the view id. unbind nulls the nine
 * fields.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvavia.school.R;

public class AttendHomeActivity$$ViewBinder<T extends com.galvavia.school.activity.AttendHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same three steps repeat for each of the nine count views. Find the view by id, failing
    // with the description if it is absent, cast it into the field, then attach a listener.
    view = finder.findRequiredView(source, R.id.morning_late_text, "field 'mMorningLateText' and method 'onClick'");
    target.mMorningLateText = finder.castView(view, R.id.morning_late_text, "field 'mMorningLateText'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the clicked view, and onClick tells the nine counts and two buttons apart by its
        // id.
        target.onClick(p0
        );
      }
      });
    view = finder.findRequiredView(source, R.id.morning_leaveEarly_text, "field 'mMorningLeaveEarlyText' and method 'onClick'");
    target.mMorningLeaveEarlyText = finder.castView(view, R.id.morning_leaveEarly_text, "field 'mMorningLeaveEarlyText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
    view = finder.findRequiredView(source, R.id.morning_noClock_text, "field 'mMorningNoClockText' and method 'onClick'");
    target.mMorningNoClockText = finder.castView(view, R.id.morning_noClock_text, "field 'mMorningNoClockText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
    view = finder.findRequiredView(source, R.id.afternoon_late_text, "field 'mAfternoonLateText' and method 'onClick'");
    target.mAfternoonLateText = finder.castView(view, R.id.afternoon_late_text, "field 'mAfternoonLateText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
    view = finder.findRequiredView(source, R.id.afternoon_leaveEarly_text, "field 'mAfternoonLeaveEarlyText' and method 'onClick'");
    target.mAfternoonLeaveEarlyText = finder.castView(view, R.id.afternoon_leaveEarly_text, "field 'mAfternoonLeaveEarlyText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
    view = finder.findRequiredView(source, R.id.afternoon_noClock_text, "field 'mAfternoonNoClockText' and method 'onClick'");
    target.mAfternoonNoClockText = finder.castView(view, R.id.afternoon_noClock_text, "field 'mAfternoonNoClockText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
    view = finder.findRequiredView(source, R.id.night_late_text, "field 'mNightLateText' and method 'onClick'");
    target.mNightLateText = finder.castView(view, R.id.night_late_text, "field 'mNightLateText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
    view = finder.findRequiredView(source, R.id.night_leaveEarly_text, "field 'mNightLeaveEarlyText' and method 'onClick'");
    target.mNightLeaveEarlyText = finder.castView(view, R.id.night_leaveEarly_text, "field 'mNightLeaveEarlyText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
    view = finder.findRequiredView(source, R.id.night_noClock_text, "field 'mNightNoClockText' and method 'onClick'");
    target.mNightNoClockText = finder.castView(view, R.id.night_noClock_text, "field 'mNightNoClockText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
    // No field is bound for detail_btn, so only the lookup and listener are done. The lookup still
    // fails if the source view lacks this id.
    view = finder.findRequiredView(source, R.id.detail_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
    // Same as detail_btn: the lookup is required, and there is no field to assign.
    view = finder.findRequiredView(source, R.id.history_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
      });
  }

  /**
   * Only the nine fields are cleared. The listeners set in bind stay on the views, and the two
   * buttons never had a field.
   */
  @Override public void unbind(T target) {
    target.mMorningLateText = null;
    target.mMorningLeaveEarlyText = null;
    target.mMorningNoClockText = null;
    target.mAfternoonLateText = null;
    target.mAfternoonLeaveEarlyText = null;
    target.mAfternoonNoClockText = null;
    target.mNightLateText = null;
    target.mNightLeaveEarlyText = null;
    target.mNightNoClockText = null;
  }
}
