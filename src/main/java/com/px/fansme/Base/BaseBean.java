/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.px.fansme.Base;

public class BaseBean {
}
