/*
 * An interface with no methods, so implementing it adds no obligations.
 */
package com.ads.control.network;

public interface ElrinoService {
}
