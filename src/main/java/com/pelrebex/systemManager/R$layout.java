package com.pelrebex.systemManager;

/**
 * Layout ids with type byte 03. Entries run from 0x00 to 0x1a in name order with no gaps, 27
 * layouts in all, from exchange_big_handler_bottom_content to exchange_webview_landing_page.
 */
public final class R$layout {
public static final int exchange_big_handler_bottom_content=0x7f030000;
public static final int exchange_big_handler_bottom_handler=0x7f030001;
public static final int exchange_big_handler_flipper_content=0x7f030002;
public static final int exchange_big_handler_top_content=0x7f030003;
public static final int exchange_big_handler_top_handler=0x7f030004;
public static final int exchange_component_back_bottom=0x7f030005;
public static final int exchange_component_back_top=0x7f030006;
public static final int exchange_component_focus_banner=0x7f030007;
public static final int exchange_component_foucused_app=0x7f030008;
public static final int exchange_container_banner=0x7f030009;
public static final int exchange_download_dialog=0x7f03000a;
public static final int exchange_download_dialog_landscape=0x7f03000b;
public static final int exchange_download_notification=0x7f03000c;
public static final int exchange_full_screen_focus=0x7f03000d;
public static final int exchange_full_screen_list=0x7f03000e;
public static final int exchange_highlight_banner=0x7f03000f;
public static final int exchange_normal_banner=0x7f030010;
public static final int exchange_recom_header=0x7f030011;
public static final int exchange_scroll_view_list=0x7f030012;
public static final int exchange_scroll_view_list_item=0x7f030013;
public static final int exchange_small_handler_bottom_focus=0x7f030014;
public static final int exchange_small_handler_bottom_list=0x7f030015;
public static final int exchange_small_handler_grid=0x7f030016;
public static final int exchange_small_handler_grid_item=0x7f030017;
public static final int exchange_small_handler_top_focus=0x7f030018;
public static final int exchange_small_handler_top_list=0x7f030019;
public static final int exchange_webview_landing_page=0x7f03001a;

}
