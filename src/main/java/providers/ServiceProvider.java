package providers;

import social.SocialProvider;

/** A sign-in provider that signs in to one of the app's services. */
public abstract class ServiceProvider extends SocialProvider {
    protected ServiceProvider(String id) {
        super(id);
    }
}
