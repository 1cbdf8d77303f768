/*
 * Declares an empty package-private type with no fields or methods.
 */
package com.brirevan.adapter;

class BlankHolder {
}
