package com.pelrebex.systemManager;

/**
 * Animation resource ids. 0x7f is the app package, 04 is the type and the last four digits are the
 * entry index.
 */
public final class R$anim {
public static final int exchange_push_down_out=0x7f040000;
public static final int exchange_push_up_in=0x7f040001;
public static final int exchange_push_up_out=0x7f040002;

}
