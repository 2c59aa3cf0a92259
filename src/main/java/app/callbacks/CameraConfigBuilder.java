/*
 * Collects camera use-case options in a MutableConfig and turns them into immutable configs or a
 * MediaCodecTypeMarker. The int constructor picks a preset: mode 1 stamps CaptureUseCase as the
 * target class, mode 2 applies preview defaults through applyPreviewDefaults, and other modes
 * leave the config empty. The constructor that takes a config applies the same preview defaults to
 * that object. create fills a mode-0 builder by letting an OptionSource visit its options. Each
 * output method wraps ImmutableConfig.from of the shared config field as it stands at the time of
 * the call.
 */
package app.callbacks;

import app.sdk.core.DelegatingAdapter;

import capture.CaptureUseCase;
import capture.ConfigHolder;
import capture.MediaCodecTypeMarker;

import config.CaptureType;
import config.Config;
import config.ConfigProvider;
import config.ImmutableConfig;
import config.MutableConfig;
import config.OptionSource;
import config.OutputConfig;
import config.PreviewConfig;
import config.UseCaseConfig;

import java.util.UUID;

import targets.TargetConfig;

/** Builder over a {@link MutableConfig} that fills in the target class and target name. */
public final class CameraConfigBuilder implements ConfigHolder, ConfigProvider {
    /**
     * Backing store shared by every output method; the reference is final, but its contents are
     * changed in place by the constructors.
     */
    public final MutableConfig config;

    /**
     * Preset chosen at construction: 1 for the CaptureUseCase target, 2 for preview defaults,
     * anything else for an empty config. getConfig switches on it, but every branch returns the
     * same config.
     */
    public int mode;

    public CameraConfigBuilder(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                MutableConfig created = MutableConfig.create();
                config = created;
                Class<?> oldTargetClass = (Class<?>) created.get(TargetConfig.TARGET_CLASS, null);
                // A target class already present is accepted only if it equals CaptureUseCase; any
                // other class fails here instead of being overwritten on the next line.
                if (oldTargetClass != null && !oldTargetClass.equals(CaptureUseCase.class)) {
                    throw new IllegalArgumentException(
                            "Invalid target class configuration for " + this + ": " + oldTargetClass);
                }
                created.put(TargetConfig.TARGET_CLASS, CaptureUseCase.class);

                // Default target name if absent.
                if (created.get(TargetConfig.TARGET_NAME, null) == null) {
                    // Filled only when no name was set, for example the canonical CaptureUseCase
                    // name, a dash, then a random UUID, so two builders get distinct names.
                    created.put(TargetConfig.TARGET_NAME, CaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
            }
            case 2:
                // Preview preset: start empty, then let applyPreviewDefaults set capture type,
                // target class, name and output option.
                config = MutableConfig.create();
                applyPreviewDefaults();
                return;
            default:
                // Mode 0, used by create, and any unknown mode get no defaults at all.
                config = MutableConfig.create();
                return;
        }
    }

    /**
     * Wraps a caller's config instead of creating one and applies preview defaults to it, so the
     * passed object is modified in place and mode is fixed to 2.
     */
    public CameraConfigBuilder(MutableConfig config) {
        this.mode = 2;
        this.config = config;
        applyPreviewDefaults();
    }

    /**
     * Writes preview defaults into config; only the target name and output option respect values
     * already present, while capture type and target class are always overwritten.
     */
    private void applyPreviewDefaults() {
        // Reject a conflicting target class.
        Class<?> oldTargetClass = (Class<?>) config.get(TargetConfig.TARGET_CLASS, null);
        // Throws before any put, so a config carrying a different target class is left unchanged.
        if (oldTargetClass != null && !oldTargetClass.equals(MediaCodecTypeMarker.class)) {
            throw new IllegalArgumentException(
                    "Invalid target class configuration for " + this + ": " + oldTargetClass);
        }

        config.put(UseCaseConfig.CAPTURE_TYPE, CaptureType.PREVIEW);
        config.put(TargetConfig.TARGET_CLASS, MediaCodecTypeMarker.class);

        // Default target name if absent.
        if (config.get(TargetConfig.TARGET_NAME, null) == null) {
            config.put(TargetConfig.TARGET_NAME, MediaCodecTypeMarker.class.getCanonicalName() + "-" + UUID.randomUUID());
        }

        // -1 is the absent marker: a missing key reads as -1 through the default, an explicit -1
        // is treated the same way, and both are replaced by 2. Any other stored value is kept.
        if ((Integer) config.get(OutputConfig.OUTPUT_OPTION, -1) == -1) {
            config.put(OutputConfig.OUTPUT_OPTION, 2);
        }
    }

    public static CameraConfigBuilder create(OptionSource source) {
        final CameraConfigBuilder builder = new CameraConfigBuilder(0);
        // visitOptions is handed a TaggedCallback that references both the builder and the source;
        // the builder is returned only after visitOptions returns.
        source.visitOptions(new TaggedCallback(0, builder, source));
        return builder;
    }

    @Override
    public Config getConfig() {
        switch (mode) {
            case 0:
                return config;
            default:
                return config;
        }
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        // Always builds a PreviewConfig, whatever mode the builder was created with.
        return new PreviewConfig(
                ImmutableConfig.from(config));
    }

    public MediaCodecTypeMarker toUseCaseBuilder() {
        final PreviewConfig optionsBundle =
                new PreviewConfig(ImmutableConfig.from(config));
        // Validation runs on the immutable bundle before the marker is created, so a failing check
        // produces no marker.
        OutputConfig.validate(optionsBundle);
        MediaCodecTypeMarker imageAnalysis = new MediaCodecTypeMarker(optionsBundle);
        // The provider is set after construction, to the class's DEFAULT_PROVIDER, on every call.
        imageAnalysis.provider = MediaCodecTypeMarker.DEFAULT_PROVIDER;
        return imageAnalysis;
    }

    public DelegatingAdapter toCameraConfig() {
        // Builds a new DelegatingAdapter over a new immutable view of the config on each call.
        return new DelegatingAdapter(ImmutableConfig.from(config));
    }
}
