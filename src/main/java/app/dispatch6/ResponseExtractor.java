/*
 * Holds many small stream steps selected by kind. apply_2 reads keys and fields out of results and
 * pairs, turns lists into sets or Optionals, and folds DeleteCardResult lists into one outcome.
 * For kinds 6 and 1, it regroups a type group by category into a map. Kind 6 builds instances of
 * kinds 0 to 3 for its own nested grouping, and PaymentMethodLoader uses kinds 5 to 7 for the
 * outer grouping by type. test filters CardOrderItem values on their CardInfo payload.
 */
package app.dispatch6;

import app.api.CardIssue;
import app.api.CardNotice;
import app.api.CardState;
import app.api.DeleteCardResult;
import app.api.PaymentCategory;
import model.PaymentMethodType;
import app.card.CardInfo;
import app.cardadd.CardAddResult;
import app.cardcheck.CardCheckResult;
import app.cardconfirm.CardConfirmResult;
import app.cardlink.CardLinkResult;
import app.cardstatus.CardStatusResult;
import app.cardupdate.CardUpdateResult;
import app.cardverify.CardVerifyResult;
import app.collect.MapCollector;
import app.dto.AccountId;
import app.money.Pair;
import payment.CardOrderItem;
import app.dto.ResultInfo;
import app.topup.TopUpMethods;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import z60.k0_2;
import z60.m0_2;

public final class ResponseExtractor implements p60.h_2, p60.i_2 {
    private final int kind;

    public ResponseExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(final Object value) {
        switch (this.kind) {
            // Kind 0 is the category key used by kind 6's grouping.
            case 0: {
                return ((ResultInfo) value).category;
            }
            case 1: {
                // group.B() is handed to ResponseFactory kind 1, which pairs it with the group's
                // key a as (PaymentCategory, List).
                final k0_2 group = (k0_2) value;
                final m60.t_2 items = group.B();
                final ResponseFactory factory = new ResponseFactory(group, 1);
                return app.payment3.q_2.f(new a70.m(items, factory, 1));
            }
            case 2: {
                // Kinds 2 and 3 split those pairs back into key and value for the MapCollector in
                // kind 6.
                return (PaymentCategory) ((Pair) value).first;
            }
            case 3: {
                return (List) ((Pair) value).second;
            }
            case 4: {
                // Only the first TopUpMethods in iteration order is kept, and an empty collection
                // gives Optional.empty().
                final Collection collection = (Collection) value;
                Object result;
                if (collection.isEmpty()) {
                    result = Optional.empty();
                }
                else {
                    result = Optional.of((TopUpMethods) collection.iterator().next());
                }
                return result;
            }
            case 5: {
                return ((ResultInfo) value).type;
            }
            case 6: {
                // Regroups one type group by category, collects the category-to-list pairs into a
                // map, and pairs that map with the type key through ResponseFactory kind 0, giving
                // (PaymentMethodType, Map).
                final k0_2 group = (k0_2) value;
                final ResponseExtractor categoryKey = new ResponseExtractor(0);
                final int bufferSize = m60.f_2.b;
                r60.f_2.a(bufferSize, "bufferSize");
                final m60.m byCategory = app.payment3.q_2.e(new m0_2(group, categoryKey, bufferSize, 0));
                final ResponseExtractor toCategoryList = new ResponseExtractor(1);
                final m60.m categoryLists = app.payment3.q_2.e(new z60.d0_2(byCategory, toCategoryList, 2));
                final ResponseExtractor categoryOf = new ResponseExtractor(2);
                final ResponseExtractor itemsOf = new ResponseExtractor(3);
                final MapCollector collector = new MapCollector(18, itemsOf, categoryOf);
                final m60.t_2 categoryMap = app.payment3.q_2.f(new z60.d_2(categoryLists, collector));
                final ResponseFactory factory = new ResponseFactory(group, 0);
                return app.payment3.q_2.f(new a70.m(categoryMap, factory, 1));
            }
            case 7: {
                return (PaymentMethodType) ((Pair) value).first;
            }
            case 10: {
                return (AccountId) ((CardInfo) ((CardOrderItem) value).payload).accountId;
            }
            case 11: {
                // Copying into a HashSet drops duplicates and does not keep list order.
                return new HashSet<>((List) value);
            }
            case 12: {
                // Returns the first non-skipped result in list order. Ordinal 0 gives ERROR,
                // ordinal 2 gives CARD_HAS_ACTIVE_PAYMENTS, ordinal 1 is skipped, and any other
                // ordinal throws. Example: ordinals [1, 2, 0] give CARD_HAS_ACTIVE_PAYMENTS, while
                // all 1s or an empty list give OK. Because it switches on ordinals, reordering the
                // enum constants changes the result.
                for (final DeleteCardResult deleteCardResult : (List<DeleteCardResult>) value) {
                    final int ordinal = deleteCardResult.ordinal();
                    Object error = null;
                    switch (ordinal) {
                        default: {
                            throw new IllegalArgumentException("Unknown type of DeleteCardResult");
                        }
                        case 2: {
                            error = DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS;
                            break;
                        }
                        case 1: {
                            continue;
                        }
                        case 0: {
                            error = DeleteCardResult.ERROR;
                            break;
                        }
                    }
                    return error;
                }
                return DeleteCardResult.OK;
            }
            case 13: {
                // Kinds 13 to 28 read the issue or notice from the CardInfo payload of the named
                // result type. A null field gives Optional.empty().
                return Optional.ofNullable((CardIssue) ((CardInfo) ((CardLinkResult) value).payload).issue);
            }
            case 14: {
                return Optional.ofNullable((CardNotice) ((CardInfo) ((CardLinkResult) value).payload).notice);
            }
            case 15: {
                return Optional.ofNullable((CardNotice) ((CardInfo) ((CardAddResult) value).payload).notice);
            }
            case 16: {
                return Optional.ofNullable((CardIssue) ((CardInfo) ((CardAddResult) value).payload).issue);
            }
            case 17: {
                // Kinds 17, 20 and 26 return Boolean.TRUE, as does every kind without its own
                // case, including 8 and 9.
                return Boolean.TRUE;
            }
            case 18: {
                return Optional.ofNullable((CardIssue) ((CardInfo) ((CardVerifyResult) value).payload).issue);
            }
            case 19: {
                return Optional.ofNullable((CardNotice) ((CardInfo) ((CardVerifyResult) value).payload).notice);
            }
            case 20: {
                return Boolean.TRUE;
            }
            case 21: {
                return Optional.ofNullable((CardIssue) ((CardInfo) ((CardCheckResult) value).payload).issue);
            }
            case 22: {
                return Optional.ofNullable((CardNotice) ((CardInfo) ((CardCheckResult) value).payload).notice);
            }
            case 23: {
                return Optional.ofNullable((CardNotice) ((CardInfo) ((CardUpdateResult) value).payload).notice);
            }
            case 24: {
                return Optional.ofNullable((CardNotice) ((CardInfo) ((CardConfirmResult) value).payload).notice);
            }
            case 25: {
                return Optional.ofNullable((CardIssue) ((CardInfo) ((CardConfirmResult) value).payload).issue);
            }
            case 26: {
                return Boolean.TRUE;
            }
            case 27: {
                return Optional.ofNullable((CardNotice) ((CardInfo) ((CardStatusResult) value).payload).notice);
            }
            case 28: {
                return Optional.ofNullable((CardIssue) ((CardInfo) ((CardStatusResult) value).payload).issue);
            }
            default: {
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public boolean test(final Object value) {
        // Every input is cast to CardOrderItem, whatever the kind.
        final CardOrderItem item = (CardOrderItem) value;
        switch (this.kind) {
            default: {
                // Kind 8 keeps cards whose state is not EXPIRED, and every other kind keeps cards
                // that are not hidden.
                return !((CardInfo) item.payload).hidden;
            }
            case 8: {
                return (CardState) ((CardInfo) item.payload).state != CardState.EXPIRED;
            }
        }
    }
}
