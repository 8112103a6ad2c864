/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.dorlaza.spartans11.model;

public class Fixtures {
}
