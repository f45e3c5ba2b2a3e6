package com.pelrebex.systemManager;

/**
 * Drawable ids with type byte 02. Each value packs the app package 0x7f, the type and an entry
 * index, so exchange_back (0x7f020007) is entry 7. Entries follow name order with no gaps, and
 * each value must stay paired with the resource packed under that index.
 */
public final class R$drawable {
public static final int exchange_back=0x7f020007;
public static final int exchange_back_click=0x7f020008;
public static final int exchange_ban=0x7f020009;
public static final int exchange_ban_bottom_reverse=0x7f02000a;
public static final int exchange_ban_top=0x7f02000b;
public static final int exchange_ban_top_reverse=0x7f02000c;
public static final int exchange_banner_grey=0x7f02000d;
public static final int exchange_bottom_switcher_collapsed_background=0x7f02000e;
public static final int exchange_bottom_switcher_expanded_background=0x7f02000f;
public static final int exchange_btn_gradient_dark_grey=0x7f020010;
public static final int exchange_btn_gradient_grey=0x7f020011;
public static final int exchange_button_cancel=0x7f020012;
public static final int exchange_button_cancel_click=0x7f020013;
public static final int exchange_button_download=0x7f020014;
public static final int exchange_button_download_click=0x7f020015;
public static final int exchange_darkbg=0x7f020016;
public static final int exchange_detail=0x7f020017;
public static final int exchange_detail365=0x7f020018;
public static final int exchange_download_gradient_grey=0x7f020019;
public static final int exchange_gradient_grey=0x7f02001a;
public static final int exchange_gradient_grey1=0x7f02001b;
public static final int exchange_gradient_grey2=0x7f02001c;
public static final int exchange_grid_background=0x7f02001d;
public static final int exchange_grid_background_clicked=0x7f02001e;
public static final int exchange_grid_background_selector=0x7f02001f;
public static final int exchange_grid_more=0x7f020020;
public static final int exchange_highlight_banner_bg=0x7f020021;
public static final int exchange_horizontal_divider=0x7f020022;
public static final int exchange_kaijuan_bg=0x7f020023;
public static final int exchange_landscape_background=0x7f020024;
public static final int exchange_landscape_background_clicked=0x7f020025;
public static final int exchange_landscape_background_selector=0x7f020026;
public static final int exchange_landscape_icon_background=0x7f020027;
public static final int exchange_link_radius_shape=0x7f020028;
public static final int exchange_loading=0x7f020029;
public static final int exchange_more_bottom=0x7f02002a;
public static final int exchange_more_top=0x7f02002b;
public static final int exchange_progressbar=0x7f02002c;
public static final int exchange_radius_shape=0x7f02002d;
public static final int exchange_recoleft=0x7f02002e;
public static final int exchange_recoright=0x7f02002f;
public static final int exchange_selector_back=0x7f020030;
public static final int exchange_selector_cancel=0x7f020031;
public static final int exchange_selector_download=0x7f020032;
public static final int exchange_shape_gradient_blue=0x7f020033;
public static final int exchange_shape_gradient_blue_container=0x7f020034;
public static final int exchange_shape_gradient_grey_0=0x7f020035;
public static final int exchange_shape_gradient_grey_1=0x7f020036;
public static final int exchange_shape_gradient_grey_2=0x7f020037;
public static final int exchange_shape_gradient_grey_3=0x7f020038;
public static final int exchange_shape_gradient_grey_4=0x7f020039;
public static final int exchange_shape_gradient_grey_5=0x7f02003a;
public static final int exchange_shape_gradient_grey_list=0x7f02003b;
public static final int exchange_shape_grey=0x7f02003c;
public static final int exchange_strock_bg_1=0x7f02003d;
public static final int exchange_tag_l_2=0x7f02003e;
public static final int exchange_tag_r_collapsed=0x7f02003f;
public static final int exchange_tag_r_expanded=0x7f020040;
public static final int exchange_tag_top_collapsed=0x7f020041;
public static final int exchange_tag_top_expanded=0x7f020042;
public static final int exchange_tagarrow=0x7f020043;
public static final int exchange_tagl=0x7f020044;
public static final int exchange_top_switcher_collapsed_background=0x7f020045;
public static final int exchange_top_switcher_expanded_background=0x7f020046;
public static final int exchange_vertical_divider=0x7f020047;
/**
 * This is the last entry, index 0x48 (72), so the class names 66 drawables, indices 7 through 72.
 */
public static final int exchange_zhanwei=0x7f020048;

}
