// Stand-in for the drop-down menu widget: a row of tabs above the content; tapping a tab shows
// its popup view over the content behind a dim mask.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout popupContainer;
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    /**
     * No attributes are read here; the real widget takes its colours, divider, underline, text
     * size and tab icons from them.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mask = new View(context);
        mask.setBackgroundColor(0x88888888);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupContainer = new FrameLayout(context);
        popupContainer.setVisibility(GONE);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabBar.removeAllViews();
        container.removeAllViews();
        popupContainer.removeAllViews();
        currentTab = -1;

        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            // Tabs are plain text in fixed colours, dark grey and red while open; the real widget
            // adds an arrow icon and dividers between tabs.
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.DKGRAY);
            tab.setPadding(0, 24, 0, 24);
            tab.setClickable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

            View popup = popupViews.get(i);
            detach(popup);
            popup.setVisibility(GONE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        detach(contentView);
        container.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(popupContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mask.setVisibility(GONE);
        popupContainer.setVisibility(GONE);
    }

    public void setTabText(String text) {
        if (currentTab >= 0 && currentTab < tabBar.getChildCount()) {
            ((TextView) tabBar.getChildAt(currentTab)).setText(text);
        }
    }

    public void closeMenu() {
        for (int i = 0; i < popupContainer.getChildCount(); i++) {
            popupContainer.getChildAt(i).setVisibility(GONE);
        }
        popupContainer.setVisibility(GONE);
        mask.setVisibility(GONE);
        if (currentTab >= 0 && currentTab < tabBar.getChildCount()) {
            ((TextView) tabBar.getChildAt(currentTab)).setTextColor(Color.DKGRAY);
        }
        // currentTab is kept so setTabText after closeMenu still targets the last opened tab.
    }

    public boolean isShowing() {
        return popupContainer.getVisibility() == VISIBLE;
    }

    private void switchMenu(int index) {
        if (isShowing() && index == currentTab) {
            closeMenu();
            return;
        }
        closeMenu();
        currentTab = index;
        // Panels show and hide at once here; the real widget animates the popup and the mask.
        popupContainer.getChildAt(index).setVisibility(VISIBLE);
        popupContainer.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        ((TextView) tabBar.getChildAt(index)).setTextColor(Color.RED);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
