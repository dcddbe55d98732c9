// Stand-in for the Tapjoy SDK's TJActionRequest: the purchase or reward request a placement passes on.
package com.tapjoy;

/**
 * Tapjoy's completed() and cancelled() methods are absent here.
 */
public interface TJActionRequest {
}
