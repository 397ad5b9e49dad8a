package app.books;

import app.social.BaseExtension;

import java.util.ArrayList;
import java.util.List;

/** The client configuration: the ways to sign in, in the order they were registered. */
public final class ClientConfigRepository {
    public final List<BaseExtension> extensions = new ArrayList<>();

    public void register(BaseExtension extension) {
        extensions.add(extension);
    }
}
