package registration;

import requests.ActivationMapper;

/** After register-account: as after sign-up, the new account signs in. */
public final class RegistrationMapper extends ActivationMapper {
    public static final RegistrationMapper INSTANCE = new RegistrationMapper();
}
