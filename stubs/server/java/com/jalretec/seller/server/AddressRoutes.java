// Part of the backend stand-in (see ShopServer): the seller's return addresses.
package com.jalretec.seller.server;

class AddressRoutes {
    static void register(ShopServer server) {
    }
}
