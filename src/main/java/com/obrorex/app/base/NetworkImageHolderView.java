/*
 * The banner library calls createView for a page and then UpdateUI with that page's url. UpdateUI
 * fills the single ImageView made by the latest createView.
 */
package com.obrorex.app.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;

/**
 * Banner page that shows the image at a url, scaled to fill the page.
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        if (TextUtils.isEmpty(data)) {
            // An empty url clears the image, so a reused page does not keep showing its previous
            // picture.
            imageView.setImageDrawable(null);
            return;
        }
        Picasso.with(context).load(data).into(imageView);
    }
}
