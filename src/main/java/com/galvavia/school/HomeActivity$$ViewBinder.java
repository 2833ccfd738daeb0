/*
 * Finds the required home_tab view in the source, casts it into the target's homeTab field, and
 * clears that field again on unbind.
 */
package com.galvavia.school;

import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_tab, "field 'homeTab'");
    target.homeTab = finder.castView(view, R.id.home_tab, "field 'homeTab'");
  }

  @Override
  public void unbind(T target) {
    target.homeTab = null;
  }
}
