/*
 * Base screen for the app's activities. During onCreate it stores itself in mActivity, so
 * anonymous callbacks in subclasses can use it as a Context. It also offers helpers that fill a
 * shared header (title, back button, right button); these need a content view containing those ids
 * to be set first. A touch that reaches the activity hides the soft keyboard before normal
 * handling.
 */
package com.galvavia.school;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ViewUtils;

public class BaseActivity extends FragmentActivity {

    /**
     * Set in onCreate, so subclasses can read it only after their call to super.onCreate.
     */
    public FragmentActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
    }

    protected void setHeaderTitle(CharSequence title){
        TextView headerTv = (TextView)findViewById(R.id.header_title);

        headerTv.setText(title);
    }

    /**
     * Makes the back button visible and routes its clicks through onBackBtnClick, so subclasses
     * override that method instead of replacing the listener.
     */
    protected void setHeaderBackBtn() {
        ImageButton imageButton = (ImageButton) findViewById(R.id.header_back_btn);

        ViewUtils.visible(imageButton);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackBtnClick();
            }
        });
    }

    protected void setHeaderRightBtn(int rightDrawableRes) {
        TextView imageButton = (TextView) findViewById(R.id.header_right_btn);

        ViewUtils.visible(imageButton);

        imageButton.setBackgroundResource(rightDrawableRes);
    }

    /**
     * Same as the one-argument overload, then sets the button's margins in left, top, right,
     * bottom order.
     */
    protected void setHeaderRightBtn(
            int rightDrawableRes,
            int left,
            int top,
            int right,
            int bottom
            ) {
        TextView imageButton = (TextView) findViewById(R.id.header_right_btn);

        ViewUtils.visible(imageButton);

        imageButton.setBackgroundResource(rightDrawableRes);

        ViewUtils.setMargins(imageButton, left, top, right, bottom);
    }

    /**
     * Text variant: it uses the btn_sure background every time and writes the given text over it.
     */
    protected void setHeaderRightBtn(CharSequence rightText) {
        TextView imageButton = (TextView) findViewById(R.id.header_right_btn);

        ViewUtils.visible(imageButton);

        imageButton.setBackgroundResource(R.mipmap.btn_sure);

        imageButton.setText(rightText);
    }

    protected void onBackBtnClick(){
        finish();
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }

    /**
     * 触碰时隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view has focus, and a detached view has no window token,
        // so both are checked before the keyboard is hidden.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return super.onTouchEvent(event);
    }
}
