/*
 * Three tracker kinds as plain enum constants that carry no data.
 */
package com.obnovan.maths;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER, 
}
