package app.xml;

import java.util.ArrayList;
import java.util.HashMap;

/** One element of a parsed XML reply: its name, attributes and child elements. */
public final class XmlNode {
    public final String name;
    public final HashMap<String, String> attributes = new HashMap<>();
    public final ArrayList<XmlNode> children = new ArrayList<>();

    public XmlNode(String name) {
        this.name = name;
    }

    /** The first child element with this name, or null. */
    public XmlNode getChild(String name) {
        for (XmlNode child : children) {
            if (child.name.equals(name)) return child;
        }
        return null;
    }

    public XmlNode child(String name) {
        return getChild(name);
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }
}
