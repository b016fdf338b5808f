// Part of the backend stand-in (see ShopServer): notices the platform sends over IM, and the buyer-side events that cause them.
package com.jalretec.seller.server;

class NoticeRoutes {
    static void register(ShopServer server) {
    }
}
