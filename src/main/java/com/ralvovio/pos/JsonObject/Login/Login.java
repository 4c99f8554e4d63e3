/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.ralvovio.pos.JsonObject.Login;

public class Login {
}
