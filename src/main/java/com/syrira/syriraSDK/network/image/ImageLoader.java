/*
 * Binds downloaded bitmaps to views and also hands raw bitmap batches to callers. display keeps at
 * most one pending task per view in requests and cancels the earlier task when a view is reused.
 * Each callback checks that its task is still the one registered for that view before changing the
 * view. WPImageView targets get every bitmap as a background, plain ImageViews get the first
 * bitmap, and a failure or an empty URL list shows the placeholder.
 */
package com.syrira.syriraSDK.network.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImageLoader {

    /**
     * Maps each view to its latest pending display task; the entry is removed once that task
     * succeeds or fails.
     */
    Map<View, BitmapTask> requests;
    private ImageDownloader loader;

    public ImageLoader(Context context) {
        this.loader = new ImageDownloader(context);
        requests = new HashMap<>();
    }

    public final void load(String url, ImageDownloader.Callback<Bitmap> specialCallback) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        load(urls, specialCallback);
    }

    /**
     * Tasks started here are not registered in requests, so display calls cannot cancel them.
     */
    public final void load(List<String> urls, ImageDownloader.Callback<Bitmap> specialCallback) {
        BitmapTask<Bitmap> task = new BitmapTask<>(urls);
        loader.load(task, specialCallback);
    }

    public final void display(List<String> urls, View view) {
        showImage(urls, view, R.drawable.ic_temp_placeholder);
    }

    private void showImage(List<String> urls, View view, final int placeholderImage) {
        // Marking the old task cancelled makes ImageDownloader drop its callback, so a reused view
        // never receives an older image.
        BitmapTask precedingRequest = requests.get(view);
        if (precedingRequest != null) {
            precedingRequest.cancelled = true;
            requests.remove(view);
        }
        if (urls.size() > 0) {
            BitmapTask task = new BitmapTask<>(urls);
            // The view travels with the task so the callbacks can find it from the request alone.
            task.result = view;
            requests.put(view, task);

            loader.load(task, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> response) {
                    Object result = ((BitmapTask) request).result;
                    if (result instanceof WPImageView) {
                        WPImageView wImageView = (WPImageView) result;
                        // The identity check stops a stale task from writing over a view that has
                        // since started a newer load.
                        if (requests.get(wImageView) == request) {
                            if (response == null) return;
                            wImageView.setBackgroundImage(response);
                            requests.remove(wImageView);
                        }
                    } else {
                        ImageView imageView = (ImageView) result;
                        if (requests.get(imageView) == request) {
                            if (response == null) return;
                            imageView.setImageBitmap(response.get(0));
                            requests.remove(imageView);
                        }
                    }
                }

                @Override
                public final void onFailure(ImageRequest<Bitmap> request) {
                    Object result = ((BitmapTask) request).result;
                    if (result instanceof WPImageView) {
                        WPImageView wImageView = (WPImageView) result;
                        if (requests.get(wImageView) == request) {
                            wImageView.setImageResource(placeholderImage);
                            requests.remove(result);
                        }
                    } else {
                        ImageView imageView = (ImageView) result;
                        if (requests.get(imageView) == request) {
                            imageView.setImageResource(placeholderImage);
                            requests.remove(result);
                        }
                    }
                }
            });
        } else {
            ((ImageView) view).setImageResource(placeholderImage);
        }
    }
}
