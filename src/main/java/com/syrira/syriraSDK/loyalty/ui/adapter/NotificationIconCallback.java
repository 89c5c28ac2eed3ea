/*
 * Image-download callback for a reward row's button: on success it sets the first downloaded
 * bitmap as the button's notification icon, and a failure, null or empty result leaves the icon
 * unchanged.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.graphics.Bitmap;

import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageRequest;

import java.util.List;

class NotificationIconCallback implements ImageDownloader.Callback<Bitmap> {
    final RewardAdapter.RewardViewHolder viewHolder;

    NotificationIconCallback(RewardAdapter.RewardViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFailure(ImageRequest<Bitmap> req) {
    }

    @Override
    public void onSuccess(ImageRequest<Bitmap> req, List<Bitmap> imageIn) {
        if (imageIn != null && imageIn.size() > 0) {
            viewHolder.button.setNotificationIcon(imageIn.get(0));
        }
    }
}
