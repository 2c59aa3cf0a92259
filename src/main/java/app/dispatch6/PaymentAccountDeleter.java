/*
 * Serves two unrelated jobs over one set of untyped fields. As p60.h_2 it takes a DeleteCardResult
 * and, only when it is OK, creates a new payment account. It signs with the account's public key,
 * encrypts four strings with that key, serializes them as details and sends createAccount through
 * the gateway, then chains a check and a follow-up step. Kind 0 builds mobile-money details and
 * other kinds build card details. As o4.i_2, l treats the same fields as an image-analysis job and
 * schedules it on an executor.
 */
package app.dispatch6;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.account.PaymentAccountModule;
import app.api.DeleteCardResult;
import app.api.PaymentAccountInfo;
import app.api.PaymentAccountRequest;
import model.PaymentMethodType;
import app.checks.ResponseChecks;
import app.crypto.RequestSigner;
import app.dto.AccountId;
import app.dto.CardAccountDetails;
import app.dto.CardKind;
import app.dto.MpesaAccountDetails;
import app.dto.MtnAccountDetails;
import app.dto.OrangeMoneyAccountDetails;
import payment.model.PaymentMethodFlags;
import app.gateway.PaymentAccountGateway;
import app.money.StringTrimmer;
import app.refresh.RefreshActions;
import app.remote.PaymentAccountApi;
import app.results.AccountResultMappers;
import app.security.Signer;
import app.sync.AccountsRefresher;

import f0.i0_2;
import f0.j0_2;
import f0.z0_2;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class PaymentAccountDeleter implements p60.h_2, o4.i_2 {
    /**
     * The fields are Object so that one instance can carry either argument set. apply_2 casts them
     * to ChallengeStateFactory, AccountId, strings and a card or method type. l casts them to the
     * analyzer, an Executor, images, a Matrix, a Rect and a converter.
     */
    public final Object context;
    public final Object accountId;
    public final Object accountNumber;
    public final int kind;
    public final Object method;
    public final Object holderName;
    public final Object expiry;
    public final Object token;

    /**
     * Card constructor: kind is fixed at 1, so apply_2 always takes the card path and method holds
     * a CardKind.
     */
    public PaymentAccountDeleter(ChallengeStateFactory context, AccountId accountId, String accountNumber, CardKind method, String holderName, String expiry, String token) {
        this.kind = 1;
        this.context = context;
        this.accountId = accountId;
        this.accountNumber = accountNumber;
        this.method = method;
        this.holderName = holderName;
        this.expiry = expiry;
        this.token = token;
    }

    /**
     * General constructor for either job. Here method comes before accountNumber, the reverse of
     * the card constructor. Because every parameter is Object, swapped arguments compile and only
     * fail later at a cast.
     */
    public PaymentAccountDeleter(Object context, Object accountId, Object method, Object accountNumber, Object holderName, Object expiry, Object token, int kind) {
        this.kind = kind;
        this.context = context;
        this.accountId = accountId;
        this.method = method;
        this.accountNumber = accountNumber;
        this.holderName = holderName;
        this.expiry = expiry;
        this.token = token;
    }

    @Override
    public Object apply_2(final Object result) {
        // Kind 0 goes to applyByType and every other kind, including the 1 set by the card
        // constructor, goes to apply2Impl. Any input that is not a DeleteCardResult throws
        // ClassCastException.
        switch (this.kind) {
            default: {
                return apply2Impl((DeleteCardResult) result);
            }
            case 0: {
                return applyByType((DeleteCardResult) result);
            }
        }
    }

    /** Запускает анализ кадра на переданном исполнителе. */
    @Override
    public Object l(o4.h_2 completer) {
        // The fields are reused for the image job: context is the analyzer, accountId the
        // executor, method and holderName two z0_2 images, accountNumber the transform, expiry the
        // crop rectangle and token the converter.
        final j0_2 analyzer = (j0_2) this.context;
        final Executor executor = (Executor) this.accountId;
        final z0_2 image = (z0_2) this.method;
        final Matrix transform = (Matrix) this.accountNumber;
        final z0_2 previousImage = (z0_2) this.holderName;
        final Rect cropRect = (Rect) this.expiry;
        final f0.d0_2 converter = (f0.d0_2) this.token;
        // The task runs on the executor, and l returns its label at once without waiting. The
        // completer is handed into the i0_2 task rather than used here.
        executor.execute(new i0_2(analyzer, image, transform, previousImage, cropRect, converter, completer));
        return "analyzeImage";
    }

    private Object apply2Impl(final DeleteCardResult result) {
        ChallengeStateFactory context = (ChallengeStateFactory) this.context;
        AccountId accountId = (AccountId) this.accountId;
        String accountNumber = (String) this.accountNumber;
        CardKind cardKind = (CardKind) this.method;
        String holderName = (String) this.holderName;
        String expiry = (String) this.expiry;
        String token = (String) this.token;
        m60.t_2 single;
        // Only OK goes on to create an account. Every other DeleteCardResult is turned into a
        // Throwable whose message includes String.valueOf(result), and no request is sent.
        if (result == DeleteCardResult.OK) {
            // The key comes from the account's existing entry in context.flags.accounts. It is
            // used both for the timestamp signature and for encrypting each of the four strings,
            // so all of them depend on that one key.
            String key = ((PaymentAccountInfo) ((PaymentMethodFlags) context.flags).accounts.get(accountId)).publicKey;
            RequestSigner signer = (RequestSigner) (Signer) context.signer;
            String signature = signer.sign(signer.timestamp(), key);
            PaymentAccountModule module = (PaymentAccountModule) context.accountModule;
            String encryptedNumber = context.encrypt(accountNumber, key);
            String encryptedHolder = context.encrypt(holderName, key);
            String encryptedExpiry = context.encrypt(expiry, key);
            String encryptedToken = context.encrypt(token, key);
            PaymentAccountGateway gateway = (PaymentAccountGateway) (PaymentAccountApi) module.api;
            PaymentAccountRequest request = new PaymentAccountRequest(accountId);
            request.signature = signature;
            CardAccountDetails details = new CardAccountDetails();
            details.accountNumber = encryptedNumber;
            details.cardKind = cardKind;
            details.holderName = encryptedHolder;
            details.expiry = encryptedExpiry;
            details.token = encryptedToken;
            try {
                // A serialization IOException is given to m60.t_2.d and returned instead of
                // thrown, so createAccount is never called in that case.
                request.details = StringTrimmer.toJson(details);
            } catch (IOException e) {
                return m60.t_2.d(e);
            }
            m60.t_2 created = gateway.client.service.createAccount(request);
            // After createAccount, ResponseChecks runs first and then a RefreshActions step on the
            // gateway's refresher. applyByType keeps the same check stage but replaces the refresh
            // with AccountResultMappers.
            ResponseChecks check = new ResponseChecks(20);
            m60.t_2 checked = app.payment3.q_2.f(new a70.m(created, check, 1));
            AccountsRefresher refresher = gateway.refresher;
            RefreshActions refresh = new RefreshActions(refresher, 27);
            single = app.payment3.q_2.f(new a70.m(checked, refresh, 1));
        } else {
            single = m60.t_2.d(new Throwable(o9.m.f("Can't delete previous payment account with ", String.valueOf(result), " result")));
        }
        return single;
    }

    /**
     * This follows the same flow as apply2Impl, but method holds a PaymentMethodType, and that
     * type picks the details class and is passed to the final mapping step.
     */
    private Object applyByType(final DeleteCardResult result) {
        ChallengeStateFactory context = (ChallengeStateFactory) this.context;
        AccountId accountId = (AccountId) this.accountId;
        PaymentMethodType type = (PaymentMethodType) this.method;
        String accountNumber = (String) this.accountNumber;
        String holderName = (String) this.holderName;
        String expiry = (String) this.expiry;
        String token = (String) this.token;
        m60.t_2 single;
        if (result == DeleteCardResult.OK) {
            String key = ((PaymentAccountInfo) ((PaymentMethodFlags) context.flags).accounts.get(accountId)).publicKey;
            RequestSigner signer = (RequestSigner) (Signer) context.signer;
            String signature = signer.sign(signer.timestamp(), key);
            PaymentAccountModule module = (PaymentAccountModule) context.accountModule;
            String encryptedNumber = context.encrypt(accountNumber, key);
            String encryptedHolder = context.encrypt(holderName, key);
            String encryptedExpiry = context.encrypt(expiry, key);
            String encryptedToken = context.encrypt(token, key);
            PaymentAccountGateway gateway = (PaymentAccountGateway) (PaymentAccountApi) module.api;
            PaymentAccountRequest request = new PaymentAccountRequest(accountId);
            request.signature = signature;
            // Only BY_MTN, BY_MPESA and BY_ORANGE_MONEY fill request.details. For any other type,
            // details stays unset and createAccount is still called with the signature alone.
            if (type == PaymentMethodType.BY_MTN) {
                MtnAccountDetails details = new MtnAccountDetails();
                details.accountNumber = encryptedNumber;
                details.holderName = encryptedHolder;
                details.expiry = encryptedExpiry;
                details.token = encryptedToken;
                try {
                    request.details = StringTrimmer.toJson(details);
                } catch (IOException e) {
                    return m60.t_2.d(e);
                }
            } else if (type == PaymentMethodType.BY_MPESA) {
                MpesaAccountDetails details = new MpesaAccountDetails();
                details.accountNumber = encryptedNumber;
                details.holderName = encryptedHolder;
                details.expiry = encryptedExpiry;
                details.token = encryptedToken;
                try {
                    request.details = StringTrimmer.toJson(details);
                } catch (IOException e) {
                    return m60.t_2.d(e);
                }
            } else if (type == PaymentMethodType.BY_ORANGE_MONEY) {
                OrangeMoneyAccountDetails details = new OrangeMoneyAccountDetails();
                details.accountNumber = encryptedNumber;
                details.holderName = encryptedHolder;
                details.expiry = encryptedExpiry;
                details.token = encryptedToken;
                try {
                    request.details = StringTrimmer.toJson(details);
                } catch (IOException e) {
                    return m60.t_2.d(e);
                }
            }
            m60.t_2 created = gateway.client.service.createAccount(request);
            ResponseChecks check = new ResponseChecks(25);
            m60.t_2 checked = app.payment3.q_2.f(new a70.m(created, check, 1));
            // AccountResultMappers receives both the gateway and the stored type.
            AccountResultMappers mapper = new AccountResultMappers(24, gateway, type);
            single = app.payment3.q_2.f(new a70.m(checked, mapper, 1));
        } else {
            single = m60.t_2.d(new Throwable(o9.m.f("Can't delete previous payment account with ", String.valueOf(result), " result")));
        }
        return single;
    }
}
