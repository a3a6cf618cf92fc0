/*
 * Binds the views of a subscription dialog laid out in a ConstraintLayout and exposes ten of them
 * as typed fields. bind looks up fifteen child ids in a fixed order, so the layout has to contain
 * all fifteen even though only ten are handed to the constructor. The first id that finds no view
 * stops bind with a NullPointerException naming that id; otherwise the root is cast to
 * ConstraintLayout and the binding is built.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.AppResource;
import androidx.viewbinding.ViewBindings;

public final class AudioSubscribeDialogBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another class throws
   * ClassCastException, and only after all fifteen lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audioChapterPrice;

  @NonNull
  public final TextView audioChapterPriceOriginal;

  @NonNull
  public final TextView audioChapterPriceOriginalDesc;

  @NonNull
  public final TextView audioSubscribeOpenCard;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView even though both share a class.
   */
  @NonNull
  public final ConstraintLayout openCard;

  @NonNull
  public final AppCompatCheckBox subscribeCheckbox;

  @NonNull
  public final TextView subscribeDisplaySpecialPremiumValue;

  @NonNull
  public final TextView subscribeDisplaySurplusCoin;

  @NonNull
  public final TextView subscribeDisplaySurplusPremium;

  @NonNull
  public final TextView subscribePayNow;

  /**
   * Takes only the ten kept views and stores them as given, with no null check; the five ids that
   * bind checks without keeping are not parameters.
   */
  public AudioSubscribeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioChapterPrice, @NonNull TextView audioChapterPriceOriginal,
      @NonNull TextView audioChapterPriceOriginalDesc,
      @NonNull TextView audioSubscribeOpenCard, @NonNull ConstraintLayout openCard,
      @NonNull AppCompatCheckBox subscribeCheckbox,
      @NonNull TextView subscribeDisplaySpecialPremiumValue,
      @NonNull TextView subscribeDisplaySurplusCoin,
      @NonNull TextView subscribeDisplaySurplusPremium, @NonNull TextView subscribePayNow) {
    this.rootView = rootView;
    this.audioChapterPrice = audioChapterPrice;
    this.audioChapterPriceOriginal = audioChapterPriceOriginal;
    this.audioChapterPriceOriginalDesc = audioChapterPriceOriginalDesc;
    this.audioSubscribeOpenCard = audioSubscribeOpenCard;
    this.openCard = openCard;
    this.subscribeCheckbox = subscribeCheckbox;
    this.subscribeDisplaySpecialPremiumValue = subscribeDisplaySpecialPremiumValue;
    this.subscribeDisplaySurplusCoin = subscribeDisplaySurplusCoin;
    this.subscribeDisplaySurplusPremium = subscribeDisplaySurplusPremium;
    this.subscribePayNow = subscribePayNow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passing a view that is not the dialog's root starts the child search in the wrong place, so
   * ids outside that subtree count as missing.
   */
  @NonNull
  public static AudioSubscribeDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any lookup leaves this block for the error code below; the return at its end is
    // the only other way out.
    missingId: {
      id = AppResource.ViewIds.audio_chapter_price;
      TextView audioChapterPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioChapterPrice == null) {
        break missingId;
      }

      // This view must exist or bind fails, but it stays in a local; the same applies to
      // audio_chapter_price_right, balance, subscribe_checkbox_text and
      // subscribe_display_special_premium.
      id = AppResource.ViewIds.audio_chapter_price_left;
      TextView audioChapterPriceLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioChapterPriceLeft == null) {
        break missingId;
      }

      id = AppResource.ViewIds.audio_chapter_price_original;
      TextView audioChapterPriceOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioChapterPriceOriginal == null) {
        break missingId;
      }

      id = AppResource.ViewIds.audio_chapter_price_original_desc;
      TextView audioChapterPriceOriginalDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioChapterPriceOriginalDesc == null) {
        break missingId;
      }

      id = AppResource.ViewIds.audio_chapter_price_right;
      TextView audioChapterPriceRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioChapterPriceRight == null) {
        break missingId;
      }

      id = AppResource.ViewIds.audio_subscribe_open_card;
      TextView audioSubscribeOpenCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioSubscribeOpenCard == null) {
        break missingId;
      }

      id = AppResource.ViewIds.balance;
      TextView balance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = AppResource.ViewIds.open_card;
      ConstraintLayout openCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (openCard == null) {
        break missingId;
      }

      id = AppResource.ViewIds.subscribe_checkbox;
      // Cast to AppCompatCheckBox; a view with this id but of an unrelated class throws
      // ClassCastException instead of the missing-view error.
      AppCompatCheckBox subscribeCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (subscribeCheckbox == null) {
        break missingId;
      }

      id = AppResource.ViewIds.subscribe_checkbox_text;
      TextView subscribeCheckboxText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeCheckboxText == null) {
        break missingId;
      }

      // A separate id from subscribe_display_special_premium_value, which is checked next; this
      // one is only required, while the next one is stored in a field.
      id = AppResource.ViewIds.subscribe_display_special_premium;
      TextView subscribeDisplaySpecialPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDisplaySpecialPremium == null) {
        break missingId;
      }

      id = AppResource.ViewIds.subscribe_display_special_premium_value;
      TextView subscribeDisplaySpecialPremiumValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDisplaySpecialPremiumValue == null) {
        break missingId;
      }

      id = AppResource.ViewIds.subscribe_display_surplus_coin;
      TextView subscribeDisplaySurplusCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDisplaySurplusCoin == null) {
        break missingId;
      }

      id = AppResource.ViewIds.subscribe_display_surplus_premium;
      TextView subscribeDisplaySurplusPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDisplaySurplusPremium == null) {
        break missingId;
      }

      id = AppResource.ViewIds.subscribe_pay_now;
      TextView subscribePayNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribePayNow == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view; most constructor slots share the
      // TextView type, so arguments swapped out of field order would still compile.
      return new AudioSubscribeDialogBinding((ConstraintLayout) rootView, audioChapterPrice,
          audioChapterPriceOriginal, audioChapterPriceOriginalDesc, audioSubscribeOpenCard,
          openCard, subscribeCheckbox, subscribeDisplaySpecialPremiumValue,
          subscribeDisplaySurplusCoin, subscribeDisplaySurplusPremium, subscribePayNow);
    }
    // id holds the first missing id in lookup order; if balance were the only missing view, the
    // seventh lookup would break and the message would end with a name of the form
    // package:id/balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
