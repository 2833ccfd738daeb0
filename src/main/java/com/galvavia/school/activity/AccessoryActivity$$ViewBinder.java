/*
 * Binds the AccessoryActivity header's right button so that a tap calls the target's downloadFile.
 * The debouncing listener drops a second tap that arrives before the first has been handled.
 * unbind has nothing to clear, because no view is stored in a field of the target.
 */
package com.galvavia.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvavia.school.R;

public class AccessoryActivity$$ViewBinder<T extends AccessoryActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_right_btn, "method 'downloadFile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.downloadFile();
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
