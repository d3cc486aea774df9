/*
 * Base fragment for screens that share a header bar: it keeps its host activity as a BaseActivity
 * and fills that header's icon and title.
 */
package com.privarix.adminapp.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privarix.adminapp.BaseActivity;
import com.privarix.adminapp.R;

public class BaseFragment extends Fragment {

    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
    }

    /**
     * The given view must contain iv_header and header_center; whatever icon is set, tapping it
     * pops one entry off the host's fragment back stack.
     */
    public void fragmentHeader(int resId,String txt,View view,Fragment navigatingFrag) {

        ImageView ivHeader = view.findViewById(R.id.iv_header);
        ivHeader.setImageResource(resId);
        ivHeader.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            getActivity().getSupportFragmentManager().popBackStack();
                                        }
                                    }
        );
        TextView headerTxt = view.findViewById(R.id.header_center);
        headerTxt.setText(txt);
    }
}
