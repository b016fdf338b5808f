// Stand-in for JDAddressSelector (chihane.jdaddressselector), not served by any registry: only the members this app calls.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.List;

/**
 * Step-by-step address picker. The view shows a row of tabs (one per reached level, titled with
 * the picked name or "请选择") above the list of the current level. Picking a province asks the
 * provider for its cities, then counties, then streets. When a level answers null or an empty
 * list, or a street is picked, selection ends and the listener gets what was picked (null for the
 * levels not reached). Tapping a tab goes back to that level's list.
 * <p>
 * Provinces are asked for when the provider is set, and again when the view is attached to a
 * window if no provinces had arrived yet (a provider may fill its lists after being set).
 */
public class AddressSelector {

    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int STREET = 3;
    private static final String CHOOSE = "请选择";
    private static final int HIGHLIGHT = 0xFFE4393C;
    private static final int TEXT = 0xFF333333;

    private final Context context;
    private final LinearLayout root;
    private final LinearLayout tabBar;
    private final ItemAdapter adapter = new ItemAdapter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The list received for each level, null while not reached. */
    private final List<?>[] levels = new List<?>[4];
    private final Object[] picked = new Object[4];
    private int shownLevel;
    private int requestToken;

    /**
     * In this stub the provider starts as null, so the selector lists nothing until
     * setAddressProvider is called; the library's selector instead starts with its own built-in
     * address provider.
     */
    private AddressProvider provider;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        tabBar = new LinearLayout(context);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (provider != null && picked[PROVINCE] == null
                        && (levels[PROVINCE] == null || levels[PROVINCE].isEmpty())) {
                    request(PROVINCE, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        updateTabs();
    }

    public View getView() {
        return root;
    }

    /** Starts over from the province list of the new provider. */
    public void setAddressProvider(AddressProvider addressProvider) {
        provider = addressProvider;
        for (int i = 0; i < levels.length; i++) {
            levels[i] = null;
            picked[i] = null;
        }
        shownLevel = PROVINCE;
        adapter.notifyDataSetChanged();
        updateTabs();
        if (provider != null) {
            request(PROVINCE, 0);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        listener = onAddressSelectedListener;
    }

    private void request(final int level, int parentId) {
        final int token = ++requestToken;
        switch (level) {
            case PROVINCE:
                provider.provideProvinces(new AddressProvider.AddressReceiver<Province>() {
                    @Override
                    public void send(List<Province> data) {
                        deliver(token, level, data);
                    }
                });
                break;
            case CITY:
                provider.provideCitiesWith(parentId, new AddressProvider.AddressReceiver<City>() {
                    @Override
                    public void send(List<City> data) {
                        deliver(token, level, data);
                    }
                });
                break;
            case COUNTY:
                provider.provideCountiesWith(parentId, new AddressProvider.AddressReceiver<County>() {
                    @Override
                    public void send(List<County> data) {
                        deliver(token, level, data);
                    }
                });
                break;
            default:
                provider.provideStreetsWith(parentId, new AddressProvider.AddressReceiver<Street>() {
                    @Override
                    public void send(List<Street> data) {
                        deliver(token, level, data);
                    }
                });
                break;
        }
    }

    private void deliver(final int token, final int level, final List<?> data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            received(token, level, data);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    received(token, level, data);
                }
            });
        }
    }

    private void received(int token, int level, List<?> data) {
        if (token != requestToken) {
            return;
        }
        if ((data == null || data.isEmpty()) && level != PROVINCE) {
            finishSelection();
            return;
        }
        levels[level] = data;
        show(level);
    }

    private void pick(int position) {
        List<?> list = levels[shownLevel];
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        Object item = list.get(position);
        picked[shownLevel] = item;
        for (int i = shownLevel + 1; i < levels.length; i++) {
            levels[i] = null;
            picked[i] = null;
        }
        adapter.notifyDataSetChanged();
        updateTabs();
        if (shownLevel == STREET) {
            finishSelection();
        } else {
            request(shownLevel + 1, idOf(item));
        }
    }

    private void finishSelection() {
        updateTabs();
        if (listener != null) {
            listener.onAddressSelected((Province) picked[PROVINCE], (City) picked[CITY],
                    (County) picked[COUNTY], (Street) picked[STREET]);
        }
    }

    private void show(int level) {
        shownLevel = level;
        adapter.notifyDataSetChanged();
        updateTabs();
    }

    private void updateTabs() {
        tabBar.removeAllViews();
        for (int i = 0; i < levels.length && (i == 0 || levels[i] != null); i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setText(picked[i] != null ? nameOf(picked[i]) : CHOOSE);
            tab.setTextColor(i == shownLevel ? HIGHLIGHT : TEXT);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(level);
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).name;
        } else if (item instanceof City) {
            return ((City) item).name;
        } else if (item instanceof County) {
            return ((County) item).name;
        }
        return ((Street) item).name;
    }

    private static int idOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).id;
        } else if (item instanceof City) {
            return ((City) item).id;
        } else if (item instanceof County) {
            return ((County) item).id;
        }
        return ((Street) item).id;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** The names of the shown level, the picked one highlighted. */
    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            List<?> list = levels[shownLevel];
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return levels[shownLevel].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            // A tap on the row picks it, as the list's item click does.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(position);
                }
            });
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            Object item = getItem(position);
            row.setText(nameOf(item));
            row.setTextColor(item == picked[shownLevel] ? HIGHLIGHT : TEXT);
            return row;
        }
    }
}
