/*
 * Turns an encoded config payload into resolved values. parse decodes the bytes, zlib-inflates
 * them, reads the text as JSON into an AttributeMap and marks the values stale. Any error there is
 * kept in failure with an empty map. getAll throws while failure is set. Otherwise, when stale, it
 * resolves each attribute against metadata built from the request and extras, caches the result
 * until the next parse, and applies overrides on every call.
 */
package app.config2;

import crypto.PayloadDecoder;

import app.order3.EventFactory;

import appinfo.AppCode;

import query.filter.AttributeMap;
import filter.LifecycleState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import json.JsonNode;

import resolve.ValueResolver;

import settings.ConfigOverrides;
import settings.ConfigStore;

import flavor.ProductFlavor;
import signals.ConfigMetadata;

import app.money.StringTrimmer;

public abstract class AbstractConfig implements ConfigStore {
    public AttributeMap status = AttributeMap.EMPTY;
    public HashMap extras;
    public HashMap values;
    public final PayloadDecoder decoder;
    public Exception failure;
    public boolean stale;
    public final ProductFlavor request;

    public AbstractConfig(ProductFlavor request, PayloadDecoder decoder, AppCode appCode) {
        this.request = request;
        // Starts stale, so the first getAll builds values even if parse was never called,
        // resolving the empty map.
        stale = true;
        this.decoder = decoder;
    }

    public final void parse(byte[] data) {
        // Clears the earlier error, so one good parse lets getAll work again.
        failure = null;
        boolean empty = true;
        if (data != null && data.length != 0) {
            empty = false;
        }
        // Null or zero-length input skips decoding and yields an empty, stale map without an
        // error.
        if (empty) {
            status = AttributeMap.EMPTY;
            stale = true;
            return;
        }
        try {
            byte[] decrypted = decoder.decode(data);
            byte[] inflated;
            try {
                // With its default Inflater, InflaterInputStream expects zlib-wrapped deflate
                // data, so raw or gzip data fails here and is recorded as failure.
                InflaterInputStream iis =
                        new InflaterInputStream(new ByteArrayInputStream(decrypted));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                while (true) {
                    int n = iis.read(buffer);
                    if (n == -1) break;
                    baos.write(buffer, 0, n);
                }
                inflated = baos.toByteArray();
            } catch (Exception err) {
                throw new RuntimeException(err);
            }
            // Decodes with the platform default charset.
            String json = new String(inflated);
            AttributeMap loaded;
            // Text that is empty or only whitespace becomes the empty map rather than a JSON
            // error.
            if (StringTrimmer.isBlank(json)) {
                loaded = AttributeMap.EMPTY;
            } else {
                try {
                    loaded = LifecycleState.fromJson(new JsonNode(json));
                } catch (Exception err) {
                    throw new RuntimeException(err);
                }
            }
            status = loaded;
            stale = true;
        } catch (Exception e) {
            // stale is left as it was, but getAll throws on every call until a later parse clears
            // failure.
            failure = e;
            status = AttributeMap.EMPTY;
        }
    }

    @Override
    public final Map getAll() {
        if (failure != null) {
            throw new IllegalStateException(
                    "Something went wrong while parsing config.", failure);
        }
        if (stale) {
            AttributeMap attrs = status;
            HashMap extras = this.extras;
            ProductFlavor req = request;
            String env = req.environment;
            long timestamp = req.timestamp;
            long ttl = req.ttl;
            String etag = req.etag;
            // Null extras give an empty map and a null platform with no report. Extras lacking
            // "platform" are reported through errorReporter, but resolution still continues with a
            // null platform.
            Map extrasMap = extras != null ? extras : Collections.EMPTY_MAP;
            String version = req.version;
            String type = req.type;
            String platform;
            if (extras == null) {
                platform = null;
            } else {
                platform = (String) extras.get("platform");
                if (platform == null) {
                    req.errorReporter.report(
                            new IllegalStateException(
                                    "Cannot retrieve platform information from signals."));
                }
            }
            EventFactory factory = new EventFactory(6);
            ConfigMetadata meta = new ConfigMetadata(env, timestamp, ttl, etag, extrasMap, version, type, platform, factory);
            attrs.getClass();
            HashMap result = new HashMap();
            // Resolves every attribute into a fresh map, replacing the earlier values as a whole
            // rather than merging into them.
            attrs.map.forEach(new ValueResolver(3, result, meta));
            values = result;
            // Keeps the values until parse marks them stale again. Changing extras alone does not
            // trigger a rebuild.
            stale = false;
        }
        // The values a test or the start runner set (settings.ConfigOverrides) win over fetched ones.
        return ConfigOverrides.applyTo(values);
    }
}
