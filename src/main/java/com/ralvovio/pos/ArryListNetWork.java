package com.ralvovio.pos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ArrayList with its own serialVersionUID; it adds no behavior.
 */
public class ArryListNetWork<E> extends ArrayList<E> implements Serializable
{
	private static final long serialVersionUID = -4123581970088516552L;


}
