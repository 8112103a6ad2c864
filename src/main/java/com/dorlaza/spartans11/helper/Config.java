/*
 * Declares an empty class with no fields or methods.
 */
package com.dorlaza.spartans11.helper;

public class Config {
}
