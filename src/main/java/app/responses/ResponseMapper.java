package app.responses;

/**
 * Turns a server reply into what its caller goes on with; kind picks how. 14: the reply to the
 * release request before going offline, as its text (empty Maybe for no reply). 6 and 7: the
 * session's device-info and auxiliary requests, the reply as the response they wait for (another
 * reply fails with a ClassCastException). 15: the reply to the Stripe set-up request
 * (ModePresenter), as the page's address.
 */
public final class ResponseMapper implements p60.h_2 {

    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object reply) {
        if (kind == 6) {
            return (app.api.DeviceInfoResponse) reply;
        }
        if (kind == 7) {
            return (app.api.AuxiliaryResponse) reply;
        }
        if (kind == 15) {
            return ((app.api.ContactsResponse) reply).url;
        }
        if (kind == 14) {
            // The server's notice is the data of its ApiResult; none, or another reply, has no text.
            return m60.h_2.m(reply instanceof app.api.ApiResult ? ((app.api.ApiResult) reply).data : null);
        }
        throw new IllegalStateException("Unknown response kind " + kind);
    }
}
