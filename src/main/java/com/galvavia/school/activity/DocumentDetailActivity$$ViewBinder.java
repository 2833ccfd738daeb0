/*
 * Connects the document detail layout to DocumentDetailActivity's view fields and routes two
 * button clicks to its methods. bind looks up each view by id in source, casts it to the field's
 * type and stores it, then attaches debouncing click listeners. unbind clears the stored fields.
 * findRequiredView throws if an id is absent from the inflated layout, so the layout must contain
 * every id used here.
 */
package com.galvavia.school.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvavia.school.R;

public class DocumentDetailActivity$$ViewBinder<T extends DocumentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.before_process_person_text, "field 'beforeProcessPersonText'");
    target.beforeProcessPersonText = finder.castView(view, R.id.before_process_person_text, "field 'beforeProcessPersonText'");
    view = finder.findRequiredView(source, R.id.before_process_content_text, "field 'beforeProcessContentText'");
    target.beforeProcessContentText = finder.castView(view, R.id.before_process_content_text, "field 'beforeProcessContentText'");
    view = finder.findRequiredView(source, R.id.detail_web_view, "field 'detailWebView'");
    target.detailWebView = finder.castView(view, R.id.detail_web_view, "field 'detailWebView'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
    // The dispose button is both stored in a field and given a click listener on the same view
    // instance.
    view = finder.findRequiredView(source, R.id.dispose_btn, "field 'disposeBtn' and method 'toDispose'");
    target.disposeBtn = finder.castView(view, R.id.dispose_btn, "field 'disposeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDispose();
      }
    });
    // The header's right button is looked up only to attach its listener; no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toFileList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFileList();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views.
    target.titleText = null;
    target.beforeProcessPersonText = null;
    target.beforeProcessContentText = null;
    target.detailWebView = null;
    target.dataListView = null;
    target.disposeBtn = null;
  }
}
