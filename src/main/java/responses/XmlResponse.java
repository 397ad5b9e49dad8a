package responses;

import app.xml.XmlNode;
import network.ApiResponse;

/** A reply whose body is an XML document, held by its root element. */
public class XmlResponse extends ApiResponse {
    public final XmlNode root;

    public XmlResponse(XmlNode root) {
        this.root = root;
    }
}
