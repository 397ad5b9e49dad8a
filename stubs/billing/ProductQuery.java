// Stand-in: Play Billing's QueryProductDetailsParams under the name billing.ProductQuery (Product = its Product, Builder.setProducts = setProductList).
package billing;

import java.util.List;

public final class ProductQuery {
    public final List<Product> products;

    public ProductQuery(Builder builder) {
        this.products = builder.products;
    }

    public static final class Product {
        public final String id;
        public final String type;

        public Product(String id, String type) {
            this.id = id;
            this.type = type;
        }
    }

    public static final class Builder {
        List<Product> products;

        /**
         * Returns nothing, unlike Play Billing's setProductList, which returns the builder for
         * chaining.
         */
        public void setProducts(List<Product> products) {
            this.products = products;
        }
    }
}
