package com.pelrebex.systemManager;

/**
 * Declares no constants, so no attribute id can be reached through this class.
 */
public final class R$attr {

}
