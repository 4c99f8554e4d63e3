/*
 * Declares an empty public class named test with no members.
 */
package com.ralvovio.pos;

public class test {
}
