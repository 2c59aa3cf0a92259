/*
 * Builds one keyed change or event object from a key and a value, choosing the result type by the
 * integer fixed at construction. Presenters store an instance as their state factory:
 * ChatSendPresenter uses kind 0, and SwitchablePresenter uses 14 or 17. In each case the factory
 * kind matches the key type that presenter passes to setState. Most cases cast the first argument
 * to their key type and wrap it with the untouched second argument, so a mismatched key fails with
 * ClassCastException. The two highest branches instead look a name up through CodeNames, and the
 * last one also rewrites that name.
 */
package app.chat;

import java.util.function.BiFunction;

import app.event.BackOnlyEvent;
import app.event.EnumObjectEvent2;
import app.event.EnumObjectEvent5;
import app.event.ExitOnlyEvent;
import app.events.PresenterEvent;
import offerevents.OfferScreenEvent;
import app.ui.events.OfferEvent;
import app.ui.events.OfferEventType;
import app.lookup.CodeNames;
import app.money.StringTrimmer;
import app.state.BannerChange;
import app.state.BannerField;
import app.state.ChatSendChange;
import app.state.ChatSendField;
import app.state.ConfirmChange;
import app.viewstate.NotificationListAction;
import app.state.DetailChange;
import app.state.DetailField;
import app.state.EntryChange;
import app.state.EntryField;
import app.state.NoticeChange;
import app.state.NoticeField;
import app.state.OptionChange;
import app.state.OptionField;
import app.state.OverviewChange;
import app.state.OverviewField;
import app.state.PanelChange;
import app.state.PanelField;
import app.state.PickerChange;
import app.state.PickerField;
import app.state.PromptChange;
import app.state.PromptField;
import app.state.ReviewChange;
import app.state.ReviewField;
import app.state.SearchChange;
import app.state.SearchField;
import app.state.SelectionChange;
import app.state.SelectionField;
import app.state.SheetChange;
import app.state.StatusChange;
import app.state.StatusField;
import app.state.SummaryChange;
import app.state.SummaryField;
import app.state.TabChange;
import app.state.TabField;
import app.state.WalletTopUpChange;
import app.state.WalletTopUpField;
import app.state.WebPageChange;
import app.state.WebPageField;
import app.ui.actions.AmountNotesAction;
import app.ui.actions.DialogEvent;
import app.ui.actions.ExpandEvent;
import app.ui.actions.GestureEvent;
import app.ui.actions.LocationPermissionAction;
import app.ui.actions.MenuAction;

// Pairs a key with a value into the change type selected by kind.
public final class ArgBiFunction implements BiFunction {
  /**
   * Selects the branch in apply: 0 to 28 have their own case, and any other value, negative ones
   * included, reaches the default name lookup.
   */
  public final int kind;

  /**
   * The rank is stored unchanged as kind; nothing checks its range here.
   */
  public ArgBiFunction(int rank) {
    this.kind = rank;
  }

  @Override
  public final Object apply(Object arg1, Object arg2) {
    // Key types do not all follow the Field naming: kind 7 takes a NotificationListAction, 12 a
    // PaymentEvent and 16 an ImageAction, so check the case before passing a key.
    switch (kind) {
      case 0:
        ChatSendField temp_0 = (ChatSendField) arg1;
        // The value goes into the change as given; its type is not checked at this point.
        return new ChatSendChange(temp_0, arg2);
      case 1:
        OverviewField temp_1 = (OverviewField) arg1;
        return new OverviewChange(temp_1, arg2);
      case 2:
        DetailField temp_2 = (DetailField) arg1;
        return new DetailChange(temp_2, arg2);
      case 3:
        SummaryField temp_3 = (SummaryField) arg1;
        return new SummaryChange(temp_3, arg2);
      case 4:
        EntryField temp_4 = (EntryField) arg1;
        return new EntryChange(temp_4, arg2);
      case 5:
        PickerField temp_5 = (PickerField) arg1;
        return new PickerChange(temp_5, arg2);
      case 6:
        ReviewField temp_6 = (ReviewField) arg1;
        return new ReviewChange(temp_6, arg2);
      case 7:
        NotificationListAction temp_7 = (NotificationListAction) arg1;
        return new ConfirmChange(temp_7, arg2);
      case 8:
        NoticeField temp_8 = (NoticeField) arg1;
        return new NoticeChange(temp_8, arg2);
      case 9:
        PromptField temp_9 = (PromptField) arg1;
        return new PromptChange(temp_9, arg2);
      case 10:
        OptionField temp_10 = (OptionField) arg1;
        return new OptionChange(temp_10, arg2);
      case 11:
        SelectionField temp_11 = (SelectionField) arg1;
        return new SelectionChange(temp_11, arg2);
      case 12:
        app.command.PaymentEvent temp_12 = (app.command.PaymentEvent) arg1;
        return new SearchChange(temp_12, arg2);
      case 13:
        WalletTopUpField temp_13 = (WalletTopUpField) arg1;
        return new WalletTopUpChange(temp_13, arg2);
      case 14:
        StatusField temp_14 = (StatusField) arg1;
        return new StatusChange(temp_14, arg2);
      case 15:
        BannerField temp_15 = (BannerField) arg1;
        return new BannerChange(temp_15, arg2);
      case 16:
        commands.ImageAction temp_16 = (commands.ImageAction) arg1;
        return new SheetChange(temp_16, arg2);
      case 17:
        WebPageField temp_17 = (WebPageField) arg1;
        return new WebPageChange(temp_17, arg2);
      case 18:
        ExitOnlyEvent temp_18 = (ExitOnlyEvent) arg1;
        return new EnumObjectEvent2(temp_18, arg2);
      case 19:
        LocationPermissionAction temp_19 = (LocationPermissionAction) arg1;
        return new DialogEvent(temp_19, arg2);
      case 20:
        TabField temp_20 = (TabField) arg1;
        return new TabChange(temp_20, arg2);
      case 21:
        BackOnlyEvent temp_21 = (BackOnlyEvent) arg1;
        return new EnumObjectEvent5(temp_21, arg2);
      case 22:
        AmountNotesAction temp_22 = (AmountNotesAction) arg1;
        return new ExpandEvent(temp_22, arg2);
      case 23:
        PanelField temp_23 = (PanelField) arg1;
        return new PanelChange(temp_23, arg2);
      case 24:
        // An order presenter's events to its page (OrderPresenter to OfferPresenter).
        PresenterEvent temp_24 = (PresenterEvent) arg1;
        return new OfferScreenEvent(temp_24, arg2);
      // The offer screens' events (the instant and the see-later offer presenters).
      case 25:
        OfferEventType temp_25 = (OfferEventType) arg1;
        return new OfferEvent(temp_25, arg2);
      // Kind 26 builds exactly the same OfferEvent as kind 25, so either number yields the same
      // result.
      case 26:
        OfferEventType temp_26 = (OfferEventType) arg1;
        return new OfferEvent(temp_26, arg2);
      case 27:
        MenuAction temp_27 = (MenuAction) arg1;
        return new GestureEvent(temp_27, arg2);
      case 28:
        // Here the first argument is the lookup and the second must be an Integer code; the name
        // is returned as found, null included.
        CodeNames temp_28 = (CodeNames) arg1;
        return temp_28.nameFor((Integer) arg2);
      default:
        // The default path replaces each hyphen with an underscore before normalize, so "top-up"
        // becomes "top_up" first; a null name stays null and normalize is skipped.
        CodeNames temp_29 = (CodeNames) arg1;
        String str = temp_29.nameFor((Integer) arg2);
        return str != null ? StringTrimmer.normalize(str.replace('-', '_')) : null;
    }
  }
}
