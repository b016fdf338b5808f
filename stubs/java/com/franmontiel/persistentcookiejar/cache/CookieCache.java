// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not served by any registry: only the members this app calls.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** In-memory cookie store; its iterator supports remove(). */
public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, replacing any cached cookie with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
