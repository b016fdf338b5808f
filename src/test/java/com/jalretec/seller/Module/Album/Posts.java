/*
 * Helpers that drive the posts tab of the main screen in farm tests. open taps the tab by its
 * label, then waits until the list that list finds holds at least one item. items reads the
 * adapter's items as post beans, and text scrolls a row into place before reading one of its
 * TextViews. list throws an AssertionError when no FarmListDynamicFragment is attached, so open
 * works only once the main screen has added that fragment.
 */
package com.jalretec.seller.Module.Album;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalretec.seller.Bean.farms.FarmDynamicBean;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.Screens;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** The posts tab of the main screen, for the farm tests. */
final class Posts {
    private Posts() {
    }

    /** Opens the posts tab and waits for its first page. */
    static RecyclerView open(Screens screens, MainActivity main) {
        screens.clickText("相册");
        RecyclerView list = list(main);
        // The adapter is checked for null first because the list can exist before its adapter is
        // set; the wait ends on the first non-empty page.
        screens.waitFor("the posts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    static RecyclerView list(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FarmListDynamicFragment) {
                // Returns the first matching fragment's list, and relies on that fragment's view
                // having been created.
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no posts tab");
    }

    @SuppressWarnings("unchecked")
    static List<FarmDynamicBean.DataBean.ListBean> items(RecyclerView list) {
        // The unchecked cast holds only if the adapter is a MultiTypeAdapter filled with post
        // beans.
        return (List<FarmDynamicBean.DataBean.ListBean>) ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** A text of the row at position, laid out first. */
    static String text(Screens screens, RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        // follow lets the scroll lay the row out, so a view holder exists for the position before
        // the lookup.
        screens.follow();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
