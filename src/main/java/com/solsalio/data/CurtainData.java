package com.solsalio.data;

/**
 * Data shared by the curtain pages; a type only.
 */
public final class CurtainData
{
}
