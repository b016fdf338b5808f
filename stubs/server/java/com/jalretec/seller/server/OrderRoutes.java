// Part of the backend stand-in (see ShopServer): orders, shipping, tracking and pickup codes.
package com.jalretec.seller.server;

class OrderRoutes {
    static void register(ShopServer server) {
    }
}
