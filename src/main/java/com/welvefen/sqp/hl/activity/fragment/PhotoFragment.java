/*
 * Shows one full-screen image in a photo pager. newInstance stores the URL in the arguments, and
 * onCreateView builds a black, screen-filling ImageView that Glide loads the URL into.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of PhotoViewActivity's pager: the image at the "url" argument, fitted to the screen on
 * black. A tap closes the viewer.
 */
public class PhotoFragment extends Fragment {

    public static PhotoFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        // Arguments survive the framework recreating the fragment, which constructor parameters
        // would not.
        bundle.putString("url", url);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the image's ratio and shows all of it, with black bars filling the
        // rest.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the host activity closes the whole pager, not just this page.
                getActivity().finish();
            }
        });
        Glide.with(getContext()).load(getArguments().getString("url")).into(imageView);
        return imageView;
    }
}
