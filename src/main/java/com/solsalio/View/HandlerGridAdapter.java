/*
 * Backs a grid with exchange items taken from the owning GridHandler's data source. Each getView
 * call inflates a fresh cell and fills it with an item's title and an icon loaded on a separate
 * thread. It attaches a click listener that knows the cell's position. The final cell instead
 * shows a fixed drawable and label, and gets a listener that opens more. getItem and getItemId
 * return placeholders, so item data reaches clicks only through the listeners.
 */
package com.solsalio.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsalio.common.ImageLoadThread;
import com.solsalio.common.ResourceUtil;
import com.solsalio.model.ExchangeItem;

import java.util.List;

/**
 * Grid of at most eight cells: up to seven items, then a cell that opens more.
 */
public final class HandlerGridAdapter extends BaseAdapter
{
    Context context = null;
    List<ExchangeItem> items = null;
    final GridHandler owner;

    public HandlerGridAdapter (GridHandler handler, Context context)
    {
        this.owner = handler;
        // The adapter holds the same list object as the data source, so later changes to that list
        // show up on the next getView.
        this.items = owner.dataSource.items;
        this.context = context;
    }
    
    /**
     * With 3 items the grid has 4 cells. With 12 items it has 8, and items past the seventh are
     * not shown here.
     */
    public final int getCount()
    {
        // Up to seven items, plus the "more" cell.
        return Math.min(items.size(), 7) + 1;
    }

    public final Object getItem(int position)
    {
        return null;
    }

    public final long getItemId(int position)
    {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ResourceUtil.init(context);
        // convertView is not used, so every call inflates a new cell.
        LinearLayout slot = (LinearLayout)LinearLayout.inflate(context, ResourceUtil.getLayoutId("exchange_small_handler_grid_item"), null);
        
        ResourceUtil.init(context);
        ImageView   item = (ImageView) slot.findViewById(ResourceUtil.getId("exchange_icon"));
        ResourceUtil.init(context);
        TextView    desc = (TextView) slot.findViewById(ResourceUtil.getId("exchange_name"));
        // The position is passed to the listener so a click can find its item in the list.
        GridItemClickListener onclick = new GridItemClickListener(this, position);
        // The last cell is the "more" cell with its own listener; it never reads items.
        if (position == getCount() - 1)
        {
            ResourceUtil.init(context);
            item.setImageResource(ResourceUtil.getDrawableId("exchange_grid_more"));
            desc.setText("查看更多");
            slot.setOnClickListener(new MoreItemClickListener(this));
        }
        else
        {
            desc.setText(items.get(position).title);
            // Each call starts its own loading thread, so scrolling back to a cell loads its icon
            // again.
            new ImageLoadThread(context, item, items.get(position).iconUrl, true).start();
            slot.setOnClickListener(onclick);
        }
       
        return slot;
    }
}
