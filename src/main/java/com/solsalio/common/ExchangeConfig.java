/*
 * Mutable static settings that library code reads at the moment of use, so an assignment affects
 * every later read.
 */
package com.solsalio.common;

/**
 * Settings of the exchange library.
 */
public final class ExchangeConfig
{
    /**
     * Tag for every log line the library writes.
     */
    public static String  logTag           = "exchange";
    /**
     * The exchange server; the system property exchange.server points it elsewhere.
     */
    public static String  serverUrl        = System.getProperty("exchange.server", "http://localhost:8642");
    /** Connect and read timeout of the server calls, in milliseconds. */
    public static int     timeout          = 5000;
    public static boolean fullScreen       = true;
    /** Items on the list page of a normal screen; large screens show them all. */
    public static int     defaultItemCount = 5;
    public static boolean buttonFillParent = true;
    /** Height of the slide banner's handle, in dip. */
    public static int     buttonHeight     = 36;
    public static boolean maskEnabled      = true;
}
