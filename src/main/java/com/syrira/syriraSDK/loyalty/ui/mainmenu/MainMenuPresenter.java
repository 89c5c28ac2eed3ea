/*
 * Drives the main loyalty menu. loadData fetches loyalty data through ApiClient, keeps the result
 * in loyaltyModel, updates points and notification totals on the LoyaltyManager, and tells the
 * view which blocks, featured item and offers to show. The getters answer only from that stored
 * model, so they throw until a load has succeeded. setSections must run before a load completes,
 * because the success path reads the sections map. Every view call checks isViewAttached, since
 * responses can arrive after the view detaches.
 */
package com.syrira.syriraSDK.loyalty.ui.mainmenu;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.NotificationListener;
import com.syrira.syriraSDK.api.ResponseListener;
import com.syrira.syriraSDK.network.ApiClient;
import com.syrira.syriraSDK.network.ApiService;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.session2.SessionManager;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.exception.AchievementsEmptyException;
import com.syrira.syriraSDK.loyalty.base.exception.HowToWinPointsEmptyException;
import com.syrira.syriraSDK.loyalty.base.exception.SpendPointsEmptyException;
import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.model.achievement.Item;
import com.syrira.syriraSDK.loyalty.model.howtowin.HowToWinPoints;
import com.syrira.syriraSDK.loyalty.model.loyalty.Featured;
import com.syrira.syriraSDK.loyalty.model.loyalty.LoyaltyModel;
import com.syrira.syriraSDK.loyalty.model.loyalty.Offers;
import com.syrira.syriraSDK.loyalty.model.loyalty.Points;
import com.syrira.syriraSDK.loyalty.model.quest.Quest;
import com.syrira.syriraSDK.loyalty.model.spendpoints.SpendPoints;
import com.syrira.syriraSDK.loyalty.model.start.UISections;
import com.syrira.syriraSDK.loyalty.notification.NotificationQueue;

import java.util.ArrayList;
import java.util.List;

public class MainMenuPresenter extends BasePresenter<MainMenuContract.View2>
        implements MainMenuContract.Presenter {

    private ApiService dataLoader;
    private LoyaltyModel loyaltyModel;
    private LoyaltyManager loyalty;
    private NotificationQueue notificationQueue;
    /**
     * Flags keyed by names such as "WP_EARN_POINTS". An empty map shows earn points and any spend
     * points, and marks points as updated.
     */
    private UISections sections;
    private NotificationListener notificationListener;

    public MainMenuPresenter(LoyaltyManager loyalty,
                             NotificationQueue notificationQueue,
                             NotificationListener notificationListener) {
        this.loyalty = loyalty;
        this.notificationQueue = notificationQueue;
        dataLoader = new ApiClient();
        this.notificationListener = notificationListener;
    }

    /**
     * Works out the points gained since the last call from the value saved under "old_points",
     * then stores the new current and total values on the manager. Example: stored 120 and current
     * 150 give earnedPoints 30 and save 150. Stored 150 and current 100 give 0 and save 100.
     * Without preferences the gain is 0.
     */
    private void updatePoints(boolean isUpdated,Points pointsModel) {
        if (null != loyalty) {
            long newPoints = pointsModel.getCurrent();
            // Points earned since the last stored value
            if (loyalty.preferences != null) {
                long oldPoints = loyalty.preferences.getLong("old_points");
                if (oldPoints < newPoints) {
                    loyalty.earnedPoints = newPoints - oldPoints;
                } else {
                    loyalty.earnedPoints = 0L;
                }
                // The new value is saved even when it dropped, so the next gain is measured from
                // it.
                loyalty.preferences.putLong("old_points", newPoints);
            } else {
                loyalty.earnedPoints = 0L;
            }
            loyalty.currentPoints = newPoints;
            loyalty.totalPoints = pointsModel.getTotal();
            if (isViewAttached()) {
                getView().showPoints(isUpdated);
            }
        }
    }

    @Override
    public final HowToWinPoints getHowToWinPoints() throws HowToWinPointsEmptyException {

        // Throws both before a successful load and when the loaded data has no how-to-win section.
        if (null != loyaltyModel && null != loyaltyModel.getHowToWinPoints()) {
            return loyaltyModel.getHowToWinPoints();
        } else {
            throw new HowToWinPointsEmptyException("How to Win Points is Empty");
        }
    }

    @Override
    public final SpendPoints getSpendPoints() throws SpendPointsEmptyException {

        if (null != loyaltyModel && null != loyaltyModel.getSpendPoints()) {
            return loyaltyModel.getSpendPoints();
        } else {
            throw new SpendPointsEmptyException("Spend Points are Empty");
        }
    }

    @Override
    public final ArrayList<Item> getAchievementItems(final String offerId) {
        try {
            // This checked exception is caught below and rethrown unchanged, so callers receive
            // AchievementsEmptyException even though the method declares nothing.
            if (null == loyaltyModel || null == loyaltyModel.getAchievement()) {
                throw new AchievementsEmptyException("Achievements is Empty");
            }

            // Returns the items of the first achievement whose offer id matches, or a new empty
            // list when none matches. offerId must not be null, because equals is called on it.
            for (int i = 0; i < loyaltyModel.getAchievement().size(); i++) {
                if (offerId.equals(loyaltyModel.getAchievement().get(i).getOfferId())) {
                    return loyaltyModel.getAchievement().get(i).getItems();
                }
            }
            return new ArrayList<>();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void scheduleOfferNotification(final Offers offer) {
        // Only offers with notifications enabled and a type other than "STEP" are queued.
        // sendPending is called right after each id is queued.
        if (offer.getNotifications().getEnabled() && !offer.getType().equals("STEP")) {
            notificationQueue.queueNotification(offer.getId());
            notificationQueue.sendPending();
        }
    }

    @Override
    public final void setSections(final UISections sections){
        this.sections = sections;
    }

    @Override
    public final void onDestroy() {
        Logger.info("MainMenuPresenter destroyed");
    }

    @Override
    public final void loadData() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The loading indicator is shown before the request and hidden in both callbacks.
        dataLoader.fetchLoyalty(null, new ResponseListener() {
            @Override
            public final void onFailure(final NetworkResponse response) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // For code 555, startSession is called on the configured SessionManager, when
                    // one exists, before the code is passed to showError.
                    if(response.code == 555) {
                        SessionManager manager = Syrira.getInstance().getStartConfigCallback();
                        if(manager != null) {
                            manager.startSession();
                        }
                    }
                    getView().showError(response.code);
                }
            }

            @Override
            public final void onSuccess(final Object result, final NetworkResponse response) {
                final LoyaltyModel model = (LoyaltyModel) result;
                if (isViewAttached()) {
                    getView().hideLoading();
                }

                // The model is kept even with no view attached, so the getters can answer later.
                loyaltyModel = model;
                // Supported QUEST offers with status "inactive" are collected first and removed
                // afterwards, so the offer list is not changed inside its own for-each loop.
                final List<Offers> offersToRemove = new ArrayList<>();

                for (final Offers offer : model.getOffers()) {
                    if (offer.isOfferSupported() &&
                            offer.getType().equals("QUEST") &&
                            offer.getStatus().equals("inactive")) {
                        offersToRemove.add(offer);
                    }
                }

                for (final Offers offer : offersToRemove) {
                    model.getOffers().remove(offer);
                }

                try {
                    // Only a changed total reaches the listener and replaces the manager's
                    // notifications. Any exception here, such as from a null notifications object,
                    // is logged and skipped, so the view update below still runs.
                    if (loyalty != null && loyalty.notifications.getTotal() != model.getNotifications().getTotal()) {
                        if (notificationListener != null) {
                            notificationListener.onNotificationsChanged(model.getNotifications().getTotal());
                        }
                        loyalty.notifications = model.getNotifications();
                    }
                } catch (Exception e) {
                    Logger.error("Loyalty is null i will not update my notification status");
                }

                if (isViewAttached()) {
                    // With no section flags, earn points are shown, points are marked updated, and
                    // spend points with their reward groups appear whenever the model has them.
                    // Otherwise each block follows its own flag, and spend points are hidden when
                    // WP_SPENT_POINTS is off.
                    if (sections.isEmpty()) {
                        getView().showEarnPoints();
                        updatePoints(true,model.getLoyalty().getPoints());
                        if (model.getSpendPoints() != null) {
                            getView().showSpendPoints();
                            getView().showRewardGroups(model.getSpendPoints().getRewardGroups());
                        }
                    } else {
                        if (sections.get("WP_EARN_POINTS")) {
                            getView().showEarnPoints();
                        }
                        // Points are recalculated whatever the flag; the flag only sets the
                        // isUpdated value passed on.
                        updatePoints(sections.get("WP_LOY_POINTS"),model.getLoyalty().getPoints());
                        if (sections.get("WP_SPENT_POINTS")) {
                            if (model.getSpendPoints() != null) {
                                getView().showSpendPoints();
                                getView().showRewardGroups(model.getSpendPoints().getRewardGroups());
                            }
                        } else {
                            getView().hideSpendPoints();
                        }
                    }

                    // Only the first featured entry is used. Its id is matched against quests or
                    // offers depending on its type, and types not listed below show nothing
                    // featured.
                    if (model.getFeaturedOffers() != null && !model.getFeaturedOffers().isEmpty()) {

                        String id = model.getFeaturedOffers().get(0).get_id();
                        String featuredType = model.getFeaturedOffers().get(0).getType();
                        Featured fView = model.getFeaturedOffers().get(0).getFeaturedView();
                        boolean showTitle;

                        switch (featuredType) {
                            case "EARN_POINTS":
                            case "SPEND_POINTS":
                                if (fView != null) {
                                    getView().showFeatured(fView, featuredType, null, false);
                                }
                                break;
                            case "QUEST":
                                // Quest instances are searched first, then the single quest as a
                                // fallback. showQuest(null) is sent only when the model has
                                // neither. If quests exist but none matches, showQuest is not
                                // called.
                                if (model.getQuests() != null || model.getQuest() != null) {
                                    final List<Quest> quests = model.getQuests() != null
                                            ? model.getQuests().getInstances() : new ArrayList<Quest>();
                                    boolean found = false;
                                    for (int i = 0; i < quests.size(); i++) {
                                        final Quest quest = quests.get(i);
                                        if (quest.getOfferId().equals(id)) {
                                            found = true;
                                            getView().showQuest(quest);
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        final Quest quest = model.getQuest();
                                        if (quest != null && quest.getOfferId().equals(id)) {
                                            getView().showQuest(quest);
                                        }
                                    }
                                } else {
                                    getView().showQuest(null);
                                }
                                break;
                            case "ACHIEVEMENTS":
                            case "HAPPY_DAY":
                            case "SCRATCH":
                            case "HAPPY_HOUR":
                                if (fView != null) {
                                    Offers currentOffer = null;
                                    for (int i = 0; i < model.getOffers().size(); i++) {
                                        final Offers of = model.getOffers().get(i);
                                        if (of.getId().equals(id)) {
                                            currentOffer = of;
                                            break;
                                        }
                                    }

                                    // The matched offer goes to showFeaturedOffer and
                                    // showFeatured, with a fourth argument that is false only for
                                    // ACHIEVEMENTS. It is then removed, so showOffers does not
                                    // list it again.
                                    if (currentOffer != null) {

                                        getView().showFeaturedOffer(currentOffer);
                                        showTitle = true;
                                        if (featuredType.equals("ACHIEVEMENTS")) {
                                            showTitle = false;
                                        }
                                        getView().showFeatured(fView, featuredType, currentOffer, showTitle);
                                        model.getOffers().remove(currentOffer);
                                    }
                                }
                                break;
                        }
                    }

                    // Receives the offers left after inactive quests and any featured offer were
                    // removed.
                    getView().showOffers(model.getOffers());
                }
            }
        });
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as it is. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(t)".
        throw (T) thrown;
    }
}
