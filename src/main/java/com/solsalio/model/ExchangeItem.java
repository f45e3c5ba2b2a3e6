/*
 * Holds one app's title, icon URL and link URL, each set by the constructor and left public for
 * direct reads.
 */
package com.solsalio.model;

/**
 * One recommended app of the exchange inventory.
 */
public final class ExchangeItem
{
    public String title;
    public String iconUrl;
    public String url;

    public ExchangeItem (String title, String iconUrl, String url)
    {
        this.title = title;
        this.iconUrl = iconUrl;
        this.url = url;
    }
}
