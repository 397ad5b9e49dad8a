package com.evsanor.pressreader.android.banners.model;

/** The server's answer whether the user may start a trial, with the promo code that starts it. */
public final class TrialEligibilityResponse {
    public boolean eligible;
    public String promoCode;
}
