/*
 * Connects UpdatePasswordActivity to its layout: bind stores the three required password fields
 * and btn_save in their fields and makes btn_save call toSave through a debouncing click listener;
 * unbind nulls all four fields.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvavia.school.R;

public class UpdatePasswordActivity$$ViewBinder<T extends com.galvavia.school.activity.UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.new_password_et, "field 'newPasswordEt'");
    target.newPasswordEt = finder.castView(view, R.id.new_password_et, "field 'newPasswordEt'");
    view = finder.findRequiredView(source, R.id.confirmation_et, "field 'confirmationEt'");
    target.confirmationEt = finder.castView(view, R.id.confirmation_et, "field 'confirmationEt'");
    // One lookup of btn_save serves both the field and the click handler, so the error text names
    // both.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'toSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // A second click that arrives before the first has finished is dropped, so a double tap runs
    // toSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.toSave();
      }
    });
  }

  @Override public void unbind(T target) {
    target.passwordEt = null;
    target.newPasswordEt = null;
    target.confirmationEt = null;
    target.btnSave = null;
  }
}
