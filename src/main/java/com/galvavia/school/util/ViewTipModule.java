/*
 * Switches a list screen between its data layout and a centred tip TextView laid over it in the
 * same FrameLayout. Success hides the tip and shows the data. The fail and no-data states show the
 * tip and hide the data. Only the fail state makes the tip tappable, and a tap calls the callback
 * to reload.
 */
package com.galvavia.school.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 列表页的状态提示：成功显示数据，失败可点击重试，无数据显示提示语
 */
public class ViewTipModule {

    private final View mDataLayout;
    private final TextView mTipView;
    private final Callback mCallback;

    public ViewTipModule(Context context, FrameLayout mainLayout, View dataLayout, Callback callback) {
        mDataLayout = dataLayout;
        mCallback = callback;
        mTipView = new TextView(context);
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setVisibility(View.GONE);
        // The tip is added last with MATCH_PARENT, so it fills mainLayout. It starts GONE until a
        // state is set.
        mainLayout.addView(mTipView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void showSuccessState() {
        ViewUtils.gone(mTipView);
        ViewUtils.visible(mDataLayout);
    }

    public void showFailState() {
        showTip("加载失败，点击重试");
        mTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.getData();
            }
        });
    }

    public void showNoDataState() {
        showTip("暂无数据");
    }

    public void showNoDataState(int msgRes) {
        showTip(mTipView.getContext().getString(msgRes));
    }

    private void showTip(String msg) {
        mTipView.setText(msg);
        // Clears any retry listener left from a fail state, so a no-data tip does not reload on
        // tap; showFailState sets its own listener after this.
        mTipView.setOnClickListener(null);
        ViewUtils.gone(mDataLayout);
        ViewUtils.visible(mTipView);
    }

    public interface Callback {
        void getData();
    }
}
