package com.pelrebex.systemManager;

/**
 * Declares no constants, so no array id can be reached through this class.
 */
public final class R$array {

}
