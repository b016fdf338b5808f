// Part of the backend stand-in (see ShopServer): after-sale requests.
package com.jalretec.seller.server;

class AfterSaleRoutes {
    static void register(ShopServer server) {
    }
}
