package com.pelrebex.systemManager;

/**
 * Declares no constants, so no string id can be reached through this class.
 */
public final class R$string {

}
