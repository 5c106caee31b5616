/*
 * A fragment for a single intro slide, created through newInstance so that the layout, image URL
 * and last-slide flag live in the arguments and survive recreation. onCreateView wraps the
 * inflated layout in a FrameLayout and keeps the first ImageView that a depth-first search finds.
 * For the last slide it also overlays a bottom-centred button that finishes the host activity. The
 * URL can come from the arguments or later from setImg, and both paths end in loadImage. loadImage
 * loads only when an ImageView exists and the URL is non-empty, so whichever of view creation or
 * setImg happens second starts the load.
 */
package com.obrorex.app.util;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obrorex.app.R;
import com.squareup.picasso.Picasso;

/**
 * One intro slide: the given layout, its first ImageView showing imageUrl once there is one. The
 * intro hides its own bottom bar, so the last slide carries an "enter" button that closes it.
 */
public class SampleSlide extends Fragment {

    private static final String ARG_LAYOUT_RES_ID = "layoutResId";
    private static final String ARG_IMAGE_URL = "imageUrl";
    private static final String ARG_IS_LAST = "isLast";

    /**
     * Holds the latest URL. setImg may set it before onCreate runs.
     */
    private String imageUrl;
    /**
     * Null until onCreateView runs, and stays null when the layout holds no ImageView; loadImage
     * checks for this.
     */
    private ImageView imageView;

    public static SampleSlide newInstance(int layoutResId) {
        return newInstance(layoutResId, null, false);
    }

    public static SampleSlide newInstance(int layoutResId, boolean isLast) {
        return newInstance(layoutResId, null, isLast);
    }

    public static SampleSlide newInstance(int layoutResId, String imageUrl, boolean isLast) {
        SampleSlide sampleSlide = new SampleSlide();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putString(ARG_IMAGE_URL, imageUrl);
        args.putBoolean(ARG_IS_LAST, isLast);
        sampleSlide.setArguments(args);
        return sampleSlide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments fill in the URL only when setImg has not set one already, so an early
        // setImg wins.
        if (imageUrl == null) {
            imageUrl = getArguments().getString(ARG_IMAGE_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // With attachToRoot true, inflate returns root, so the search covers the whole inflated
        // layout.
        imageView = findImageView(inflater.inflate(getArguments().getInt(ARG_LAYOUT_RES_ID), root, true));
        if (getArguments().getBoolean(ARG_IS_LAST)) {
            Button enter = new Button(inflater.getContext());
            enter.setText(R.string.w_intro_enter);
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Converted from dp, e.g. at density 3 this is (int)(144 + 0.5) = 144 px.
            params.bottomMargin = ScreenUtil.dip2px(48);
            root.addView(enter, params);
        }
        loadImage();
        return root;
    }

    /**
     * May come before or after the slide's view exists.
     */
    public void setImg(String url) {
        imageUrl = url;
        loadImage();
    }

    private void loadImage() {
        if (imageView != null && !TextUtils.isEmpty(imageUrl)) {
            Picasso.with(imageView.getContext()).load(imageUrl).into(imageView);
        }
    }

    /**
     * Depth-first in child order; returns the first ImageView found, or null when there is none.
     */
    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
