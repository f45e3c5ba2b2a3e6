package com.pelrebex.systemManager;

public final class R {
}
