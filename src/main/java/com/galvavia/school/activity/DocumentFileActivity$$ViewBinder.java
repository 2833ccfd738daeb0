/*
 * Binds the file list screen's single ListView into DocumentFileActivity and clears it on unbind.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galvavia.school.R;

public class DocumentFileActivity$$ViewBinder<T extends DocumentFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
  }

  @Override
  public void unbind(T target) {
    target.dataListView = null;
  }
}
