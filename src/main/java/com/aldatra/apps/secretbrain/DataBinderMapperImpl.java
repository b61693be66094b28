/*
 * Tells androidx data binding which binding class to build for each app layout. The static block
 * maps every layout resource id to a small internal constant. getDataBinder looks that constant
 * up, checks that the root view's tag is the exact string "layout/<name>_0" and constructs the
 * matching BindingImpl from the component and view. The View[] overload does the same from the
 * first of several root views, but handles layout_daily_reward_gift_timer alone.
 * collectDependencies names one more mapper to consult, and convertBrIdToString turns the variable
 * ids the bindings use into their names.
 */
package com.aldatra.apps.secretbrain;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aldatra.apps.secretbrain.databinding.DialogDailyRewardBindingImpl;
import com.aldatra.apps.secretbrain.databinding.DialogHintBindingImpl;
import com.aldatra.apps.secretbrain.databinding.FragmentGameplayBindingImpl;
import com.aldatra.apps.secretbrain.databinding.FragmentLevelsBindingImpl;
import com.aldatra.apps.secretbrain.databinding.FragmentLevelsCompletedBindingImpl;
import com.aldatra.apps.secretbrain.databinding.FragmentMainBindingImpl;
import com.aldatra.apps.secretbrain.databinding.FragmentSettingsBindingImpl;
import com.aldatra.apps.secretbrain.databinding.FragmentWinLevelBindingImpl;
import com.aldatra.apps.secretbrain.databinding.ItemFindDifferencesBindingImpl;
import com.aldatra.apps.secretbrain.databinding.ItemLanviTecGameBindingImpl;
import com.aldatra.apps.secretbrain.databinding.ItemLevelBindingImpl;
import com.aldatra.apps.secretbrain.databinding.ItemMergeDragonsBindingImpl;
import com.aldatra.apps.secretbrain.databinding.ItemSettingsBindingImpl;
import com.aldatra.apps.secretbrain.databinding.LayoutDailyRewardGiftTimerBindingImpl;
import com.aldatra.apps.secretbrain.databinding.LayoutToolbarBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the one static table, so separate instances of this
 * mapper answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids run from 1 to 40 without gaps or repeats. None may be 0, because
     * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder takes any value
     * not above 0 to mean an unknown layout.
     */
    private static final int LAYOUT_DIALOGDAILYREWARD = 1;

    private static final int LAYOUT_DIALOGHINT = 2;

    private static final int LAYOUT_FRAGMENTGAMEPLAY = 3;

    private static final int LAYOUT_FRAGMENTLEVELS = 4;

    private static final int LAYOUT_FRAGMENTLEVELSCOMPLETED = 5;

    private static final int LAYOUT_FRAGMENTMAIN = 6;

    private static final int LAYOUT_FRAGMENTSETTINGS = 7;

    private static final int LAYOUT_FRAGMENTWINLEVEL = 8;

    private static final int LAYOUT_ITEMCROSSPROMOGAME = 9;

    private static final int LAYOUT_ITEMLEVEL = 10;

    private static final int LAYOUT_ITEMSETTINGS = 11;

    /**
     * The one layout also accepted by the View[] overload of getDataBinder; the single-view
     * overload wraps its view in a one-element array for it.
     */
    private static final int LAYOUT_LAYOUTDAILYREWARDGIFTTIMER = 12;

    private static final int LAYOUT_LAYOUTTOOLBAR = 13;

    private static final int LAYOUT_ITEMFINDDIFFERENCES = 14;

    private static final int LAYOUT_ITEMMERGEDRAGONS = 15;

    /**
     * From here on, the order of the constants differs from the order of the cases in
     * getDataBinder. Only the pairing of constant, table entry and case matters, since a switch
     * does not depend on case order.
     */
    private static final int LAYOUT_FRAGMENTMERGEDRAGONSGAMEOVER = 16;

    private static final int LAYOUT_FRAGMENTMERGEDRAGONSTUTORIAL = 17;

    private static final int LAYOUT_DIALOGMERGEDRAGONSNEWGAME = 18;

    private static final int LAYOUT_DIALOGMERGEDRAGONSGAMEOVERORUNDO = 19;

    private static final int LAYOUT_DIALOGMERGEDRAGONSWINCONTINUEORGAMEOVER = 20;

    private static final int LAYOUT_FRAGMENTMERGEDRAGONSGAMEPLAY = 21;

    private static final int LAYOUT_DIALOGMERGEDRAGONSADDBOOSTER = 22;

    private static final int LAYOUT_DIALOGMERGEDRAGONSHINT = 23;

    private static final int LAYOUT_DIALOGMERGEDRAGONSHINTTUTORIAL = 24;

    private static final int LAYOUT_ITEMFDLEVELREDESIGN = 25;

    private static final int LAYOUT_FRAGMENTSETTINGSLANGUAGE = 26;

    private static final int LAYOUT_ITEMSETTINGSLANGUAGE = 27;

    /**
     * This id and LAYOUT_ITEMCONFIG (29) lead to binding classes in
     * com.aldatra.remoteconfig.databinding rather than this app's databinding package, yet they
     * share the same table, tag rule and switch.
     */
    private static final int LAYOUT_ACTIVITYLOCALCONFIG = 28;

    private static final int LAYOUT_ITEMCONFIG = 29;

    private static final int LAYOUT_FRAGMENTSHOP = 30;

    private static final int LAYOUT_ITEMSHOPPAID = 31;

    private static final int LAYOUT_ITEMSHOPFREE = 32;

    private static final int LAYOUT_FRAGMENTSUBSCRIPTIONONETIMEPURCHASE = 33;

    private static final int LAYOUT_DIALOGMERGEDRAGONSSPECIALLEVELPROMO = 34;

    private static final int LAYOUT_DIALOGMERGEDRAGONSSPECIALLEVELFINALPROMO = 35;

    private static final int LAYOUT_DIALOGMERGEDRAGONSCOLLECTEDCLAIMREWARD = 36;

    private static final int LAYOUT_DIALOGINTERNET = 37;

    private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 38;

    private static final int LAYOUT_DIALOGREWARD = 39;

    /**
     * The highest id; it equals the capacity the lookup table is created with, one slot per
     * registered layout.
     */
    private static final int LAYOUT_DIALOGSHOP = 40;

    /**
     * Sized for the layouts registered below. Adding a layout needs a new constant, a put
     * here and a case in b().
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

    static {
        // Runs once when the class loads, so the table is complete before any getDataBinder call
        // reads it. Keys are layout resource ids from com.aldatra.brain.over.R and values are the
        // constants above. Putting the same key twice would keep only the later value, so each
        // layout appears once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_daily_reward, LAYOUT_DIALOGDAILYREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_hint, LAYOUT_DIALOGHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_gameplay, LAYOUT_FRAGMENTGAMEPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_levels, LAYOUT_FRAGMENTLEVELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_levels_completed, LAYOUT_FRAGMENTLEVELSCOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_win_level, LAYOUT_FRAGMENTWINLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_cross_promo_game, LAYOUT_ITEMCROSSPROMOGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_level, LAYOUT_ITEMLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_settings, LAYOUT_ITEMSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.layout_daily_reward_gift_timer, LAYOUT_LAYOUTDAILYREWARDGIFTTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_find_differences, LAYOUT_ITEMFINDDIFFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_merge_dragons, LAYOUT_ITEMMERGEDRAGONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_merge_dragons_gameover, LAYOUT_FRAGMENTMERGEDRAGONSGAMEOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_merge_dragons_tutorial, LAYOUT_FRAGMENTMERGEDRAGONSTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_merge_dragons_new_game, LAYOUT_DIALOGMERGEDRAGONSNEWGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_merge_dragons_game_over_or_undo, LAYOUT_DIALOGMERGEDRAGONSGAMEOVERORUNDO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_merge_dragons_win_continue_or_game_over, LAYOUT_DIALOGMERGEDRAGONSWINCONTINUEORGAMEOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_merge_dragons_gameplay, LAYOUT_FRAGMENTMERGEDRAGONSGAMEPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_merge_dragons_add_booster, LAYOUT_DIALOGMERGEDRAGONSADDBOOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_merge_dragons_hint, LAYOUT_DIALOGMERGEDRAGONSHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_merge_dragons_hint_tutorial, LAYOUT_DIALOGMERGEDRAGONSHINTTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_fd_level_redesign, LAYOUT_ITEMFDLEVELREDESIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_settings_language, LAYOUT_FRAGMENTSETTINGSLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_settings_language, LAYOUT_ITEMSETTINGSLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.activity_local_config, LAYOUT_ACTIVITYLOCALCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_config, LAYOUT_ITEMCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_shop_paid, LAYOUT_ITEMSHOPPAID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.item_shop_free, LAYOUT_ITEMSHOPFREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_subscription_one_time_purchase, LAYOUT_FRAGMENTSUBSCRIPTIONONETIMEPURCHASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_merge_dragons_special_level_promo, LAYOUT_DIALOGMERGEDRAGONSSPECIALLEVELPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_merge_dragons_special_level_final_promo, LAYOUT_DIALOGMERGEDRAGONSSPECIALLEVELFINALPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_merge_dragons_collected_claim_reward, LAYOUT_DIALOGMERGEDRAGONSCOLLECTEDCLAIMREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_internet, LAYOUT_DIALOGINTERNET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.aldatra.brain.over.R.layout.dialog_shop, LAYOUT_DIALOGSHOP);
    }

    /**
     * Builds the binding for a single inflated root view. It returns null for a layout this mapper
     * does not know and a new BindingImpl when the root's tag names the layout. When the tag is
     * null or names anything else, it throws. The component is handed unchanged to the binding's
     * constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.dialog_hint yields 2, so the LAYOUT_DIALOGHINT case runs. A layout id
        // never put in the table yields 0, which skips the tag check entirely and ends in the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so an unknown layout returns null
            // even when its root has no tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A root of a registered layout with a null tag fails here with a
                // RuntimeException, before any case is tried.
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch, and each of the 40 constants has its own case. A layout
            // that passed the lookup therefore either returns a binding or throws, and never
            // reaches the null return below.
            switch(localizedLayoutId) {
                // Each case has the same shape: the tag must equal one exact string, compared with
                // String.equals so that a tag of another type also fails. Example: a root tagged
                // "layout/fragment_merge_dragons_gameover_0" yields a new
                // FragmentMergeDragonsGameoverBindingImpl. One tagged "layout/fragment_main_0"
                // throws an IllegalArgumentException that names fragment_merge_dragons_gameover
                // and quotes the received tag.
                case  LAYOUT_FRAGMENTMERGEDRAGONSGAMEOVER: {
                    if ("layout/fragment_merge_dragons_gameover_0".equals(tag)) {
                        // Each call constructs a fresh binding; this mapper keeps no reference to
                        // what it returns.
                        return new com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameoverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_merge_dragons_gameover is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMERGEDRAGONSTUTORIAL: {
                    if ("layout/fragment_merge_dragons_tutorial_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsTutorialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_merge_dragons_tutorial is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMERGEDRAGONSNEWGAME: {
                    if ("layout/dialog_merge_dragons_new_game_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsNewGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_merge_dragons_new_game is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMERGEDRAGONSGAMEOVERORUNDO: {
                    if ("layout/dialog_merge_dragons_game_over_or_undo_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsGameOverOrUndoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_merge_dragons_game_over_or_undo is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMERGEDRAGONSWINCONTINUEORGAMEOVER: {
                    if ("layout/dialog_merge_dragons_win_continue_or_game_over_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsWinContinueOrGameOverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_merge_dragons_win_continue_or_game_over is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMERGEDRAGONSGAMEPLAY: {
                    if ("layout/fragment_merge_dragons_gameplay_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_merge_dragons_gameplay is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMERGEDRAGONSSPECIALLEVELPROMO: {
                    if ("layout/dialog_merge_dragons_special_level_promo_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsSpecialLevelPromoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_merge_dragons_special_level_promo is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMERGEDRAGONSSPECIALLEVELFINALPROMO: {
                    if ("layout/dialog_merge_dragons_special_level_final_promo_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsSpecialLevelFinalPromoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_merge_dragons_special_level_final_promo is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMERGEDRAGONSCOLLECTEDCLAIMREWARD: {
                    if ("layout/dialog_merge_dragons_collected_claim_reward_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsCollectedClaimRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_merge_dragons_collected_claim_reward is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINTERNET: {
                    if ("layout/dialog_internet_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogInternetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_internet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUBSCRIPTION: {
                    if ("layout/fragment_subscription_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.FragmentSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREWARD: {
                    if ("layout/dialog_reward_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSHOP: {
                    if ("layout/dialog_shop_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogShopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_shop is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMERGEDRAGONSADDBOOSTER: {
                    if ("layout/dialog_merge_dragons_add_booster_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsAddBoosterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_merge_dragons_add_booster is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMERGEDRAGONSHINT: {
                    if ("layout/dialog_merge_dragons_hint_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_merge_dragons_hint is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMERGEDRAGONSHINTTUTORIAL: {
                    if ("layout/dialog_merge_dragons_hint_tutorial_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsHintTutorialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_merge_dragons_hint_tutorial is invalid. Received: " + tag);
                }
                // The DialogDailyRewardBindingImpl constructor maps 16 binding slots from this
                // root and marks the binding for its one-time setup pass.
                case  LAYOUT_DIALOGDAILYREWARD: {
                    if ("layout/dialog_daily_reward_0".equals(tag)) {
                        return new DialogDailyRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_daily_reward is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHINT: {
                    if ("layout/dialog_hint_0".equals(tag)) {
                        // DialogHintBinding.bind passes R.layout.dialog_hint, which arrives here
                        // as constant 2 and needs the root tagged "layout/dialog_hint_0".
                        return new DialogHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGAMEPLAY: {
                    if ("layout/fragment_gameplay_0".equals(tag)) {
                        return new FragmentGameplayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gameplay is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLEVELS: {
                    if ("layout/fragment_levels_0".equals(tag)) {
                        return new FragmentLevelsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_levels is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLEVELSCOMPLETED: {
                    if ("layout/fragment_levels_completed_0".equals(tag)) {
                        return new FragmentLevelsCompletedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_levels_completed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWINLEVEL: {
                    if ("layout/fragment_win_level_0".equals(tag)) {
                        return new FragmentWinLevelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_win_level is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCROSSPROMOGAME: {
                    if ("layout/item_cross_promo_game_0".equals(tag)) {
                        // A case's constant, tag string and binding class need not share a name:
                        // item_cross_promo_game is checked against its own tag but built as an
                        // ItemLanviTecGameBindingImpl.
                        return new ItemLanviTecGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cross_promo_game is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLEVEL: {
                    if ("layout/item_level_0".equals(tag)) {
                        return new ItemLevelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSETTINGS: {
                    if ("layout/item_settings_0".equals(tag)) {
                        return new ItemSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDAILYREWARDGIFTTIMER: {
                    if ("layout/layout_daily_reward_gift_timer_0".equals(tag)) {
                        // The constructor used for this layout takes a View[], so the single root
                        // is wrapped in a one-element array; the View[] overload below passes its
                        // array through unchanged.
                        return new LayoutDailyRewardGiftTimerBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_daily_reward_gift_timer is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTOOLBAR: {
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new LayoutToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFINDDIFFERENCES: {
                    if ("layout/item_find_differences_0".equals(tag)) {
                        return new ItemFindDifferencesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_find_differences is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUBSCRIPTIONONETIMEPURCHASE: {
                    if ("layout/fragment_subscription_one_time_purchase_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.FragmentSubscriptionOneTimePurchaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscription_one_time_purchase is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSHOP: {
                    if ("layout/fragment_shop_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.FragmentShopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHOPPAID: {
                    if ("layout/item_shop_paid_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.ItemShopPaidBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_shop_paid is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHOPFREE: {
                    if ("layout/item_shop_free_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.ItemShopFreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_shop_free is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOCALCONFIG: {
                    if ("layout/activity_local_config_0".equals(tag)) {
                        return new com.aldatra.remoteconfig.databinding.ActivityLocalConfigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_local_config is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONFIG: {
                    if ("layout/item_config_0".equals(tag)) {
                        return new com.aldatra.remoteconfig.databinding.ItemConfigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_config is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGSLANGUAGE: {
                    if ("layout/fragment_settings_language_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.FragmentSettingsLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSETTINGSLANGUAGE: {
                    if ("layout/item_settings_language_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.ItemSettingsLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_settings_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFDLEVELREDESIGN: {
                    if ("layout/item_fd_level_redesign_0".equals(tag)) {
                        return new com.aldatra.apps.secretbrain.databinding.ItemFdLevelRedesignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fd_level_redesign is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMERGEDRAGONS: {
                    if ("layout/item_merge_dragons_0".equals(tag)) {
                        return new ItemMergeDragonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_merge_dragons is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, that is, for a layout id never put in the table.
        return null;
    }

    /**
     * Variant for a layout inflated into several root views. Only layout_daily_reward_gift_timer
     * gets a binding here; any other layout, registered or not, ends in null unless its first view
     * has a null tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table is read, so the views[0] access
        // below always has an element.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; tags on the remaining roots are not looked at.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: dialog_hint looks up to 2 and passes the null-tag check if tagged, but it
            // finds no case here and returns null. If the same view has no tag, it throws above
            // instead.
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTDAILYREWARDGIFTTIMER: {
                    if ("layout/layout_daily_reward_gift_timer_0".equals(tag)) {
                        return new LayoutDailyRewardGiftTimerBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_daily_reward_gift_timer is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Lists the androidx base adapters mapper as the single dependency, in a list sized for that
     * one entry, so that mapper is consulted alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new mapper instance is created on each call; nothing is cached here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * No layout here is looked up by its tag alone.
     */
    @Override
    public int getLayoutId(String tag) {
        // The result is 0 even for a tag such as "layout/dialog_hint_0" that getDataBinder
        // accepts, so a tag cannot be turned back into a layout id through this mapper.
        return 0;
    }

    /**
     * The variable ids that the bindings use as literals: 1 click handler, 2 item, 3 title,
     * 4 view model.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Index 0, "_all", is the all-properties id, which the bindings' onChange methods test for
        // as fieldId 0. Example: 4 gives "viewModel", the only id
        // DialogDailyRewardBindingImpl.setVariable accepts; 5 or -1 falls outside the array and
        // gives null.
        String[] names = {"_all", "clickHandler", "item", "title", "viewModel"};
        return localId >= 0 && localId < names.length ? names[localId] : null;
    }
}
