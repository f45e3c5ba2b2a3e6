package com.pelrebex.systemManager;

/**
 * Style ids with type byte 06. Values do not follow name order; for example, exchange_grad_but is
 * entry 0.
 */
public final class R$style {
public static final int exchange_dialog_but=0x7f060003;
public static final int exchange_dialog_cancel=0x7f060005;
public static final int exchange_dialog_download=0x7f060004;
public static final int exchange_download_but=0x7f060001;
public static final int exchange_grad_but=0x7f060000;
public static final int exchange_more_but=0x7f060002;
public static final int exchange_scroll_view_item=0x7f060006;
public static final int exchange_scroll_view_item_image=0x7f060007;
public static final int exchange_scroll_view_item_title=0x7f060008;

}
