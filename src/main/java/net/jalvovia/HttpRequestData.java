/*
 * Holds an immutable request made of a method, query, header list and raw payload bytes. toMutable
 * copies it into a MutableHttpRequest for editing. equals and hashCode compare the payload by
 * content, not by array identity. toString renders the headers through HttpRequestMapper kind 0
 * and shortens long payloads.
 */
package net.jalvovia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import m9.Converter;

import app.money.StringTrimmer;

public final class HttpRequestData {
    public static final Converter CONVERTER = new Converter(1);
    public final HttpMethod method;
    public final String query;
    public final ArrayList headers;
    public final byte[] payload;

    public HttpRequestData(HttpMethod httpMethod, String str, ArrayList arrayList, byte[] bArr) {
        this.method = httpMethod;
        this.query = str;
        this.headers = arrayList;
        this.payload = bArr;
    }

    /**
     * A null argument yields a GET request with a null query, an empty header list and a null
     * payload. Otherwise the header list is copied shallowly and the payload array is cloned, so
     * later edits to the mutable copy never touch this instance's list or array.
     */
    public static MutableHttpRequest toMutable(HttpRequestData httpRequestData) {
        MutableHttpRequest mutableHttpRequest = new MutableHttpRequest();
        mutableHttpRequest.method = HttpMethod.GET;
        mutableHttpRequest.query = null;
        mutableHttpRequest.headers = new ArrayList();
        mutableHttpRequest.payload = null;
        if (httpRequestData != null) {
            mutableHttpRequest.method = httpRequestData.method;
            mutableHttpRequest.query = httpRequestData.query;
            mutableHttpRequest.headers = new ArrayList(httpRequestData.headers);
            byte[] bArr = httpRequestData.payload;
            mutableHttpRequest.payload = bArr != null ? Arrays.copyOf(bArr, bArr.length) : null;
        }
        return mutableHttpRequest;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != null && HttpRequestData.class == obj.getClass()) {
            HttpRequestData httpRequestData = (HttpRequestData) obj;
            // Method is compared by identity, which is enough for enum constants. The query check
            // tolerates null, but headers must be non-null here.
            if (this.method == httpRequestData.method && Objects.equals(this.query, httpRequestData.query) && this.headers.equals(httpRequestData.headers)) {
                return Objects.deepEquals(this.payload, httpRequestData.payload);
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Arrays.hashCode hashes the payload by content, matching the deepEquals check in equals,
        // so equal requests always share a hash.
        return Objects.hash(this.method, this.query, this.headers, Integer.valueOf(Arrays.hashCode(this.payload)));
    }

    @Override // java.lang.Object
    public final String toString() {
        // A null query goes into String.join as the text "null". A null method fails when its
        // value is read.
        String[] strArr = new String[7];
        strArr[0] = "HttpRequestData{method=";
        strArr[1] = this.method.value;
        strArr[2] = ", query='";
        strArr[3] = this.query;
        strArr[4] = "', headers=[";
        // Kind 0 renders each header as "label: value", so the header elements must be ExpiryDate
        // instances or the cast fails.
        HttpRequestMapper httpRequestMapper = new HttpRequestMapper(0);
        ArrayList arrayList = this.headers;
        strArr[5] = StringTrimmer.join(arrayList, ", ", httpRequestMapper);
        strArr[6] = "], payload=";
        StringBuilder sb = new StringBuilder(String.join("", strArr));
        byte[] bArr = this.payload;
        if (bArr == null) {
            sb.append((Object) null);
        } else if (bArr.length > 100) {
            // only the first 100 bytes are shown
            sb.append(com.bumptech.glide.d_2.c(2, Arrays.copyOf(bArr, 100)));
            sb.append("... (");
            // For a 250-byte payload this appends "... (250 bytes)" after the encoding of the
            // first 100 bytes.
            sb.append(bArr.length);
            sb.append(" bytes)");
        } else {
            sb.append(com.bumptech.glide.d_2.c(2, bArr));
        }
        sb.append('}');
        return sb.toString();
    }
}
