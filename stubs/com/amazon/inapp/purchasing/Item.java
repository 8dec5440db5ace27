/* Stand-in for the Amazon Appstore purchasing SDK v1 (a billing service, not rebuilt here): a product. */
package com.amazon.inapp.purchasing;

public class Item {
    final String sku;

    Item(String sku) {
        this.sku = sku;
    }
}
