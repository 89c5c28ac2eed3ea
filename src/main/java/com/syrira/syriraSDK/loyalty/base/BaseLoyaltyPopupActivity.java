/*
 * Base for popup-style loyalty screens, run after the base activity's setup. It loads the
 * language's portrait background URLs, plus a header image when the theme has one, into the
 * background view as a single request. It then tells the subclass's RetryAction that assets have
 * arrived. Header icons and the close icon load separately, with both icons mirrored in RTL. The
 * background view reports a slice position that moves the close button.
 */
package com.syrira.syriraSDK.loyalty.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.base.ui.RetryAction;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPResizedText;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.loyalty.model.start.Header;
import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageRequest;

import java.util.List;

public abstract class BaseLoyaltyPopupActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseLoyaltyActivity<V, P> implements View.OnClickListener {

    public ImageView closeButton;
    private WPResizedText titleText;

    /**
     * Places the button at the reported offset, raised by a quarter of its height using integer
     * division. For example, length 400 and height 82 give 400 - 20 = 380.
     */
    private void updateImageOffset(float length, float screenHeight) {
        closeButton.setTranslationY(length - closeButton.getHeight() / 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The value 2 is Configuration.ORIENTATION_LANDSCAPE, used below to choose the header
        // image.
        int orientation = getResources().getConfiguration().orientation;

        closeButton = findViewById(R.id.close_button);
        titleText = findViewById(R.id.title_text_view);
        final WPImageView backgroundImageView = findViewById(R.id.background_image_view);
        WPImageView leftImage = findViewById(R.id.imageViewLeft);
        WPImageView rightImage = findViewById(R.id.imageViewRight);

        if (rtl) {
            leftImage.setRotation(180);
            rightImage.setRotation(180);
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        // Without a loyalty section the close button still works, but no images are loaded.
        if (loyaltyManager.theme.getLoyalty() == null) {
            return;
        }

        List<String> backgrounUrls = loyaltyManager.theme.getLoyalty().
                getPopup().getBackgroundPortrait().getUrl(loyaltyManager.getLoyaltyLanguage());
        // hasHeader tells the view that a header bitmap follows the background URLs. The Scratch
        // screen, or any non-landscape orientation, uses the portrait header image; otherwise the
        // landscape one is used, taking its first URL for the language.
        if (theme.getLoyalty().getPopup().getHeader().getImage() != null) {
            backgroundImageView.hasHeader = true;
            backgrounUrls.add(String.valueOf(((getScreenName().equals("Scratch") || orientation != 2) ?
                    theme.getLoyalty().getPopup().getHeader().getImage() :
                    theme.getLoyalty().getPopup().getHeader().getImageLandscape()).getUrl(language).get(0)));

        } else {
            backgroundImageView.hasHeader = false;
        }

        Syrira.getInstance().getImageLoader()
                .load(backgrounUrls, new ImageDownloader.Callback<Bitmap>() {
                    @Override
                    public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> result) {
                        backgroundImageView.setBackgroundImage(result);
                        RetryAction listener = getAssetsListener();
                        if (listener != null) {
                            listener.onAssetsDownloaded();
                        }
                    }

                    @Override
                    public void onFailure(ImageRequest<Bitmap> request) {

                    }
                });

        Header header = theme.getLoyalty().getPopup().getHeader();
        // Each header icon loads only when the theme defines it.
        if (header != null) {
            if (header.getLeftIcon() != null) {
                Syrira.getInstance().getImageLoader().display(
                        theme.getLoyalty().getPopup().getHeader().getLeftIcon().getUrl(language)
                        , leftImage);
            }
            if (header.getRightIcon() != null) {
                Syrira.getInstance().getImageLoader().display(
                        theme.getLoyalty().getPopup().getHeader().getRightIcon().getUrl(language),
                        rightImage);
            }
        }

        Syrira.getInstance().getImageLoader().display(
                theme.getLoyalty().getIcons().getCloseIcon().getUrl(language), closeButton);

        // Registered last, after the close button's image load has been started.
        backgroundImageView.setThirdSlicePositionListner(this::updateImageOffset);
    }

    /**
     * applyText(str) runs only when the whole style chain resolves. On any NullPointerException
     * the title becomes "NoTitle", and the style is applied again when possible.
     */
    public final void setTitleText(String str) {
        try {
            titleText.applyStyle(theme.getLoyalty().getPopup()
                    .getHeader().getTitle().getStyle()).applyText(str);
        } catch (NullPointerException e) {
            titleText.applyText("NoTitle");
            try {
                titleText.applyStyle(theme.getLoyalty().getPopup()
                        .getHeader().getTitle().getStyle());
            } catch (NullPointerException ignored) {
                // No header title style is defined; the current style is kept.
            }
        }
    }

    public final void setPopupTitle(WPText header) {
        // The title keeps its current text when the header has no text entry.
        if (header.getText() != null) {
            setTitleText(header.getText().get(language));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button's id finishes the screen; other ids are ignored.
        if (v.getId() == R.id.close_button) {
            finish();
        }
    }
}
