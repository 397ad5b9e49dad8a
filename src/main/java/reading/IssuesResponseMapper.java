/*
 * Parses a get-issues XML reply with a SAX reader and turns the has-access attribute of its issue
 * element into an access status with an empty list; the constructor keeps neither argument.
 */
package reading;

import android.sax.RootElement;
import io.reactivex.rxjava3.functions.Function;
import issueaccess.IssueAccessStatus;
import issues.IssueRepository;
import java.io.StringReader;
import java.util.ArrayList;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/** Reads a "get-issues" reply: the issue's has-access flag (it names no products). */
public final class IssuesResponseMapper implements Function<String, IssueAccessStatus> {
    public IssuesResponseMapper(IssueRepository repository, int kind) {
    }

    @Override
    public IssueAccessStatus apply(String reply) throws Exception {
        // A one-element array lets the listener lambda write the flag, because a local captured by
        // a lambda must be effectively final.
        boolean[] access = new boolean[1];
        RootElement root = new RootElement("response");
        // Only the value "1" grants access; a missing attribute or any other value gives false,
        // and if several issue elements appear the last one decides.
        root.getChild("issue").setStartElementListener(attrs -> access[0] = "1".equals(attrs.getValue("has-access")));
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(root.getContentHandler());
        reader.parse(new InputSource(new StringReader(reply)));
        return new IssueAccessStatus(access[0], new ArrayList<>());
    }
}
