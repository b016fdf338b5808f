/*
 * Checks the posts tab's paging: the first page of ten posts and their shown fields, the next page
 * loaded by scrolling to the end, and a page that failed on a dead address being requested again
 * once the address is restored.
 */
package com.jalretec.seller.Module.Album;

import android.support.v7.widget.RecyclerView;

import com.jalretec.seller.Api.UrlApi;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import static org.junit.Assert.assertEquals;

public class FarmPostsTest extends AppTest {

    @Test
    public void postsTabShowsTheSellersPostsPageByPage() {
        RecyclerView list = Posts.open(screens, logIn());
        assertEquals(10, Posts.items(list).size());
        assertEquals("今年第一批草莓熟了,个大味甜,欢迎大家来园采摘!", Posts.text(screens, list, 0, R.id.tv_content));
        assertEquals("共3张", Posts.text(screens, list, 0, R.id.tv_photos_count));
        assertEquals("3", Posts.text(screens, list, 0, R.id.tv_comment_count));
        assertEquals("12", Posts.text(screens, list, 0, R.id.tv_like_count));
        assertEquals("绿源果园", Posts.text(screens, list, 1, R.id.tv_place));
        assertEquals("共一张", Posts.text(screens, list, 1, R.id.tv_photos_count));

        // Scrolling far past the end asks for the next page, which adds two posts for twelve in
        // all.
        list.scrollBy(0, 100000);
        screens.waitFor("the second page", () -> Posts.items(list).size() == 12);
        assertEquals("农场开放日活动回顾。", Posts.items(list).get(11).getContent());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        RecyclerView list = Posts.open(screens, logIn());
        // The phone loses its connection, then gets it back.
        RetrofitUrlManager.getInstance().putDomain(UrlApi.APP_PAYTON_DOMAIN_NAME, "http://127.0.0.1:1/");
        list.scrollBy(0, 100000);
        screens.waitFor("the failure", () -> "网络连接失败,请检查网络".equals(lastToast()));
        RetrofitUrlManager.getInstance().putDomain(UrlApi.APP_PAYTON_DOMAIN_NAME, server.baseUrl());
        // Scrolling back a little and then to the end again fires a new load for the same page.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        screens.waitFor("the second page", () -> Posts.items(list).size() == 12);
    }
}
