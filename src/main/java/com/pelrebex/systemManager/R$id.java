package com.pelrebex.systemManager;

/**
 * View ids with type byte 08. Names are sorted but values are not: exchange_panelHeight holds
 * entry 0 and exchange_webview holds entry 0x33. Value order therefore cannot be inferred from
 * name order, so always refer to these constants by name.
 */
public final class R$id {
public static final int exchange_ScrollView=0x7f080015;
public static final int exchange_app=0x7f080024;
public static final int exchange_appIcon=0x7f080025;
public static final int exchange_appIcon0=0x7f080005;
public static final int exchange_appname=0x7f080013;
public static final int exchange_back=0x7f08000e;
public static final int exchange_background=0x7f080019;
public static final int exchange_banner=0x7f080011;
public static final int exchange_banner_bg=0x7f080004;
public static final int exchange_bkContainer=0x7f08000b;
public static final int exchange_bottom=0x7f080001;
public static final int exchange_cancel=0x7f080023;
public static final int exchange_content0=0x7f08000a;
public static final int exchange_des=0x7f08001c;
public static final int exchange_des0=0x7f080016;
public static final int exchange_description=0x7f080029;
public static final int exchange_detail0=0x7f08000c;
public static final int exchange_dev=0x7f080014;
public static final int exchange_display=0x7f080002;
public static final int exchange_dlCon=0x7f08001f;
public static final int exchange_download=0x7f080012;
public static final int exchange_download_popup_title=0x7f08001e;
public static final int exchange_flipper=0x7f080006;
public static final int exchange_footer=0x7f08002d;
public static final int exchange_icon=0x7f08001a;
public static final int exchange_list=0x7f08002c;
public static final int exchange_message=0x7f08001d;
public static final int exchange_more=0x7f08000f;
public static final int exchange_name=0x7f08001b;
public static final int exchange_name0=0x7f080008;
public static final int exchange_notification=0x7f080027;
public static final int exchange_ok=0x7f080022;
public static final int exchange_open_type=0x7f08002e;
public static final int exchange_panelHeight=0x7f080000;
public static final int exchange_pb=0x7f080018;
public static final int exchange_photo=0x7f080020;
public static final int exchange_progress_bar=0x7f08002a;
public static final int exchange_progress_text=0x7f080026;
public static final int exchange_recom=0x7f08002f;
public static final int exchange_rootId=0x7f08002b;
public static final int exchange_scroll_view_item_id=0x7f080032;
public static final int exchange_size=0x7f080021;
public static final int exchange_size0=0x7f080009;
public static final int exchange_title=0x7f080028;
public static final int exchange_titleContainer=0x7f080007;
public static final int exchange_top_ban=0x7f08000d;
public static final int exchange_webview=0x7f080033;

}
