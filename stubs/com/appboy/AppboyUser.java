// Stand-in: Braze (Appboy) SDK's current user (outside service); custom attributes are only kept here, nothing is sent.
package com.appboy;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    public final Map<String, Object> customAttributes = new HashMap<>();

    public boolean setCustomUserAttribute(String key, String value) {
        customAttributes.put(key, value);
        return true;
    }
}
