/*
 * Shows the my-order layout as a BaseFragment page with no data loading. newInstance attaches an
 * empty argument bundle, and initData and destroyView do nothing.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseFragment;

public class MyOrderFragment extends BaseFragment {
    public static MyOrderFragment newInstance() {
        Bundle args = new Bundle();
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_myorder, null);

        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void destroyView() {

    }
}
