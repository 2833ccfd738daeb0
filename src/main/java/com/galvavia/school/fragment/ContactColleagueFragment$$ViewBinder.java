/*
 * Binds and clears the list view field of ContactColleagueFragment: bind looks up data_list_view
 * in the source and stores it cast, and unbind sets the field back to null.
 */
package com.galvavia.school.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galvavia.school.R;
import com.galvavia.school.widget.IndexableListView;

public class ContactColleagueFragment$$ViewBinder<T extends ContactColleagueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the fragment's layout must contain
    // data_list_view.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.data_list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
