/*
 * Wires the three views that AttendClassDetailActivity declares with @Bind. Each is looked up as a
 * required view and cast to its field type, so a missing view or a view of the wrong class fails
 * during bind.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvavia.school.R;

public class AttendClassDetailActivity$$ViewBinder<T extends AttendClassDetailActivity>
    implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
        target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
        view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
        target.dataLayout = finder.castView(view, R.id.data_layout, "field 'dataLayout'");
    }

    /**
     * Clears exactly the fields that bind set, releasing the activity's references to its views.
     */
    @Override public void unbind(T target) {
        target.mainLayout = null;
        target.mDataListView = null;
        target.dataLayout = null;
    }
}
