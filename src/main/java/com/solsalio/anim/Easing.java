/*
 * Single-value enum passed to both interpolators, whose constructors ignore it.
 */
package com.solsalio.anim;

/**
 * Which end of an interpolator's curve eases.
 */
public enum Easing
{
    OUT
}
