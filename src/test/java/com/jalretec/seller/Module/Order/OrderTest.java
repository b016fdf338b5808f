package com.jalretec.seller.Module.Order;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalretec.seller.Bean.order.TradeOrderBean;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.support.AppTest;
import com.jalretec.seller.support.Views;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** Helpers of the order tests: the orders tab's lists, typing into code panels. */
abstract class OrderTest extends AppTest {

    /** Logged in, the orders tab showing the page with this label, once its orders have come. */
    RecyclerView ordersTab(String label) {
        if (!(screens.current() instanceof MainActivity)) {
            logIn();
        }
        screens.clickText(label);
        RecyclerView list = shownList();
        screens.waitFor(label + " orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    RecyclerView shownList() {
        for (android.support.v4.app.Fragment fragment : ((MainActivity) screens.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderFt) {
                OrderFt orders = (OrderFt) fragment;
                return orders.fragmentList.get(orders.viewPager.getCurrentItem()).getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no orders tab");
    }

    static List<TradeOrderBean.DataBean.ListBean> orders(RecyclerView list) {
        List<TradeOrderBean.DataBean.ListBean> orders = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            orders.add((TradeOrderBean.DataBean.ListBean) item);
        }
        return orders;
    }

    /** The card on screen showing the order with this code. */
    View card(RecyclerView list, String code) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (text(card, R.id.tv_order_no).endsWith(code)) {
                return card;
            }
        }
        throw new AssertionError("no card of order " + code);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    void click(View view) {
        view.performClick();
        screens.follow();
    }

    /** Clicks the row showing this label in the list (AdapterView) on screen. */
    void pickRow(int listId, String label) {
        android.widget.ListView list = screens.view(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Views.labelled(list.getChildAt(i), label) != null) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                screens.follow();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Types into the text field inside a view that is no text field itself (a code grid, the scanner's panel). */
    void typeInside(int id, String text) {
        Views.find(screens.view(id), EditText.class).setText(text);
        screens.follow();
    }

    /** A finger pulling the view down from its top and letting go. */
    void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 60, 900, 900};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], 50, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        screens.follow();
    }
}
