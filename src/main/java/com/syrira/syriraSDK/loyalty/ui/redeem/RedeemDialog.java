/*
 * Shows a themed loyalty popup in one of three modes: the result of a random-badge redemption
 * chosen by a numeric response code, the title and description of a detail view, or a confirmation
 * built from a JSON payload. The factory methods pack the payload, the type and the detail view
 * into the fragment arguments, and onCreate unpacks them and fetches the LoyaltyManager singleton,
 * its popup theme and a string provider. onViewCreated binds the views and fills them by type,
 * then applies the button background, the background images and the landscape side view. The host
 * must implement RedeemDialogListener, which is called with the dialog type constant on confirm
 * and on close. The public loading flag survives recreation and swaps the OK button for a blinking
 * loader.
 */
package com.syrira.syriraSDK.loyalty.ui.redeem;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.json.JsonParser;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPResizedText;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextResizedButton;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.base.wrappers.progress.WPBlinkLoader;
import com.syrira.syriraSDK.loyalty.model.base.DialogModel;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.detailviewmodel.DetailView;
import com.syrira.syriraSDK.loyalty.model.start.Header;
import com.syrira.syriraSDK.loyalty.model.start.Popup;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageRequest;
import com.syrira.syriraSDK.network.request.NetworkRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedeemDialog extends DialogFragment implements View.OnClickListener {
    // ---- Static area ----

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of this dialog.
     */
    public static RedeemDialog newInstance(int code) {
        // Wraps the bare code in a NetworkResponse with an empty second argument and forces the
        // random-badge type, so onViewCreated picks its texts by switching on payload.code; for
        // example newInstance(200) shows the success title, the success image and an OK button.
        RedeemDialog fragment = new RedeemDialog();
        Bundle args = new Bundle();
        args.putParcelable(RedeemDialog.payloadTag, new NetworkResponse(code, ""));
        args.putInt(RedeemDialog.typeTag, RedeemDialog.DIALOG_RANDOM_BADGE);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The type is stored as given; if it matches none of the three constants, the switch in
     * onViewCreated fills no title, description or button text, though the button background and
     * background images are still applied. For the request type, payload.response must hold JSON
     * that parses into a DialogModel.
     */
    public static RedeemDialog newInstance(NetworkResponse payload, int type) {
        RedeemDialog fragment = new RedeemDialog();
        Bundle args = new Bundle();
        args.putParcelable(RedeemDialog.payloadTag, payload);
        args.putInt(RedeemDialog.typeTag, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No payload is stored, so the payload field stays null; only the detail-view branch runs
     * later, and that branch never reads payload.
     */
    public static RedeemDialog newInstance(DetailView detailView) {
        RedeemDialog fragment = new RedeemDialog();
        Bundle args = new Bundle();
        args.putParcelable(RedeemDialog.detailsViewTag, detailView);
        args.putInt(RedeemDialog.typeTag, DIALOG_DETAILS_VIEW);
        fragment.setArguments(args);
        return fragment;
    }

    // Dialog TYPES
    /**
     * Automatic dialog based on the request
     */
    private static final int DIALOG_RANDOM_BADGE = 0x01;

    /**
     * Custom dialog showing title and description of the detail view
     */
    private static final int DIALOG_DETAILS_VIEW = 0x02;

    /**
     * Confirmation dialog built from the request payload
     */
    private static final int DIALOG_REQUEST = 0x03;

    /**
     * tag for the request payload (Network response)
     */
    private static final String payloadTag = "payload";
    /**
     * tag for the dialog type (int) (see static filed)
     */
    private static final String typeTag = "dialog_type";
    /**
     * tag for the request payload (Detail View)
     */
    private static final String detailsViewTag = "details_view";

    /**
     * @param context context from where to select the listener
     */
    @Override
    public void onAttach(Context context) {
        // Attaching to any context that does not implement RedeemDialogListener throws a
        // RuntimeException, so this dialog can only live in such a host.
        super.onAttach(context);
        if (context instanceof RedeemDialogListener) {
            listener = (RedeemDialogListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * @param dialogInterface listener of the dialog
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling by back press or an outside tap reports onClose with the dialog type; the
        // null check matters because onDetach clears the listener.
        super.onCancel(dialogInterface);
        if (listener != null) {
            listener.onClose(dialogType);
        }
    }

    /**
     * @param view aView that implements the Click event
     */
    @Override
    public void onClick(View view) {
        // For the random-badge and detail-view types OK confirms and dismisses; for the request
        // type it only confirms and leaves the dialog open, so the host decides when to close it,
        // for example after showing the loader.
        if (view.getId() == R.id.ok_button) {
            if (dialogType != DIALOG_REQUEST) {
                if (listener != null) {
                    listener.onConfirm(dialogType);
                }
                dismiss();
            } else {
                if (listener != null) {
                    listener.onConfirm(dialogType);
                }
            }
        } else if (view.getId() == R.id.close_button) {
            // Close reports onClose for every type and then dismisses the dialog.
            listener.onClose(dialogType);
            dismiss();
        }
    }

    /**
     * @param savedInstanceState instance of the previous state of the dialog
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getParcelable returns null for a key that was never put, so payload is null for
            // detail-view dialogs and detailView is null for the other two types.
            payload = getArguments().getParcelable(payloadTag);
            dialogType = getArguments().getInt(typeTag);
            detailView = getArguments().getParcelable(detailsViewTag);
        }
        if (savedInstanceState != null) {
            // Restores the loading flag from the same "state" key that onSaveInstanceState writes.
            loading = savedInstanceState.getBoolean("state");
        }

        setStyle(STYLE_NORMAL, R.style.Theme_Transparent);

        // If the theme has no loyalty section, popup and stringProvider stay null and the
        // impression is not tracked; onViewCreated then skips all of its content setup too.
        loyaltyManager = LoyaltyManager.getInstance();
        if (loyaltyManager.theme.getLoyalty() != null) {
            popup = loyaltyManager.theme.getLoyalty().getPopup();
            stringProvider = new LoyaltyStringProvider(getActivity(), loyaltyManager);
            loyaltyManager.analyticsTracker.onViewImpression("General Dialog");
        }
    }

    /**
     * @param inflater           LayoutInflater of this class
     * @param container          parent container view group
     * @param savedInstanceState instance of the previous state of the dialog
     * @return a view for this dialog
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_redeem,
                container,
                false);
    }

    /**
     * Clears the dismiss message of a retained dialog and stops the loading indicator
     */
    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message stops the dialog from being
        // dismissed when its view is torn down, for example on rotation, so the same dialog
        // reappears afterwards.
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
        loyaltyManager.analyticsTracker.onViewClose("redeem dialog");
        // loadingIndicator is bound in onViewCreated; stopping it here keeps its blink animation
        // from running on after the view is gone.
        if (loadingIndicator.running) {
            loadingIndicator.stop();
        }
    }

    /**
     * When this dialog is detached, the listener is cleared
     * in order to avoid leaking it
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // From here on the null checks in onCancel and the OK branch skip the callbacks.
        listener = null;
    }

    /**
     * When this dialog is getting back in Focus
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * @param outState bundle to store in the savedInstanceState
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "state" so onCreate can restore it and onViewCreated can bring the loader
        // back.
        outState.putBoolean("state", loading);
    }

    /**
     * @param view               View to the dialog
     * @param savedInstanceState to restore the previous visual state
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the window title so only the inflated layout is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Orientation is read once per view creation; it chooses the header image variant and
        // whether the side view is looked up.
        orientation = getResources().getConfiguration().orientation;

        if (loyaltyManager.theme.getLoyalty() != null && loyaltyManager.theme.getLoyalty().getBackground() != null) {
            // Uses only the first entry of the theme's color list; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            int backgroundColor = Color.parseColor(
                    loyaltyManager.theme.getLoyalty().getBackground().getStyle().getColor().getColors().get(0));
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            // The status bar and navigation bar color setters exist only from API 21, hence the
            // version check before tinting them with the same color.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getDialog().getWindow().setStatusBarColor(backgroundColor);
                getDialog().getWindow().setNavigationBarColor(backgroundColor);
            }
        }

        // Retaining the instance keeps fields such as payload, dialogType and loading across
        // configuration changes; it pairs with the dismiss-message handling in onDestroyView.
        setRetainInstance(true);

        backgroundImageView = view.findViewById(R.id.background_image_view);
        titleTextView = view.findViewById(R.id.title_text_view);
        leftIconView = view.findViewById(R.id.imageViewLeft);
        rightIconView = view.findViewById(R.id.imageViewRight);
        rewardImageView = view.findViewById(R.id.reward_item_image);
        descriptionTextView = view.findViewById(R.id.description_text_view);
        closeButton = view.findViewById(R.id.close_button);
        // Both buttons share this fragment as click listener, and onClick tells them apart by view
        // id.
        closeButton.setOnClickListener(this);
        okButton = view.findViewById(R.id.ok_button);
        loadingIndicator = view.findViewById(R.id.dotLoading1);
        okButton.setOnClickListener(this);

        // All content setup below depends on the loyalty theme; without it the dialog shows the
        // inflated layout with no text or images.
        if (loyaltyManager.theme.getLoyalty() != null) {
            Header popupHeader = loyaltyManager.theme.getLoyalty().getPopup().getHeader();
            if (popupHeader != null) {
                if (popupHeader.getLeftIcon() != null) {
                    // All localized lookups in this method use loyaltyManager.getLoyaltyLanguage() as
                    // the key.
                    Syrira.getInstance().getImageLoader().display(loyaltyManager.theme.getLoyalty().getPopup().getHeader()
                                    .getLeftIcon().getUrl(loyaltyManager.getLoyaltyLanguage()),
                            leftIconView);
                }

                if (popupHeader.getRightIcon() != null) {
                    Syrira.getInstance().getImageLoader().display(loyaltyManager.theme.getLoyalty().getPopup().getHeader()
                                    .getRightIcon().getUrl(loyaltyManager.getLoyaltyLanguage()),
                            rightIconView);
                }
            }

            // The close icon URL is taken from the theme for the current loyalty language and
            // loaded into the close button view.
            Syrira.getInstance().getImageLoader().display(loyaltyManager.theme.getLoyalty()
                    .getIcons().getCloseIcon().getUrl(loyaltyManager.getLoyaltyLanguage()),
                    closeButton);

            switch (dialogType) {
                case DIALOG_DETAILS_VIEW:
                    if (detailView != null) {
                        // The title is looked up in the detail view's localized text map using the
                        // loyalty language as key, then styled with the popup header title style.
                        titleTextView.withText(detailView.getTitle().getText().get(loyaltyManager.getLoyaltyLanguage())).withStyle(LoyaltyManager.getInstance().theme.getLoyalty().getPopup().getHeader().getTitle().getStyle());

                        if (detailView.getIcon() != null) {
                            Syrira.getInstance().getImageLoader().display(detailView.getIcon().getUrl(loyaltyManager.getLoyaltyLanguage()),
                                    rewardImageView);
                        }
                        descriptionTextView.withText(detailView.getDescription().getText().get(loyaltyManager.getLoyaltyLanguage())).withStyle(LoyaltyManager.getInstance().theme.getLoyalty().getPopup().getDescription().getStyle());
                    }

                    okButton.withText(stringProvider.getLocalizedString("ok")).withStyle(LoyaltyManager.getInstance().theme.getLoyalty().getPopup().getButton().getStyle());
                    okButton.setVisibility(View.VISIBLE);
                    break;
                case DIALOG_RANDOM_BADGE:

                    // Maps the response code to texts and images: 200 gives success, 555 gives a
                    // failure image with a server error, 501 and 502 give the server error texts
                    // without an image, NO_CONNECTION gives the no-internet texts, 916 and 1000
                    // give the reward error texts, and 2000 gives the achievement success texts
                    // without an image; every other code falls to the JSON branch.
                    switch (payload.code) {
                        case 200: //Successes
                            okButton.setVisibility(View.VISIBLE);
                            Syrira.getInstance().getImageLoader().display(loyaltyManager.theme.getLoyalty()
                                            .getRedemptionRandomSuccess().getUrl(loyaltyManager.getLoyaltyLanguage()),
                                    rewardImageView);
                            titleTextView.withText(stringProvider.getLocalizedString("success_title")).withStyle(popup.getHeader().getTitle().getStyle());
                            descriptionTextView.withText(stringProvider.getLocalizedString("success_purchase")).withStyle(popup.getDescription().getStyle());
                            break;
                        case 555:
                            Syrira.getInstance().getImageLoader().display(loyaltyManager.theme.getLoyalty()
                                            .getRedemptionRandomFailure().getUrl(loyaltyManager.getLoyaltyLanguage()),
                                    rewardImageView);
                            titleTextView.withText(stringProvider.getLocalizedString("server_error_title")).withStyle(popup.getHeader().getTitle().getStyle());
                            descriptionTextView.withText(stringProvider.getLocalizedString("server_error_description")).withStyle(popup.getDescription().getStyle());
                            // Server-side failures are reported to analytics with the code and the
                            // category "server", while the no-connection case uses "client" and
                            // the default case "unknown".
                            loyaltyManager.analyticsTracker.onError("Server unavailable.", payload.code, "server");
                            break;
                        case 501:
                        case 502:
                            titleTextView.withText(stringProvider.getLocalizedString("server_error_title")).withStyle(popup.getHeader().getTitle().getStyle());
                            descriptionTextView.withText(stringProvider.getLocalizedString("server_error_description")).withStyle(popup.getDescription().getStyle());
                            loyaltyManager.analyticsTracker.onError("Server unavailable.", payload.code, "server");
                            break;
                        case NetworkRequest.NO_CONNECTION:
                            okButton.setVisibility(View.VISIBLE);
                            Syrira.getInstance().getImageLoader().display(loyaltyManager.theme.getLoyalty()
                                            .getRedemptionRandomFailure().getUrl(loyaltyManager.getLoyaltyLanguage()),
                                    rewardImageView);
                            titleTextView.withText(stringProvider.getLocalizedString("no_internet_title")).withStyle(popup.getHeader().getTitle().getStyle());
                            descriptionTextView.withText(stringProvider.getLocalizedString("no_internet_description")).withStyle(popup.getDescription().getStyle());

                            loyaltyManager.analyticsTracker.onError("No internet connection.", payload.code, "client");
                            break;
                        case 916:
                        case 1000:
                            okButton.setVisibility(View.VISIBLE);
                            Syrira.getInstance().getImageLoader().display(loyaltyManager.theme.getLoyalty()
                                            .getRedemptionRandomFailure().getUrl(loyaltyManager.getLoyaltyLanguage()),
                                    rewardImageView);
                            titleTextView.withText(stringProvider.getLocalizedString("reward_error_title")).withStyle(popup.getHeader().getTitle().getStyle());
                            descriptionTextView.withText(stringProvider.getLocalizedString("reward_error_description")).withStyle(popup.getDescription().getStyle());
                            break;
                        case 2000:
                            titleTextView.withText(stringProvider.getLocalizedString("success_title")).withStyle(popup.getHeader().getTitle().getStyle());
                            descriptionTextView.withText(stringProvider.getLocalizedString("achievement_success_description")).withStyle(popup.getDescription().getStyle());
                            break;
                        default:
                            try {
                                // The error body is expected to be an object whose "title" and
                                // "description" members are maps keyed by language; for example
                                // {"title":{"en":"Oops"},"description":{"en":"Try later"}} with
                                // language "en" yields "Oops" and "Try later".
                                JSONObject error = new JSONObject(payload.getError());
                                titleTextView.withText(error.getJSONObject("title").getString(loyaltyManager.getLoyaltyLanguage())).withStyle(popup.getHeader().getTitle().getStyle());
                                descriptionTextView.withText(error.getJSONObject("description").getString(loyaltyManager.getLoyaltyLanguage())).withStyle(popup.getDescription().getStyle());
                                Syrira.getInstance().getImageLoader().display(loyaltyManager.theme.getLoyalty()
                                                .getRedemptionRandomFailure().getUrl(loyaltyManager.getLoyaltyLanguage()),
                                        rewardImageView);
                            } catch (JSONException e) {
                                // Any JSONException, whether from an unparsable body or a missing
                                // key, falls back to the general error texts; the failure image is
                                // then not shown.
                                titleTextView.withText(stringProvider.getLocalizedString("general_error_title")).withStyle(popup.getHeader().getTitle().getStyle());
                                descriptionTextView.withText(stringProvider.getLocalizedString("general_error_description")).withStyle(popup.getDescription().getStyle());
                            }
                            loyaltyManager.analyticsTracker.onError("Unknown Error", payload.code, "unknown");
                    }

                    // Runs after every code, so the OK button gets its text, style and visibility
                    // even for 501, 502, 2000 and the default branch, whose cases do not set them.
                    okButton.withText(stringProvider.getLocalizedString("ok")).withStyle(LoyaltyManager.getInstance().theme.getLoyalty().getPopup().getButton().getStyle());
                    okButton.setVisibility(View.VISIBLE);
                    break;
                case DIALOG_REQUEST:
                    try {
                        // The raw response is turned to a string and parsed twice: first into a
                        // JSONObject, then into a DialogModel.
                        DialogModel dialogModel = JsonParser.parse(DialogModel.class, new JSONObject(payload.response.toString()));
                        if (dialogModel.getAssets() != null && dialogModel.getAssets().getDetailView() != null) {
                            try {
                                titleTextView.withText(dialogModel.getAssets().getDetailView().getTitle().getText().get(loyaltyManager.getLoyaltyLanguage())).withStyle(LoyaltyManager.getInstance().theme.getLoyalty().getPopup().getHeader().getTitle().getStyle());
                                Syrira.getInstance().getImageLoader().display(dialogModel.getAssets()
                                                .getDetailView().getIcon().getUrl(loyaltyManager.getLoyaltyLanguage()),
                                        rewardImageView);
                                String message = dialogModel.getAssets().getDetailView().getDescription().getText().get(loyaltyManager.getLoyaltyLanguage());
                                // Fills the amount placeholder in the template; for example "You
                                // earn $$REWARD_AMOUNT$$ points" with an amount of 50 becomes "You
                                // earn 50 points".
                                message = message.replace("$$REWARD_AMOUNT$$", String.valueOf(dialogModel.getAmount()));
                                descriptionTextView.withText(message).withStyle(LoyaltyManager.getInstance().theme.getLoyalty().getPopup().getDescription().getStyle());
                            } catch (NullPointerException exception) {
                                // A missing title, icon or description ends this block at that
                                // point, so a title already set stays on screen while the later
                                // fields stay empty.
                                Logger.error("General Dialog does not contains Title or Description");
                            }
                        }

                        // The request dialog asks for confirmation, hence "yes"; if parsing fails
                        // above, these two lines are skipped and the button keeps its layout
                        // state.
                        okButton.withText(stringProvider.getLocalizedString("yes")).withStyle(LoyaltyManager.getInstance().theme.getLoyalty().getPopup().getButton().getStyle());
                        okButton.setVisibility(View.VISIBLE);
                    } catch (JsonParseException exception) {
                        exception.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

            // The enabled-button background is either a color, applied at once, or an image loaded
            // asynchronously.
            WPAsset buttonBackground = loyaltyManager.theme.getLoyalty()
                    .getButtons().getEnabledButton().getBackground();
            if (buttonBackground instanceof WPColor) {
                WPColor color = (WPColor) buttonBackground;
                okButton.withBackgroundColor(color.getStyle().getColor());
            } else if (buttonBackground instanceof WPImage) {
                //Load the Active Button
                WPImage wpImage = (WPImage) buttonBackground;
                Syrira.getInstance().getImageLoader().load(wpImage.getUrl(loyaltyManager.getLoyaltyLanguage()), new ImageDownloader.Callback<Bitmap>() {
                    /**
                     * @param request the execution request
                     */
                    @Override
                    public void onFailure(ImageRequest<Bitmap> request) {

                    }

                    /**
                     * @param request the execution request for the image
                     * @param images  the bitmap list
                     */
                    @Override
                    public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> images) {
                        // On success the downloaded bitmaps replace the button background; on
                        // failure the callback does nothing, so the button keeps its current
                        // background.
                        okButton.setBackgroundImages(images);
                    }
                });
            }

            // Starts from the portrait background URLs for the current language; when the popup
            // has a header image, its first URL is appended, taken from the landscape variant in
            // landscape orientation.
            List<String> backgrounds = loyaltyManager.theme.getLoyalty().getPopup().getBackgroundPortrait().getUrl(loyaltyManager.getLoyaltyLanguage());
            if (loyaltyManager.theme.getLoyalty().getPopup().getHeader().getImage() != null) {
                // hasHeader tells the background view whether the appended header image is part of
                // the list.
                backgroundImageView.hasHeader = true;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    backgrounds.add(String.valueOf(loyaltyManager.theme.getLoyalty().getPopup().getHeader().getImageLandscape().getUrl(loyaltyManager.getLoyaltyLanguage()).get(0)));
                } else {
                    backgrounds.add(String.valueOf(loyaltyManager.theme.getLoyalty().getPopup().getHeader().getImage().getUrl(loyaltyManager.getLoyaltyLanguage()).get(0)));
                }
            } else {
                backgroundImageView.hasHeader = false;
            }

            // The whole URL list is handed to the image loader for the background view at once.
            Syrira.getInstance().getImageLoader().display(backgrounds, backgroundImageView);

            // The side view is looked up only in landscape orientation, so sideView stays null in
            // portrait.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                sideView = view.findViewById(R.id.side_view);
                WPAsset wpAsset = loyaltyManager.theme.getLoyalty().getPopup().getSideView().getBackground();
                if (wpAsset != null) {
                    if (wpAsset instanceof WPColor) {
                        WPColor wpColor = (WPColor) wpAsset;
                        // A color asset sets both the color and the shape of the side view, while
                        // an image asset is loaded asynchronously and left unchanged if the load
                        // fails.
                        sideView.setColorStyle(wpColor.getStyle().getColor()).setShape(wpColor.getStyle().getShape());
                    } else if (wpAsset instanceof WPImage) {
                        WPImage wpImage = (WPImage) wpAsset;
                        Syrira.getInstance().getImageLoader().load(wpImage.getUrl(loyaltyManager.getLoyaltyLanguage()), new ImageDownloader.Callback<Bitmap>() {
                            /**
                             * @param request the execution request
                             */
                            @Override
                            public void onFailure(ImageRequest<Bitmap> request) {

                            }

                            /**
                             * @param request the execution request for the image
                             * @param images  the bitmap list
                             */
                            @Override
                            public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> images) {
                                sideView.setBackgroundImage(images);
                            }
                        });
                    }
                }
            }

            // Restores an in-progress state after recreation; INVISIBLE rather than GONE keeps the
            // button's layout space so the loader can take its place without the layout shifting.
            if (loading) {
                okButton.setVisibility(View.INVISIBLE);
                loadingIndicator.start();
                loadingIndicator.setVisibility(View.VISIBLE);
            }

            backgroundImageView.setThirdSlicePositionListner(new WPImageView.PositionListener() {
                @Override
                public void onPosition(float top, float bottom) {
                    // Places the close button a quarter of its own height above the top of the
                    // background's third slice; for example a top of 120 and a button height of 48
                    // give a translationY of 108.
                    closeButton.setTranslationY(top - (closeButton.getHeight()/4));
                }
            });
        }
    }

    // Attributes References in the XML file
    private ImageView rewardImageView;
    private ImageView closeButton;
    /**
     * Public, like loading and loadingIndicator, so code holding this dialog can reach the button
     * directly.
     */
    public WPTextResizedButton okButton;
    private WPResizedText titleTextView;
    private WPImageView backgroundImageView;
    private WPTextView descriptionTextView;
    private WPImageView leftIconView;
    private WPImageView rightIconView;
    /**
     * When true, onViewCreated hides the OK button and starts the loader; it is written to the
     * saved state and read back in onCreate.
     */
    public boolean loading;
    private WPImageView sideView;
    private int orientation;

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the dialog is detached.
     */
    private RedeemDialogListener listener;

    private LoyaltyManager loyaltyManager;
    /**
     * Popup theme used for title, description and button styles in the random-badge branch; it
     * stays null when the theme lacks a loyalty section.
     */
    private Popup popup;
    private LoyaltyStringProvider stringProvider;
    public WPBlinkLoader loadingIndicator;

    /**
     * The next three fields are filled only from the fragment arguments in onCreate and drive
     * which branch onViewCreated takes.
     */
    private int dialogType;
    private NetworkResponse payload;
    private DetailView detailView;

    /**
     * On the listener it defines a callback method called on each dialog Intent
     */
    public interface RedeemDialogListener {
        /**
         * When the user clicks OK button
         * both for Random Badge and Rewards
         */
        void onConfirm(int code);

        /**
         * This is triggered when the dialog is cancelled or closed
         */
        void onClose(int code);
    }

}
