/*
 * Earnings report screen that only inflates its layout through the initView hook, with no data
 * loading or cleanup.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseFragment;

/**
 * 收益报表
 */
public class UserEarningsReportFragment extends BaseFragment {

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static UserEarningsReportFragment newInstance() {
        Bundle args = new Bundle();
        UserEarningsReportFragment fragment = new UserEarningsReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.user_earnings_report_fragment, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void destroyView() {

    }
}
