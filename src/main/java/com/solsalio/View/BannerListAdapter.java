/*
 * Binds a fixed list of exchange items to a ListView and acts as its click listener. getView fills
 * a recycled or newly inflated row with the item's title and starts a background load for its
 * icon. A click opens the item's landing page with the adapter's context. pickItems trims a
 * manager's items into a separate list that can be handed to the constructor.
 */
package com.solsalio.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solsalio.common.ImageLoadThread;
import com.solsalio.common.ResourceUtil;
import com.solsalio.data.ExchangeManager;
import com.solsalio.model.ExchangeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the list page, each with icon and title; tapping a row opens its item.
 */
public final class BannerListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
    private final Context            context;
    private final int                layoutId;
    private final List<ExchangeItem> items;

    /**
     * The first count items of the source, or all of them when there are fewer.
     */
    public static List<ExchangeItem> pickItems(int count, ExchangeManager source)
    {
        // subList only views source.items, so it is copied into a new list; count 5 with 3 items
        // gives all 3. A negative count, or a getItemCount larger than items.size(), makes subList
        // throw.
        return new ArrayList<ExchangeItem>(source.items.subList(0, Math.min(count, source.getItemCount())));
    }

    /**
     * Puts itself on the list. The highlight flag and the position are not used by the rows.
     */
    public BannerListAdapter (ListView listView, Context context, int layoutId, boolean highlight, List<ExchangeItem> items, int position)
    {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        listView.setAdapter(this);
        listView.setOnItemClickListener(this);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // Ids are the positions themselves; rows have no stable id.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused as it is, so everything it shows must be set again below.
        View row = (convertView != null) ? convertView : View.inflate(context, layoutId, null);
        ExchangeItem item = items.get(position);
        // The shared resource context is set again before the id lookups by name.
        ResourceUtil.init(context);
        ((TextView) row.findViewById(ResourceUtil.getId("exchange_name"))).setText(item.title);
        ImageView icon = (ImageView) row.findViewById(ResourceUtil.getId("exchange_icon"));
        // The icon is cleared first so a recycled row does not keep the previous item's image
        // while the new one loads.
        icon.setImageDrawable(null);
        // Each call starts a new thread; keep is true, so a bitmap already fetched for this
        // address is reused instead of downloaded.
        new ImageLoadThread(context, icon, item.iconUrl, true).start();
        return row;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The item is taken from the adapter's own list by the clicked position.
        LandingWebViewActivity.open(context, items.get(position));
    }
}
