/*
 * An empty class in the network package that declares no fields or methods.
 */
package com.ads.control.network;

public class APIClient {
}
