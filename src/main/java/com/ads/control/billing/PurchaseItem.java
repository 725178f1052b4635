/*
 * An empty class that holds no state and defines no behavior.
 */
package com.ads.control.billing;

public class PurchaseItem {
}
