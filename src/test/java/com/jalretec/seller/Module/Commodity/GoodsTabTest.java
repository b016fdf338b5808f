/*
 * Checks the three shelf tabs of the goods tab. The first lists every good and loads a second page
 * on scrolling. The second lists only goods on sale, and the third only goods in the warehouse,
 * each row's status label matching its shelf. labels reads only rows that are laid out, so the
 * tall screen qualifier gives every row of a tab room to appear.
 */
package com.jalretec.seller.Module.Commodity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Commodity.GoodsList.GoodsListFt;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.Views;
import com.jalretec.seller.support.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class GoodsTabTest extends AppTest {

    @Test
    @Config(qualifiers = "h1600dp")
    public void eachShelfTabListsItsGoodsWithTheirLabels() {
        MainActivity main = logIn();
        screens.clickText("商品");
        screens.waitFor("all goods", () -> list(main, 0).getAdapter().getItemCount() == 10);
        // Scrolling far past the end loads the next page, taking the count from 10 to 12.
        list(main, 0).scrollBy(0, 10000);
        screens.waitFor("the second page", () -> list(main, 0).getAdapter().getItemCount() == 12);

        screens.clickText("销售中");
        screens.waitFor("goods on sale", () -> list(main, 1).getAdapter().getItemCount() == 8);
        // The item count can reach 8 before the rows are laid out, so the pause comes before
        // labels reads the children.
        screens.pause(200);
        assertEquals(8, labels(list(main, 1)).stream().filter("销售中"::equals).count());

        screens.clickText("仓库中");
        screens.waitFor("goods in the warehouse", () -> list(main, 2).getAdapter().getItemCount() == 4);
        screens.pause(200);
        // The warehouse labels are compared as an ordered list, so both the labels and their order
        // must match, with one label repeated.
        assertEquals(Arrays.asList("系统下架", "我的下架", "从未上架", "系统下架"), labels(list(main, 2)));
    }

    private static RecyclerView list(MainActivity main, int tab) {
        // The index is the tab's position among the GoodsListFt fragments found in the activity: 0
        // is all goods, 1 on sale, 2 the warehouse.
        return Views.fragments(main, GoodsListFt.class).get(tab).getView().findViewById(R.id.recycler_view);
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        // Only children, the rows laid out on screen, are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_status)).getText().toString());
        }
        return labels;
    }
}
