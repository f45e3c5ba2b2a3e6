/*
 * Builds a slide-out banner of exchange items inside a given parent view. The constructor starts a
 * DataRequestThread on the given manager and picks an anchoring mode from position. When
 * onDataLoaded reports success, buildView creates a SlidePanel with a handle button and a
 * horizontal row of one tile per item. It can add a dimming mask, then adds the whole group to the
 * parent. As a SlideListener, it swaps the panel's interpolator on each expand and collapse, and
 * after a collapse starts a report over the first visibleCount items.
 */
package com.solsalio.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsalio.View.resource.DrawableResource;
import com.solsalio.View.resource.IdResource;
import com.solsalio.anim.Easing;
import com.solsalio.anim.SmoothInterpolator;
import com.solsalio.anim.SpringInterpolator;
import com.solsalio.common.DeviceUtil;
import com.solsalio.common.ExchangeConfig;
import com.solsalio.common.ImageLoadThread;
import com.solsalio.common.ResourceUtil;
import com.solsalio.data.DataListener;
import com.solsalio.data.DataRequestThread;
import com.solsalio.data.ExchangeManager;
import com.solsalio.data.ReportThread;
import com.solsalio.model.ExchangeItem;

import java.util.List;

public final class SlideBannerView implements SlideListener, DataListener
{
    /**
     * Stays null until data loads, because the panel is created only in buildView.
     */
    private SlidePanel  slider             = null;
    /**
     * Mode 0 anchors the panel to the top of its wrapper and mode 1 to the bottom. Mode also picks
     * the handle drawable and the order in which children are added.
     */
    private int         mode             = 0;
    /**
     * Position 10 selects mode 1, which is bottom-anchored. Any other value keeps mode 0, which is
     * top-anchored. Both use the scroll list layout.
     */
    public int          position      = -1;

    /**
     * The same Button as slider.handle.
     */
    private View        toggleButton                                      = null;
    private View        scrollContainer                                 = null;

    Context             context        = null;
    private ViewGroup   parent         = null;
    /**
     * Resolved in the constructor and used only when data arrives.
     */
    private int         scrollLayoutId = 0;
    private ExchangeManager dataSource    = null;
    /** How many of the first items a collapse reports; capped at the item count when data loads. */
    private int         visibleCount   = 5;
    
    public SlideBannerView (Context context, ViewGroup parent, int position,ExchangeManager source)
    {
        this.context = context;
        this.parent = parent;
        this.position = position;
        
        //initial data source
        dataSource = source;

        // The request is started here. No view exists until onDataLoaded reports success.
        DataRequestThread request = new DataRequestThread(this.context,this,source);
        request.start();

        switch(this.position)
        {
            // Position 10 differs from the default only in the mode it sets.
            case 10:
                mode = 1;
                ResourceUtil.init(context);
                scrollLayoutId = ResourceUtil.getLayoutId("exchange_scroll_view_list");
                break;
            default:
                ResourceUtil.init(context);
                scrollLayoutId = ResourceUtil.getLayoutId("exchange_scroll_view_list");
                break;
        }
    }
    
    public final void onDataLoaded(int status)
    {
        if (status != 0)
        {
            int count = dataSource.getItemCount();
            // With 3 items, visibleCount drops from 5 to 3, so the collapse report's subList(0, 3)
            // stays in range. With 8 items it stays 5.
            visibleCount = visibleCount <= count ? visibleCount : count;
            buildView(parent,scrollLayoutId, mode);
        }
        else
        {
            // On failure nothing is built, so the parent gets no banner.
            Log.i(ExchangeConfig.logTag, "failed to get request data");
        }
    }
    
    //build view
    private void buildView (ViewGroup parent, int listLayoutID, int mode)
    {
        // The same rule anchors the content inside the panel and the panel inside its wrapper.
        int gravity = (mode == 0) ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM;
        //initial slider
        slider = new SlidePanel(context, mode, false, dataSource);
        // onExpand and onCollapse test for id 0 to choose their interpolators.
        slider.setId(0);
        slider.setSlideListener(this);
        // The panel starts with the smooth curve, and each expand or collapse replaces it.
        slider.setInterpolator(new SmoothInterpolator (Easing.OUT));
        //initial button
        Button button = new Button(context);
        button.setBackgroundDrawable(context.getResources().getDrawable( (mode == 0) ? DrawableResource.topHandle(context) : DrawableResource.bottomHandle(context)));
        
        // The width follows ExchangeConfig.buttonFillParent. The height converts buttonHeight from
        // dip to pixels for this device.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams( (ExchangeConfig.buttonFillParent == true) ? RelativeLayout.LayoutParams.FILL_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT, DeviceUtil.dipToPx(ExchangeConfig.buttonHeight, context));
        slider.handle = button;
        toggleButton = button;
        //initial scroll list
        scrollContainer = View.inflate(context, listLayoutID, null);
        //get list by id
        ResourceUtil.init(context);
        // Tiles are added to this LinearLayout inside the inflated scroll layout.
        LinearLayout scrollView = (LinearLayout) scrollContainer.findViewById(ResourceUtil.getId("horizontalScrolView_list_id"));
        List<ExchangeItem> images = dataSource.items;
        LayoutInflater layoutFlater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //create nodes
        for ( ExchangeItem node : images )
        {
            //initial a scroll item layout
            ResourceUtil.init(context);
            // One tile per item, in list order. An empty list leaves the row empty, but the panel
            // is still built.
            LinearLayout itemLayout = (LinearLayout)layoutFlater.inflate(ResourceUtil.getLayoutId("exchange_scroll_view_list_item"), null);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            //get image background
            ImageView itemBgImage = (ImageView)itemLayout.findViewById(IdResource.itemImage(context));
            //set image content
            new ImageLoadThread(context, itemBgImage, node.iconUrl, true).start(); 
            //set title
            TextView titleView = new MarqueeTextView (this, context);
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setFocusable(true);
            titleView.setSingleLine(true);
            // A limit of -1 makes the marquee repeat without end.
            titleView.setMarqueeRepeatLimit(-1);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(Color.rgb(0, 0, 0));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setText(node.title);
            titleView.setPadding(0, 0, 0, 5);
            // The title is 80 pixels wide, narrower than the 120-pixel tile, so long titles scroll
            // as a marquee.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(80, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            itemLayout.addView(titleView, textParams);                
            //add textview
            ResourceUtil.init(context);
            itemLayout.setBackgroundResource(ResourceUtil.getDrawableId("exchange_landscape_background_selector"));
            //set item open listener
            itemLayout.setOnTouchListener(new ItemTouchListener(this,node));
            //add layout
            LinearLayout.LayoutParams adParam = new LinearLayout.LayoutParams(120, LinearLayout.LayoutParams.WRAP_CONTENT);
            adParam.width = 120;
            adParam.setMargins(5,0,5,0);
            scrollView.addView(itemLayout,adParam);
        }
        //set initial status
        scrollContainer.setVisibility(View.GONE);
        // The content starts hidden, and the gesture listener makes it visible when a drag begins.
        slider.content = scrollContainer;
        //initial layouts params
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(gravity);
        // In mode 0 the content is added before the handle; in mode 1 it is added after it.
        if(mode == 0)
        {
          slider.addView(scrollContainer,containerParams);
          slider.addView(button,buttonParams);  
        }
        else
        {
            slider.addView(button,buttonParams);
            slider.addView(scrollContainer,containerParams);   
        }
        // initController runs only after the handle, the content and both children are in place.
        slider.initController();
        //delegate view to parent
        RelativeLayout sliderParent = new RelativeLayout(context);
        RelativeLayout.LayoutParams  sliderParentParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sliderParent.setLayoutParams(sliderParentParam);
        
        // Color.alpha(0) evaluates to 0, which is a fully transparent background.
        sliderParent.setBackgroundColor(Color.alpha(0));
        
        //full screen mask view
        if (ExchangeConfig.maskEnabled)
        {
            // The mask fills the wrapper and starts hidden. It is black at alpha 200 of 255, and
            // the panel keeps a reference to it.
            RelativeLayout maskLayer = new RelativeLayout(context);
            maskLayer.setId(100);
            maskLayer.setVisibility(View.GONE);
            maskLayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
            maskLayer.setBackgroundColor(Color.argb(200, 0, 0, 0));
            sliderParent.addView(maskLayer);
            slider.maskLayer = maskLayer;
        }
        
        RelativeLayout.LayoutParams sliderParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sliderParam.addRule(gravity);
        // The mask is added first, so the panel is drawn above it.
        sliderParent.addView(slider, sliderParam);
        
        //mix view
        parent.addView(sliderParent);
    }

    public final void onExpand(SlidePanel slider)
    {
        // Id 0, set in buildView, expands with the smooth curve and collapses with the spring. Any
        // other id uses the reverse.
        if(slider.getId() == 0)
        {
            slider.setInterpolator(new SmoothInterpolator (Easing.OUT)); 
        }
        else
        {
            slider.setInterpolator(new SpringInterpolator (Easing.OUT)); 
        }
        // The handle is made visible after both expanding and collapsing.
        slider.handle.setVisibility(View.VISIBLE);
    }
    public final void onCollapse(SlidePanel slider)
    {
        if(slider.getId() == 0)
        {
           slider.setInterpolator(new SpringInterpolator (Easing.OUT));  
        }
        else
        {
            slider.setInterpolator(new SmoothInterpolator (Easing.OUT)); 
        }
        slider.handle.setVisibility(View.VISIBLE);
        slider.afterCollapse();
        List<ExchangeItem> temp = dataSource.items;
        // Reports the first visibleCount items with this view's position. subList gives a view
        // into the shared list, bounded by the cap set in onDataLoaded.
        ReportThread asyncReport = new ReportThread(0, context, temp.subList(0, visibleCount), position, 2, 0);
        asyncReport.start();
    }
}
