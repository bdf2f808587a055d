/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.belsavex.groupbuy.Model;

public class OrdeListRushEvent {
}
