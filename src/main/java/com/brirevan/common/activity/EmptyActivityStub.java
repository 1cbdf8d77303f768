/*
 * An empty package-private class with no fields or methods.
 */
package com.brirevan.common.activity;


class EmptyActivityStub {


}
