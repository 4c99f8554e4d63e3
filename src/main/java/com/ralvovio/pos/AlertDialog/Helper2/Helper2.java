/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvovio.pos.AlertDialog.Helper2;

public class Helper2 {
}
