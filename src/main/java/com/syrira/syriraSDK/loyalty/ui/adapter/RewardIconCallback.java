/*
 * Image-download callback that applies every downloaded bitmap as the background of a reward row's
 * button. RewardAdapter uses it when the chosen background asset is an image, and a failed
 * download leaves the current background in place.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.graphics.Bitmap;

import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageRequest;

import java.util.List;

class RewardIconCallback implements ImageDownloader.Callback<Bitmap> {
    final RewardAdapter.RewardViewHolder viewHolder;

    RewardIconCallback(RewardAdapter.RewardViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFailure(ImageRequest<Bitmap> req) {

    }

    @Override
    public void onSuccess(ImageRequest<Bitmap> req, List<Bitmap> imageIn) {
        viewHolder.button.applyBackgroundImages(imageIn);
    }
}
