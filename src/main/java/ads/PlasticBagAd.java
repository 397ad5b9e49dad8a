package ads;

import org.xml.sax.Attributes;

import java.util.HashMap;
import java.util.Map;

/** An ad shown on an issue's wrapper ("plastic bag"): the attributes of one <item> of the service's reply, by name. */
public final class PlasticBagAd {
    public final Map<String, String> values = new HashMap<>();

    public PlasticBagAd(Attributes attributes) {
        for (int i = 0; i < attributes.getLength(); i++) {
            values.put(attributes.getLocalName(i), attributes.getValue(i));
        }
    }
}
