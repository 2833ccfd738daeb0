/*
 * Serves as the base for the app's fragments. It caches the host activity once that activity
 * exists and offers helpers that fill in a shared header bar, found by id in a given root view.
 * Subclasses pass a root containing header_title, header_back_btn and header_right_btn, and should
 * read mActivity only after super.onActivityCreated.
 */
package com.galvavia.school.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ViewUtils;

public class BaseFragment extends Fragment {

    /**
     * Null until onActivityCreated runs; the contact fragments read it in their init, which they
     * call after super.onActivityCreated for that reason.
     */
    public FragmentActivity mActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();

    }

    /**
     * Each header helper looks its view up in rootView, so the layout passed must include that id;
     * otherwise the lookup returns null and the next call throws.
     */
    protected void setHeaderTitle(View rootView, CharSequence title) {
        TextView headerTv = (TextView) rootView.findViewById(R.id.header_title);
        headerTv.setText(title);
    }

    protected void setHeaderBackBtn(View rootView) {
        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.header_back_btn);
        // The back button is shown only when this is called, then wired to onBackClick, which
        // subclasses in this package can override.
        ViewUtils.visible(imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });
    }

    protected void setHeaderRightBtn(View rootView, Drawable rightDrawable) {
        TextView imageButton = (TextView) rootView.findViewById(R.id.header_right_btn);
        ViewUtils.visible(imageButton);
        // The drawable replaces the view's whole background rather than being set as an icon.
        imageButton.setBackgroundDrawable(rightDrawable);
    }

    protected void setHeaderRightBtn(View rootView, CharSequence rightText) {
        TextView imageButton = (TextView) rootView.findViewById(R.id.header_right_btn);
        ViewUtils.visible(imageButton);
        imageButton.setText(rightText);
    }

    void onBackClick() {
        // Pops synchronously, so the back stack has already changed when this returns.
        getFragmentManager().popBackStackImmediate();
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }

}
