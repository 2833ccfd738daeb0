/*
 * Wires the five views that AttendAbnormalDetailActivity declares with @Bind. Each id is looked up
 * with findRequiredView, which fails with the quoted field description if the view is absent. The
 * view is then cast to the field's declared type and stored on the target. unbind nulls the same
 * five fields so that the activity's views can be released.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvavia.school.R;

public class AttendAbnormalDetailActivity$$ViewBinder<T extends AttendAbnormalDetailActivity>
    implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        // castView performs the cast to the field type, so a layout whose view has another class
        // fails here.
        target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
        target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
        view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
        target.dataLayout = finder.castView(view, R.id.data_layout, "field 'dataLayout'");
        view = finder.findRequiredView(source, R.id.week_text, "field 'mWeekText'");
        target.mWeekText = finder.castView(view, R.id.week_text, "field 'mWeekText'");
        view = finder.findRequiredView(source, R.id.date_text, "field 'mDateText'");
        target.mDateText = finder.castView(view, R.id.date_text, "field 'mDateText'");
    }

    @Override public void unbind(T target) {
        target.mainLayout = null;
        target.mDataListView = null;
        target.dataLayout = null;
        target.mWeekText = null;
        target.mDateText = null;
    }
}
