/*
 * Wires LoginActivity's views from the given source. It finds five required views, casts them into
 * the target's fields, and attaches listeners that pass focus changes on the two inputs and clicks
 * on the login button to the target's methods. unbind only clears the fields; the listeners stay
 * attached to the views.
 */
package com.galvavia.school;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name_et, "field 'userNameEt' and method 'userNameInput'");
    target.userNameEt = finder.castView(view, R.id.user_name_et, "field 'userNameEt'");
    // The boolean passed on is the new focus state: true when the field gains focus and false when
    // it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.userNameInput(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt' and method 'passwordInput'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.passwordInput(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'doLogin'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // The debouncing listener ignores extra clicks that arrive before it re-enables itself, which
    // limits how many login requests rapid taps can start.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.user_name_layout, "field 'userNameLayout'");
    target.userNameLayout = finder.castView(view, R.id.user_name_layout, "field 'userNameLayout'");
    view = finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.passwordLayout = finder.castView(view, R.id.password_layout, "field 'passwordLayout'");
  }

  @Override
  public void unbind(T target) {
    target.userNameEt = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.userNameLayout = null;
    target.passwordLayout = null;
  }
}
