package purchases;

/** A store product query, built for one product type ("subs" for subscriptions). */
public final class ProductQuery {
    public static final class Builder {
        public String type;
    }

    public final String type;

    public ProductQuery(Builder builder) {
        this.type = builder.type;
    }
}
