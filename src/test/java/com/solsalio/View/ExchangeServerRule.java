package com.solsalio.View;

import com.solsalio.common.ExchangeConfig;

import exchange.ExchangeServer;

import org.junit.rules.ExternalResource;

/** Runs the exchange server stand-in for each test and points the library at it. */
public class ExchangeServerRule extends ExternalResource {
    ExchangeServer server;

    @Override
    protected void before() throws Exception {
        server = new ExchangeServer(0, ExchangeServer.defaultDir());
        ExchangeConfig.serverUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
