/*
 * Handles both outcomes of ProfileMergePresenter's two requests, with one behaviour per kind: 0
 * for a code-check result, 1 for a code-check error, 2 for an update or merge result, and any
 * other kind for an update or merge error. Each handler either moves the flow on by posting a
 * ProfileEvent or calling submitProfile, or ends the screen with finishWithResult and close.
 */
package app.chat;

import api.ConflictingProfile;
import api.ProfileCheckResponse;
import api.ProfileUpdateResponse;
import api.ProfileUpdateStatus;

import app.money.StringTrimmer;

import delivery.DeliveryTarget;
import verification.DeliveryInfo;

import domain.RequestStatus;

import errors.ErrorHandler;

import functions.Consumer;

import viewstate.ProfileConflict;
import viewstate.ProfileError;
import viewstate.ProfileEvent;
import viewstate.ProfileEventType;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final ProfileMergePresenter presenter;

    public ResultConsumer(final ProfileMergePresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object state) {
        switch (kind) {
            case 0: {
                ProfileMergePresenter refresh = presenter;

                ProfileCheckResponse updatedProfile = (ProfileCheckResponse) state;

                DeliveryInfo deliveryInfo = refresh.deliveryInfo;
                // A successful check records whether a profile already exists; when the config
                // allows merging, the view is asked for the current password, otherwise the
                // profile request is sent at once.
                if (updatedProfile.status == RequestStatus.SUCCEEDED) {
                    refresh.hasExistingProfile = updatedProfile.exists;
                    if (refresh.mergeAllowed) {
                        ProfileEventType tripState = ProfileEventType.REQUEST_CURRENT_PASSWORD;
                        refresh.postEvent(new ProfileEvent(
                            tripState, null));
                    } else {
                        refresh.submitProfile();
                    }

                    return;
                }

                // When the check failed but names conflicting profiles, only the first one is
                // shown; with none, the failure status itself goes to the view.
                if (StringTrimmer.isNotEmpty(updatedProfile.conflicts)) {
                    ConflictingProfile listScheduler = (ConflictingProfile) updatedProfile.conflicts.get(0);
                    ProfileConflict cancelable = new ProfileConflict(
                        deliveryInfo, listScheduler);
                    ProfileEventType tripState = ProfileEventType.NOTIFY_PROFILES_CONFLICT;
                    refresh.postEvent(new ProfileEvent(
                        tripState, cancelable));
                    return;
                }

                final RequestStatus defaultPin = updatedProfile.status;
                final ProfileError cancelable2 = new ProfileError(
                    deliveryInfo, defaultPin);
                ProfileEventType tripState2 = ProfileEventType.SHOW_PROFILE_ERROR;

                refresh.postEvent(new ProfileEvent(
                    tripState2, cancelable2));
                return;
            }

            case 1: {
                final ProfileMergePresenter refresh;
                final ErrorHandler handler;
                Throwable error = (Throwable) state;
                refresh = presenter;
                // The error goes to the presenter's handler, which logs it, and the flow ends as
                // failed.
                handler = refresh.errorHandler;
                handler.handle(error);
                refresh.finishWithResult(false);
                refresh.close();

                return;
            }

            case 2: {
                ProfileMergePresenter refresh = presenter;

                ProfileUpdateResponse cancelPayload = (ProfileUpdateResponse) state;
                ProfileUpdateStatus status = cancelPayload.status;

                ProfileUpdateStatus usedByAnother1 = ProfileUpdateStatus.PHONE_IS_USED_BY_ANOTHER_ACCOUNT;
                ProfileUpdateStatus usedByAnother2 = ProfileUpdateStatus.EMAIL_IS_USED_BY_ANOTHER_ACCOUNT;

                // A phone or email already in use sends the user to merge confirmation and keeps
                // the screen open; lastUpdateStatus is not set in that case.
                if (usedByAnother1 == status ||
                    usedByAnother2 == status) {
                    ProfileEventType triggerState2 = ProfileEventType.REQUEST_CONFIRM_MERGE;
                    refresh.postEvent(new ProfileEvent(
                        triggerState2, null));
                    return;
                }

                refresh.lastUpdateStatus = status;
                // Only UPDATED counts as success; every other remaining status still closes the
                // screen, with false.
                refresh.finishWithResult(status == ProfileUpdateStatus.UPDATED);
                refresh.close();
                return;
            }

            // Kind 3 lands here; the throwable is not given to errorHandler in this branch, and in
            // submitProfile's chain it has already passed through the logging consumer.
            default: {
                final ProfileMergePresenter refresh;
                Throwable error = (Throwable) state;
                refresh = presenter;
                refresh.finishWithResult(false);
                refresh.close();
                return;
            }
        }
    }
}
