/*
 * Feeds a RecyclerView of achievements and picks one of two row layouts by whether each Item is
 * claimed. Both holder types share a base bind that fills the title, description and icon from the
 * item's info view in the adapter's language. The unclaimed holder adds a progress bar and an
 * action area whose contents depend on the item's locked state and its first accumulator's
 * progress; the claimed holder adds a tick icon from the theme. A click on an unlocked item passes
 * a one-second debounce kept in an adapter-wide field, swaps the button for a blinking loader and
 * reaches the public listener. Recycled rows get their progress bar reset and made visible again.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.syriraSDK.R;
import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.LoyaltyStringProvider;
import com.syrira.syriraSDK.loyalty.base.wrappers.ProgressBar;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPImageView;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextResizedButton;
import com.syrira.syriraSDK.loyalty.base.wrappers.WPTextView;
import com.syrira.syriraSDK.loyalty.base.wrappers.ImageStackView;
import com.syrira.syriraSDK.loyalty.base.wrappers.progress.WPBlinkLoader;
import com.syrira.syriraSDK.loyalty.model.achievement.Item;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.start.Accumulator;
import com.syrira.syriraSDK.network.image.ImageDownloader.Callback;
import com.syrira.syriraSDK.network.image.ImageRequest;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private String language;
  private Context context;
  private ArrayList<Item> items;
  private LoyaltyManager loyaltyManager;
  /**
   * Time of the last accepted click from any row; every unclaimed holder reads and writes it, so
   * the one-second debounce covers the whole list rather than each row.
   */
  private long lastClickTime;
  private LoyaltyStringProvider stringResources;
  /**
   * Copied onto each progress bar when an unclaimed holder is created; changing it later does not
   * reach holders that already exist.
   */
  private boolean progressAnimated;

  public AchievementAdapter(final String language, final LoyaltyManager loyaltyManager,
                            final Context context, final LoyaltyStringProvider stringResources,
                            final boolean progressAnimated) {
  super();
  this.context = context;
  this.language = language;
  this.loyaltyManager = loyaltyManager;
  this.stringResources = stringResources;
  this.progressAnimated = progressAnimated;
}

  /**
   * Receives the bound item when the claim button or loader of an unlocked row is clicked; it may
   * stay null, and then a click only shows the loader.
   */
  public OnItemClickListener<Item> onItemClickListener;

  /**
   * Replaces the list by reference and redraws every row; passing null makes the adapter report
   * zero items.
   */
  public void setItems(final ArrayList<Item> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public int getItemViewType(final int position) {
    if (items.get(position).isClaimed()) {
      return 1;
    } else {
      return 0;
    }
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // The type is recomputed from the current item, so the cast below assumes the item's claimed
    // state matches the one the holder was created for.
    final int type = getItemViewType(position);

    switch (type) {
      case 0: {
        final AchievementViewHolder viewHolder = (AchievementViewHolder) holder;
        viewHolder.bind(items.get(position));
        break;
      }
      case 1:
        final ClaimedAchievementViewHolder viewHolder = (ClaimedAchievementViewHolder) holder;
        viewHolder.bind(items.get(position));
        break;
      default:

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    switch (viewType) {
      case 0:
        return new AchievementViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement, parent, false));
      case 1:
        return new ClaimedAchievementViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_achievement_completed, parent, false));
      default:
        // Not reached for the two types getItemViewType produces.
        return null;
    }
  }

  /**
   * Base holder for both row layouts; each layout must contain the image, title and description
   * views looked up here.
   */
  public class AchievementItemViewHolder extends RecyclerView.ViewHolder {
    private WPImageView imageView;
    private WPTextView titleView;
    private WPTextView descriptionView;
    Item item;

    AchievementItemViewHolder(final View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.imageview_achievement_item_image);
      titleView = itemView.findViewById(R.id.textview_achievement_item_title);
      descriptionView = itemView.findViewById(R.id.textview_achievement_item_description);
    }

    /**
     * The title is picked from a per-language map by the adapter's language. When a description
     * exists, every $$REWARD_AMOUNT$$ in it is replaced by the metadata amount with US grouping,
     * e.g. 12500 becomes "12,500". Without a description the text is cleared, so a reused view
     * shows no stale text.
     */
    public void bind(final Item item) {
      this.item = item;
      titleView.setText(item.getAssets().getInfoView().getTitle().getText().get(language)).
              setTextStyle(item.getAssets().getInfoView().getTitle().getStyle());

      if (item.getAssets().getInfoView().getDescription() != null) {
        final String formattedPrice = NumberFormat.getIntegerInstance(Locale.US)
                .format(item.getMetadata().getAmount());
        final String formatted = item.getAssets().getInfoView().getDescription()
                .getText().get(language)
                .replace("$$REWARD_AMOUNT$$", formattedPrice);
        descriptionView.setText(formatted).setTextStyle(item.getAssets().getInfoView()
                .getDescription().getStyle());
      } else {
        descriptionView.setText("");
      }

      // The icon URL is also resolved by language and handed to the SDK image loader, which
      // displays it into the view.
      Syrira.getInstance().getImageLoader().display(
              item.getAssets().getInfoView().getIcon().getUrl(language),
              imageView);
    }
  }

  /**
   * Holder for unclaimed items: adds a progress bar and a container whose single child is swapped
   * among a locked icon stack, a percentage button, a claim button and a blink loader.
   */
  public final class AchievementViewHolder extends AchievementItemViewHolder
          implements View.OnClickListener {
    private ProgressBar progressBar;
    private ViewGroup buttonContainer;
    private WPBlinkLoader blinkLoader;
    Item item2;


    AchievementViewHolder(final View itemView) {
      super(itemView);

      buttonContainer = itemView.findViewById(R.id.view_button);
      progressBar = itemView.findViewById(R.id.achievement_progress_bar);
      progressBar.animated = progressAnimated;

      // Theme styling for the bar. When the theme has none, the constructor stops here and the bar
      // keeps its default colors and corners. Both assets are cast to WPColor, and only the first
      // color of each is used.
      final Accumulator progressStyle =
          LoyaltyManager.getInstance().theme.getLoyalty().getAccumulator();

      if (progressStyle == null) {
        return;
      }

      progressBar.setColorBar(Color.parseColor(
          ((WPColor) progressStyle.getBackground()).getStyle().getColor().getColors().get(0)));

      progressBar.setColorProg(Color.parseColor(
          ((WPColor) progressStyle.getProgress()).getStyle().getColor().getColors().get(0)));

      progressBar.setRoundCornerBar(
          ((WPColor) progressStyle.getBackground()).getStyle().getShape().getCornerRadius());
      progressBar.setRoundCornerProg(
          ((WPColor) progressStyle.getProgress()).getStyle().getShape().getCornerRadius());
    }

    @Override
    public void bind(final Item item) {
      super.bind(item);
      this.item2 = item;

      // A new button and image stack are built on every bind, so image callbacks started by an
      // earlier bind write into that bind's own views, not into the ones added now.
      final WPTextResizedButton button = new WPTextResizedButton(context);
      final ImageStackView imageStack = new ImageStackView(context);

      // The animation flag is used up: the first bind that sees it clears it on the item, so a
      // later bind of the same item shows the progress without animation.
      if (this.item2.isFlagAnimation()) {
        progressBar.setFlagAnimation(true);
        this.item2.setFlagAnimation(false);
      } else {
        progressBar.setFlagAnimation(false);
      }

      // Only the first accumulator counts. With none, both totals stay 0, which sends a locked
      // item to the locked-icon branch.
      long iCurrentTot = 0;
      long iTargetTot = 0;
      if (item2.getPrice().getTrigger().getAccumulators() != null
              && item2.getPrice().getTrigger().getAccumulators().size() > 0) {
        iCurrentTot = item2.getPrice().getTrigger().getAccumulators().get(0).getCurrent();
        iTargetTot = item2.getPrice().getTrigger().getAccumulators().get(0).getTargetValue();
        progressBar.setCurrentProg(iCurrentTot);
        progressBar.setTargetProg(iTargetTot);
      }

      // A new loader is made on each bind and kept in the field for onClick. It uses this holder
      // as its click listener, so a tap on it also goes through onClick's checks.
      blinkLoader = new WPBlinkLoader(context);
      blinkLoader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      blinkLoader.setGravity(Gravity.CENTER);
      blinkLoader.setBlinkingColor(Color.parseColor("#FEF295"));
      blinkLoader.setNeutralColor(Color.parseColor("#2841B2"));
      blinkLoader.setOnClickListener(this);

      // Locked with no progress: the bar is hidden and the theme's locked icon and the disabled
      // button's background images fill the same stack when their loads succeed; a failed load
      // leaves the stack as it is.
      if (item.isLocked() && !item.isClaimed() && iCurrentTot == 0) {
        progressBar.setVisibility(View.GONE);
        final List<String> accumulatorButton =
            LoyaltyManager.getInstance().theme.getLoyalty().getIcons().getLockedIcon().getUrl(
                language);
        final WPAsset disabledButtonAsset =
            LoyaltyManager.getInstance().theme.getLoyalty().getButtons()
                .getDisabledButton().getBackground();

        if (disabledButtonAsset instanceof WPImage) {
          Syrira.getInstance().getImageLoader().load(
              ((WPImage) disabledButtonAsset).getUrl(language),
              new Callback<Bitmap>() {
                @Override
                public void onSuccess(final ImageRequest<Bitmap> request, final List<Bitmap> value) {
                  imageStack.setImages(value);
                }

                @Override
                public void onFailure(final ImageRequest<Bitmap> request) {
                }
              }
          );
        }
        if (accumulatorButton != null) {
          Syrira.getInstance().getImageLoader().load(
                  accumulatorButton,
                  new Callback<Bitmap>() {

                    @Override
                    public void onSuccess(final ImageRequest<Bitmap> request, final List<Bitmap> value) {
                      imageStack.setImage(value.get(0));
                    }

                    @Override
                    public void onFailure(final ImageRequest<Bitmap> request) {
                    }
                  }
          );
        }

        buttonContainer.removeAllViews();
        buttonContainer.addView(imageStack);
      } else if (item.isLocked() && !item.isClaimed() && iCurrentTot > 0
              && iCurrentTot < iTargetTot) {

        // Locked and partly done: the button shows the whole-number percentage, e.g. current 30 of
        // target 120 gives 3000 / 120 = 25, so "25%", and 119 of 120 truncates to "99%". The
        // branch condition keeps the target above the current value and the current value above 0,
        // so the division is never by zero.
        button.setText((iCurrentTot * 100 / iTargetTot) + "%")
            .setTextStyle(LoyaltyManager.getInstance().theme.getLoyalty().getButtons()
                .getEnabledButton().getTitle().getStyle());

        final WPAsset enabledButtonAsset =
            LoyaltyManager.getInstance().theme.getLoyalty().getButtons()
                .getEnabledButton().getBackground();

        // A color background is applied at once, and an image background is applied when its load
        // succeeds; any other asset type leaves the button's default background.
        if (enabledButtonAsset instanceof WPColor) {
          button.setBackgroundColor(((WPColor) enabledButtonAsset).getStyle().getColor());
        } else if (enabledButtonAsset instanceof WPImage) {
          Syrira.getInstance().getImageLoader().load(
              ((WPImage) enabledButtonAsset).getUrl(language),
              new Callback<Bitmap>() {
                @Override
                public void onSuccess(final ImageRequest<Bitmap> request, final List<Bitmap> value) {
                  button.setBackgroundImages(value);
                }

                @Override
                public void onFailure(final ImageRequest<Bitmap> request) {
                }
              }
          );
        }

        buttonContainer.removeAllViews();
        buttonContainer.addView(button);
      } else if (!item.isLocked() && !item.isClaimed()) {

        // Unlocked and unclaimed: the bar is hidden, and a claim button with a localized label and
        // this holder as its click listener takes the container.
        progressBar.setVisibility(View.GONE);

        button.setOnClickListener(this);
        button.autoResize = true;
        button.setText(stringResources.getLocalizedString("claim")).
            setTextStyle(LoyaltyManager.getInstance().theme.getLoyalty().getButtons()
                .getEnabledButton().getTitle().getStyle());
        final WPAsset enabledButtonAsset =
            LoyaltyManager.getInstance().theme.getLoyalty().getButtons()
                .getEnabledButton().getBackground();

        if (enabledButtonAsset instanceof WPColor) {
          button.setBackgroundColor(((WPColor) enabledButtonAsset).getStyle().getColor());
        } else if (enabledButtonAsset instanceof WPImage) {
          Syrira.getInstance().getImageLoader().load(
              ((WPImage) enabledButtonAsset).getUrl(language),
              new Callback<Bitmap>() {
                @Override
                public void onSuccess(final ImageRequest<Bitmap> request, final List<Bitmap> value) {
                  button.setBackgroundImages(value);
                }

                @Override
                public void onFailure(final ImageRequest<Bitmap> request) {
                }
              }
          );
        }

        buttonContainer.removeAllViews();
        buttonContainer.addView(button);
        buttonContainer.invalidate();
        // Returns before the shared invalidate below; the container was already invalidated just
        // above.
        return;
      } else {

        // Any other state, such as locked with current at or above target, returns without
        // touching the container or the bar's visibility.
        return;

      }

      buttonContainer.invalidate();

    }

    @Override
    public void onClick(final View v) {
      // A click on a locked item returns before the click time is stored, so it never starts the
      // one-second window.
      if (item2.isLocked()) return;
      // Ignore clicks that come less than a second after the previous one
      if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
        return;
      }
      lastClickTime = SystemClock.elapsedRealtime();

      // The clicked control is replaced by the loader, and the listener gets the item bound last;
      // the row stays this way until it is bound again.
      buttonContainer.removeAllViews();
      buttonContainer.addView(blinkLoader);

      blinkLoader.start();

      if (onItemClickListener != null) {
        onItemClickListener.onClick(item);
      }
    }
  }

  /**
   * Holder for claimed items: the base views plus a tick image whose URL comes from the theme's
   * claimed icon in the adapter's language.
   */
  public final class ClaimedAchievementViewHolder extends AchievementItemViewHolder {
    private WPImageView tickImage;

    ClaimedAchievementViewHolder(final View itemView) {
      super(itemView);

      tickImage = itemView.findViewById(R.id.imageview_tick);
    }

    @Override
    public void bind(final Item item) {
      super.bind(item);

      Syrira.getInstance().getImageLoader().display(
              LoyaltyManager.getInstance().theme.getLoyalty().getIcons().getClaimedIcon().getUrl(language), tickImage);
    }
  }

  @Override
  public void onViewRecycled(final RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);

    final ProgressBar progressBar = holder.itemView.findViewById(R.id.achievement_progress_bar);
    progressBar.setRecycled(true);
    progressBar.setVisibility(View.VISIBLE);
  }
}
