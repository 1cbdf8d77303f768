/*
 * Package-private class with no fields, constructors or methods.
 */
package com.brirevan.common.utils;

class EmptyHolder {
}
