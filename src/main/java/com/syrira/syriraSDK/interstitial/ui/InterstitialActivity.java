/*
 * Shows a full-screen interstitial described by a parcelled IAdResponse and reports what the user
 * does through broadcasts. createIntent packs the language, orientation and response as extras.
 * onCreate reads them back, locks the orientation, styles the background and walks the response
 * children by type and tag to fill the main image, the label, the close button and the action
 * button. Images load asynchronously through the shared ImageLoader. An "INT_OPENED" broadcast
 * goes out at the end of onCreate, and each button sends its own broadcast with the ad id before
 * the activity finishes.
 */
package com.syrira.syriraSDK.interstitial.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageLoader;
import com.syrira.syriraSDK.network.image.ImageRequest;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextResizedButton;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.loyalty.model.iad.IAdAction;
import com.syrira.syriraSDK.loyalty.model.iad.IAdChild;
import com.syrira.syriraSDK.loyalty.model.iad.IAdResponse;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.util.List;

public class InterstitialActivity extends AppCompatActivity {

    private ConstraintLayout container;
    private ConstraintLayout contentContainer;
    private WPImageView containerBackground;
    private WPImageView closeButton;
    private WPTextView label;
    private WPTextResizedButton actionButton;

    private ImageView mainImage;

    private String orientation;
    private String language;

    private IAdResponse adResponse;
    private IAdAction action;

    /**
     * The extra keys must match the ones read in onCreate. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start this screen, and SINGLE_TOP reuses an instance already on top
     * instead of stacking a second one.
     */
    public static Intent createIntent(Context context, String language, String orientation, IAdResponse adResponse) {
        Intent intent = new Intent(context, InterstitialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ORIENTATION", orientation);
        intent.putExtra("LANGUAGE", language);
        intent.putExtra("IAD_RESPONSE", adResponse);
        return intent;
    }

    private void onActionClicked(View view){
        // action holds the last non-null actionBtn action found in onCreate, and is null when the
        // button has none. The event is broadcast before the activity finishes.
        sendEvent("BTN_CLICKED", new Pair<>("clickedAction", action != null ? action.toJson().toString() : null), new Pair<>("id", adResponse.getId()));
        finish();
    }

    /**
     * The close event carries only the ad id, with no action data.
     */
    private void onCloseClicked(View view){
        sendEvent("BTN_CLOSE", new Pair<>("id", adResponse.getId()));
        finish();
    }

    @SafeVarargs
    private final void sendEvent(String event, Pair<String, String>... params){
        Intent intent = new Intent();
        intent.setAction(event);
        for (Pair<String, String> param : params){
            intent.putExtra(param.first, param.second);
        }
        sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);

        container = findViewById(R.id.container);
        containerBackground = findViewById(R.id.container_background);
        contentContainer = findViewById(R.id.container_content);
        closeButton = findViewById(R.id.close_button);
        label = findViewById(R.id.label);
        actionButton = findViewById(R.id.action_button);
        actionButton.orientation = true;
        mainImage = findViewById(R.id.container_image);

        // The layout direction follows Syrira's RTL flag and is set before any content is filled
        // in.
        SyriraUtils.changeDirection(this, Syrira.isRtl());

        // All three fields come only from the extras written by createIntent. When there are no
        // extras they keep their null defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orientation = bundle.getString("ORIENTATION");
            language = bundle.getString("LANGUAGE");
            adResponse = bundle.getParcelable("IAD_RESPONSE");
        }

        // Any value other than "LANDSCAPE" locks the screen to portrait. From API 18 the USER
        // variants respect the user's rotation lock, and older devices fall back to the SENSOR
        // variants.
        if(orientation.equals("LANDSCAPE")){
            setRequestedOrientation(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }else{
            setRequestedOrientation(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        closeButton.setOnClickListener(this::onCloseClicked);
        actionButton.setOnClickListener(this::onActionClicked);

        // The background shape comes from the content style. Its fill is either a solid colour
        // applied at once or images loaded from URLs chosen for the language.
        containerBackground.setShape(adResponse.getContent().getStyle().getShape());

        WPAsset background = adResponse.getContent().getAssets().getBackground();
        if(background instanceof WPColor){
            containerBackground.setColorStyle(((WPColor) background).getStyle().getColor());
        }else if(background instanceof WPImage){
            List<String> urls = ((WPImage) background).getUrl(language);
            ImageLoader imageLoader = Syrira.getInstance().getImageLoader();
            // On success the whole list of bitmaps goes to the background view. A failure is
            // ignored, so the background stays unfilled.
            imageLoader.load(urls, new ImageDownloader.Callback<Bitmap>() {
                @Override
                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> result) {
                    containerBackground.setBackgroundImage(result);
                }
                @Override
                public void onFailure(ImageRequest<Bitmap> request) {}
            });
        }

        // Children are matched by type and then by tag, and any other type or tag is skipped. When
        // tags repeat, the text and colour from later children overwrite earlier ones, but image
        // loads may finish in any order.
        for (IAdChild child : adResponse.getContent().getChildren()){
            switch (child.getType()){
                case "IMAGE":{
                    if(child.getTag().equals("mainImg")){
                        WPAsset asset = child.getAssets().getBackground();
                        if(asset instanceof WPImage){
                            List<String> urls = ((WPImage) asset).getUrl(language);
                            ImageLoader imageLoader = Syrira.getInstance().getImageLoader();
                            imageLoader.load(urls, new ImageDownloader.Callback<Bitmap>() {
                                @Override
                                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> result) {
                                    // Only the first bitmap is used. The main image becomes
                                    // visible only after a load succeeds, so a failed load leaves
                                    // it hidden.
                                    mainImage.setImageBitmap(result.get(0));
                                    mainImage.setVisibility(View.VISIBLE);
                                }
                                @Override
                                public void onFailure(ImageRequest<Bitmap> request) {}
                            });
                        }
                    }
                    break;
                }
                case "LABEL":{
                    if(child.getTag().equals("mainLbl")){
                        WPText text = child.getAssets().getText();
                        if(text != null){
                            label.setStyle(text.getStyle());
                            // The text map is keyed by language. The label appears only when the
                            // child has a text asset.
                            label.setText(text.getText().get(language));
                            label.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case "BUTTON":{
                    if(child.getTag().equals("closeBtn")){
                        // The close button keeps the shape from the layout unless the child
                        // supplies one.
                        if(child.getStyle().getShape() != null){
                            closeButton.setShape(child.getStyle().getShape());
                        }
                        WPAsset asset = child.getAssets().getBackground();
                        if(asset instanceof WPColor){
                            closeButton.setColorStyle(((WPColor) asset).getStyle().getColor());
                        }else if(asset instanceof WPImage){
                            List<String> urls = ((WPImage) asset).getUrl(language);
                            ImageLoader imageLoader = Syrira.getInstance().getImageLoader();
                            imageLoader.load(urls, new ImageDownloader.Callback<Bitmap>() {
                                @Override
                                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> result) {
                                    closeButton.setBackgroundImage(result);
                                }
                                @Override
                                public void onFailure(ImageRequest<Bitmap> request) {}
                            });
                        }
                    }else if(child.getTag().equals("actionBtn")){
                        WPAsset asset = child.getAssets().getBackground();
                        if(asset instanceof WPColor){
                            actionButton.setColor(((WPColor) asset).getStyle().getColor());
                        }else if(asset instanceof WPImage){
                            List<String> urls = ((WPImage) asset).getUrl(language);
                            ImageLoader imageLoader = Syrira.getInstance().getImageLoader();
                            imageLoader.load(urls, new ImageDownloader.Callback<Bitmap>() {
                                @Override
                                public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> result) {
                                    actionButton.setBackgroundImage(result);
                                }
                                @Override
                                public void onFailure(ImageRequest<Bitmap> request) {}
                            });
                        }
                        WPText text = child.getAssets().getText();
                        // The style and the text must both be present before either is applied.
                        // setStyle returns the button, which lets setText be chained onto it.
                        if(text != null && text.getStyle() != null && text.getText() != null){
                            actionButton.setStyle(text.getStyle()).setText(text.getText().get(language));
                        }
                        // A child without an action leaves the earlier value in place, so the last
                        // actionBtn that has an action decides what a click reports.
                        if(child.getAction() != null){
                            action = child.getAction();
                        }
                    }
                    break;
                }
            }
        }

        // This is sent once all children are processed, while image loads started above may still
        // be pending.
        sendEvent("INT_OPENED", new Pair<>("id", adResponse.getId()));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are applied again whenever the window regains focus, because the
        // system bars can reappear while focus is away. Below API 19 IMMERSIVE_STICKY does not
        // exist, so plain fullscreen is used there.
        if (hasFocus) {
            int activityOption = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | activityOption | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
