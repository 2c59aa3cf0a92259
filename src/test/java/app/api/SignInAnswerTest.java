/*
 * Writes a sign-in answer with one profile and one company, reads it back through a new
 * HandlerRegistry and checks that the nested records and the flag survive.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.Destination;
import encoding.MessageWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import org.junit.Test;
import protocol.MessageReader;

/**
 * The answer to a sign-in (ProfilesAndCompanies, 130) carries the driver's profiles and companies:
 * the app's registry knows their ids (128 and 129), so the app reads the whole answer.
 */
public class SignInAnswerTest {

    @Test
    public void profilesAndCompaniesReadBackThroughTheAppRegistry() throws IOException {
        ProfilesAndCompanies answer = new ProfilesAndCompanies();
        answer.publicSignUp = false;
        Profile profile = new Profile();
        profile.id = new Destination("profile-1");
        profile.name = "Sami Driver";
        answer.profiles = new ArrayList();
        answer.profiles.add(profile);
        Company company = new Company();
        company.id = new Destination("company-9");
        company.name = "Old Town Taxi";
        answer.companies = new ArrayList();
        answer.companies.add(company);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new MessageWriter(out).write(answer);
        // Decoding goes through a new HandlerRegistry, so the nested records resolve only through
        // the ids it registers by default.
        ProfilesAndCompanies read = (ProfilesAndCompanies) new MessageReader(new ByteArrayInputStream(out.toByteArray()))
                .read(new HandlerRegistry());

        // profileCount and the profiles list both reflect the single profile read back.
        assertEquals(1, read.profileCount());
        Profile readProfile = (Profile) read.profiles.get(0);
        assertEquals(new Destination("profile-1"), readProfile.id);
        assertEquals("Sami Driver", readProfile.name);
        assertEquals("Old Town Taxi", ((Company) read.companies.get(0)).name);
        // publicSignUp was written as false, so this confirms a false flag reads back as false
        // rather than being lost.
        assertTrue(!read.publicSignUp);
    }
}
