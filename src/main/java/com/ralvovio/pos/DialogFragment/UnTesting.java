/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvovio.pos.DialogFragment;

public class UnTesting {

}
