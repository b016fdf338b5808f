// Part of the backend stand-in (see ShopServer): goods.
package com.jalretec.seller.server;

class GoodsRoutes {
    static void register(ShopServer server) {
    }
}
