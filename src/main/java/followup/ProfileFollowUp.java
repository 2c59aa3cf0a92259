package followup;

import app.api.ProfileDetails;
import app.chat.BaseFormController;

import mapping.ResultMapper;

import app.profile.ProfileRepository;

/**
 * Runs after a profile's car update: when details changed too, their update follows and gives the
 * outcome; otherwise the car update's own outcome is kept.
 */
public final class ProfileFollowUp implements p60.h_2<Object, Object> {
    public final BaseFormController controller;
    public final boolean hasDetails;
    public final ProfileRepository repository;
    public final ProfileDetails details;

    public ProfileFollowUp(BaseFormController controller, boolean hasDetails,
            ProfileRepository repository, ProfileDetails details) {
        this.controller = controller;
        this.hasDetails = hasDetails;
        this.repository = repository;
        this.details = details;
    }

    @Override
    public Object apply(Object carResult) {
        if (!hasDetails) {
            return m60.h_2.m(carResult);
        }
        return repository.updateDetails(details).map(new ResultMapper(6));
    }
}
